// Stand-in for the Cosmic platform (kd.bos): the arguments of the event that opens an operation's transaction.
package kd.bos.entity.plugin.args;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 操作事务开始事件参数
 */
public class BeginOperationTransactionArgs extends BeforeOperationArgs {

    public BeginOperationTransactionArgs(String operationKey, String entityNumber, DynamicObject[] dataEntities) {
        super(operationKey, entityNumber, dataEntities);
    }
}
