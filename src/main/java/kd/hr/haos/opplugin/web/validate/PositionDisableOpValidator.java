/*
 * Rejects disabling a position while it still has enabled child positions or primary assignees in
 * business status 1. validate acts only for the disable operation and checks each selected
 * position on its own with two queries. Both errors can be added to the same position.
 */
package kd.hr.haos.opplugin.web.validate;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.opplugin.validator.HRDataBaseValidator;

/**
 * <p>
 * 岗位禁用操作校验器
 * <p>
 */
public class PositionDisableOpValidator extends HRDataBaseValidator {
    private static final String FIELD_STATUSNAME = "relstatus";
    private static final String FIELD_TYPENAME = "reltype";

    @Override
    public void validate() {
        ExtendedDataEntity[] dataEntities = this.getDataEntities();
        // 操作编码
        String operateKey = this.getOperateKey();
        if ("disable".equals(operateKey)) {
            for (ExtendedDataEntity dataEntity : dataEntities) {
                isCanDisable(dataEntity);
            }
        }
    }

    private void isCanDisable(ExtendedDataEntity dataEntity) {
        DynamicObject dynamicObject = dataEntity.getDataEntity();
        Long positionId = dynamicObject.getLong("id");
        // Children are positions whose parent is this one. Only those with enable set to 1 count,
        // so already disabled children never block.
        QFilter parentFilter = new QFilter("parent", "=", positionId);
        QFilter enableFilter = new QFilter("enable", "=", 1);
        QFilter[] positionFilter = {parentFilter, enableFilter};
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("haos_position");
        DynamicObject[] positionCollection =
            serviceHelper.query("id", positionFilter);
        // A single match is enough. Only ids are fetched because just the count matters.
        if (positionCollection.length > 0) {
            this.addFatalErrorMessage(dataEntity,
                ResManager.loadKDString("存在已启用的下级岗位，不能禁用！", "PositionDisableOpValidator_0",
                    "hrmp-haos-opplugin"));
        }
        // 存在在职人员
        if (hasEmpList(positionId)) {
            this.addFatalErrorMessage(dataEntity,
                ResManager.loadKDString("当前岗位下还有在职员工，不能禁用！", "PositionDisableOpValidator_1",
                    "hrmp-haos-opplugin"));
        }

    }

    private boolean hasEmpList(Long positionId) {
        HRBaseServiceHelper serviceHelper =
            new HRBaseServiceHelper("haos_positionemplist");
        // Counts only primary assignments whose business status is 1. Secondary assignments and
        // other statuses do not block disabling.
        QFilter qFilter = new QFilter("position.id", "=", positionId);
        QFilter isprimaryFilter = new QFilter("isprimary", "=", Boolean.TRUE);
        QFilter statusFilter =
            new QFilter("businessstatus", "=", "1");
        DynamicObjectCollection results = serviceHelper.queryOriginalCollection("id",
            new QFilter[] {qFilter, isprimaryFilter, statusFilter});
        if (results.size() > 0) {
            return true;
        }
        return false;
    }

}
