// Stand-in for the Cosmic platform (kd.bos): the arguments of the events around an operation's transaction.
package kd.bos.entity.plugin.args;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 操作事务前事件参数
 */
public class BeforeOperationArgs {

    private final String operationKey;

    private final String entityNumber;

    private final DynamicObject[] dataEntities;

    public BeforeOperationArgs(String operationKey, String entityNumber, DynamicObject[] dataEntities) {
        this.operationKey = operationKey;
        this.entityNumber = entityNumber;
        this.dataEntities = dataEntities;
    }

    public String getOperationKey() {
        return operationKey;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public DynamicObject[] getDataEntities() {
        return dataEntities;
    }
}
