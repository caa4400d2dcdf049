/*
 * Blocks unaudit and delete operations on records flagged as system preset. validate reads each
 * selected record's issyspreset value back from storage by primary key, and setErrMsg attaches the
 * localized error that matches the current operation.
 */
package kd.hr.haos.opplugin.web.validate;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class CheckIsSysPreSetOpValidator extends AbstractValidator {

    @Override
    public void validate() {
        ExtendedDataEntity[] dataEntities = this.getDataEntities();
        // One helper, bound to the validated entity's own key, serves the lookups for every record
        // in the batch.
        HRBaseServiceHelper helper = new HRBaseServiceHelper(this.getEntityKey());
        for (ExtendedDataEntity entity : dataEntities) {
            String pkId = entity.getDataEntity().getPkValue().toString();
            QFilter filter = new QFilter("id", "=", pkId);
            DynamicObject dy = helper.queryOne("issyspreset", new QFilter[]{filter});
            Object isPreSet = dy.get("issyspreset");
            if (isPreSet == null) {
                return;
            }
            if ((Boolean) isPreSet) {
                setErrMsg(entity);
            }
        }
    }

    /**
     * Blanks the bill number before reporting the error. Any operation key other than unaudit or
     * delete gets no message, so the record passes.
     */
    private void setErrMsg(ExtendedDataEntity entity) {
        String key = getOperateKey();
        entity.setBillNo("");
        if ("unaudit".equals(key)) {
            this.addErrorMessage(entity,
                    ResManager.loadKDString("不可反审核系统预置数据！", "CheckIsSysPreSetOpValidator_0",
                            "hrmp-haos-opplugin"));
        } else if ("delete".equals(key)) {
            this.addErrorMessage(entity,
                    ResManager.loadKDString("不可删除系统预置数据！", "CheckIsSysPreSetOpValidator_1",
                            "hrmp-haos-opplugin"));
        }
    }

}
