// Stand-in for the Cosmic platform (kd.bos): its database, as in-memory rows of every entity number.
package kd.bos.orm;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

/**
 * 内存数据库：按实体编码存行
 */
public final class DataStore {

    private static final Map<String, Map<Long, DynamicObject>> ENTITIES = new HashMap<>();

    private static long lastId;

    private DataStore() {
    }

    /**
     * 保存一行的副本；id 为 0 或未设置时分配新 id
     */
    public static DynamicObject save(String entityNumber, DynamicObject row) {
        long id = row.getLong("id");
        if (id == 0L) {
            id = ++lastId;
            row.set("id", id);
        }
        lastId = Math.max(lastId, id);
        ENTITIES.computeIfAbsent(entityNumber, key -> new LinkedHashMap<>()).put(id, new DynamicObject(row));
        return row;
    }

    public static void delete(String entityNumber, Object pk) {
        ENTITIES.getOrDefault(entityNumber, new HashMap<>()).remove(Long.valueOf(pk.toString()));
    }

    public static DynamicObjectCollection query(String entityNumber, QFilter... filters) {
        DynamicObjectCollection rows = new DynamicObjectCollection();
        for (DynamicObject row : ENTITIES.getOrDefault(entityNumber, new HashMap<>()).values()) {
            boolean matched = true;
            for (QFilter filter : filters) {
                matched &= filter.test(row);
            }
            if (matched) {
                rows.add(row);
            }
        }
        return rows;
    }

    public static void clear() {
        ENTITIES.clear();
    }
}
