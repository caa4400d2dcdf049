// Stand-in for the Cosmic platform (kd.bos): its data object, values by property name.
package kd.bos.dataentity.entity;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 数据对象：按属性名存值，带点的路径沿引用取值
 */
public class DynamicObject {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public DynamicObject() {
    }

    /**
     * 浅复制：引用仍指向同一对象
     */
    public DynamicObject(DynamicObject source) {
        values.putAll(source.values);
    }

    /**
     * Any name is stored here; the platform's object only takes properties its entity type
     * declares.
     */
    public void set(String name, Object value) {
        values.put(name, value);
    }

    public Object get(String name) {
        int dot = name.indexOf('.');
        if (dot > 0) {
            DynamicObject reference = getDynamicObject(name.substring(0, dot));
            return reference == null ? null : reference.get(name.substring(dot + 1));
        }
        Object value = values.get(name);
        return value == null && "id".equals(name) ? Long.valueOf(0L) : value;
    }

    public Object getPkValue() {
        return get("id");
    }

    public DynamicObject getDynamicObject(String name) {
        return (DynamicObject) get(name);
    }

    public String getString(String name) {
        Object value = get(name);
        return value == null ? null : value.toString();
    }

    public long getLong(String name) {
        String value = getString(name);
        return value == null ? 0L : Long.parseLong(value);
    }

    public int getInt(String name) {
        return (int) getLong(name);
    }

    public boolean getBoolean(String name) {
        return Boolean.parseBoolean(getString(name));
    }

    public Date getDate(String name) {
        return (Date) get(name);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
