// Stand-in for the HR base layer (kd.hr.hbp): queries on one entity, through QueryServiceHelper.
package kd.hr.hbp.business.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * HR 实体查询服务
 */
public class HRBaseServiceHelper {

    private final String entityNumber;

    public HRBaseServiceHelper(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    /**
     * The fields list reaches QueryServiceHelper but whole rows come back; the platform reads only
     * the listed fields.
     */
    public DynamicObject queryOne(String fields, QFilter[] filters) {
        return QueryServiceHelper.queryOne(entityNumber, fields, filters);
    }

    public DynamicObject queryOne(String fields, QFilter filter) {
        return queryOne(fields, new QFilter[] {filter});
    }

    public DynamicObject queryOne(String fields, Object pk) {
        return queryOne(fields, new QFilter("id", "=", pk));
    }

    public DynamicObject[] query(String fields, QFilter[] filters) {
        return queryOriginalCollection(fields, filters).toArray(new DynamicObject[0]);
    }

    public DynamicObject[] query(QFilter[] filters) {
        return query("", filters);
    }

    public DynamicObjectCollection queryOriginalCollection(String fields, QFilter[] filters) {
        return QueryServiceHelper.query(entityNumber, fields, filters);
    }
}
