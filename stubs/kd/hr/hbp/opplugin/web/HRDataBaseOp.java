// Stand-in for the HR base layer (kd.hr.hbp): the base HR operation, which writes the operation's data to the store.
package kd.hr.hbp.opplugin.web;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.orm.DataStore;

/**
 * HR 基础操作：删除、启用、禁用，其余操作保存
 */
public class HRDataBaseOp extends AbstractOperationServicePlugIn {

    /**
     * Here this event writes the rows; on the platform the operation itself saves or deletes, not
     * the plug-in.
     */
    @Override
    public void beginOperationTransaction(BeginOperationTransactionArgs e) {
        String entityNumber = getWriteEntityNumber(e.getEntityNumber());
        String operationKey = e.getOperationKey();
        for (DynamicObject dataEntity : e.getDataEntities()) {
            if ("delete".equals(operationKey)) {
                DataStore.delete(entityNumber, dataEntity.getPkValue());
                continue;
            }
            if ("enable".equals(operationKey)) {
                dataEntity.set("enable", "1");
            } else if ("disable".equals(operationKey)) {
                dataEntity.set("enable", "0");
            }
            DataStore.save(entityNumber, dataEntity);
        }
    }

    /**
     * 写入的实体，子类可另指
     */
    protected String getWriteEntityNumber(String entityNumber) {
        return entityNumber;
    }
}
