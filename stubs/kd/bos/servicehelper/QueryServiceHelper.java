// Stand-in for the Cosmic platform (kd.bos): queries, answered from the in-memory DataStore (whole rows).
package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.DataStore;
import kd.bos.orm.query.QFilter;

/**
 * 查询服务
 */
public class QueryServiceHelper {

    public static DynamicObject queryOne(String entityNumber, String selectFields, QFilter[] filters) {
        DynamicObjectCollection rows = query(entityNumber, selectFields, filters);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static DynamicObjectCollection query(String entityNumber, String selectFields, QFilter[] filters) {
        // Ignores selectFields and gives back whole stored rows.
        return DataStore.query(entityNumber, filters);
    }
}
