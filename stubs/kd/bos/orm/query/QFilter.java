// Stand-in for the Cosmic platform (kd.bos): a query condition (=, !=, in) tested on a row.
package kd.bos.orm.query;

import java.util.Arrays;
import java.util.Collection;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 查询条件：引用按 id 比较，值按文本比较
 */
public class QFilter {

    private final String property;

    private final String cp;

    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public boolean test(DynamicObject row) {
        String actual = text(row.get(property));
        if ("in".equals(cp)) {
            Collection<?> values = value instanceof Object[] ? Arrays.asList((Object[]) value) : (Collection<?>) value;
            return values.stream().map(QFilter::text).anyMatch(actual::equals);
        }
        // Other operators fall back to text equality here; the platform's QFilter also handles >,
        // < and like.
        boolean equal = text(value).equals(actual);
        return "!=".equals(cp) ? !equal : equal;
    }

    private static String text(Object value) {
        return String.valueOf(value instanceof DynamicObject ? ((DynamicObject) value).getPkValue() : value);
    }
}
