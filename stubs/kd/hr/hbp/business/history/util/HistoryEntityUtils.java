// Stand-in for the HR base layer (kd.hr.hbp): history entity helpers.
package kd.hr.hbp.business.history.util;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 历史实体工具
 */
public class HistoryEntityUtils {

    /**
     * 引用字段的 id，未填时为 null
     */
    public static Long getDynamicObjectFieldId(DynamicObject dynamicObject, String field) {
        DynamicObject reference = dynamicObject.getDynamicObject(field);
        return reference == null ? null : reference.getLong("id");
    }
}
