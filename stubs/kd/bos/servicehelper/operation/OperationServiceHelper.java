// Stand-in for the Cosmic platform (kd.bos): the operation runner, the host's part of running a plug-in's operation.
package kd.bos.servicehelper.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.args.BeforeOperationArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.entity.validate.AbstractValidator;

/**
 * 操作服务：先校验，校验未通过的数据不再执行，再触发事务事件
 */
public class OperationServiceHelper {

    /**
     * Here the caller hands in the one plug-in to run; the platform's executeOperate takes an
     * OperateOption and runs the plug-ins registered for the operation.
     */
    public static OperationResult executeOperate(String operationKey, String entityNumber,
            DynamicObject[] dataEntities, AbstractOperationServicePlugIn plugIn) {
        AddValidatorsEventArgs addValidatorsArgs = new AddValidatorsEventArgs();
        plugIn.onAddValidators(addValidatorsArgs);
        ExtendedDataEntity[] rows = Arrays.stream(dataEntities).map(ExtendedDataEntity::new)
                .toArray(ExtendedDataEntity[]::new);
        List<String> messages = new ArrayList<>();
        for (AbstractValidator validator : addValidatorsArgs.getValidators()) {
            validator.initialize(entityNumber, operationKey, rows);
            validator.validate();
            messages.addAll(validator.getMessages());
            rows = Arrays.stream(validator.getDataEntities()).filter(row -> !validator.isRefused(row))
                    .toArray(ExtendedDataEntity[]::new);
        }
        DynamicObject[] passed = Arrays.stream(rows).map(ExtendedDataEntity::getDataEntity).toArray(DynamicObject[]::new);
        if (passed.length > 0) {
            plugIn.beforeExecuteOperationTransaction(new BeforeOperationArgs(operationKey, entityNumber, passed));
            plugIn.beginOperationTransaction(new BeginOperationTransactionArgs(operationKey, entityNumber, passed));
        }
        return new OperationResult(messages);
    }
}
