// Stand-in for the HR base-org service (kd.hrmp.hbos): its WorkRolesEnableOp, which reads its model at every operation and writes to the entity the model names.
package kd.hrmp.hbos.opplugin.web;

import kd.hr.hbp.opplugin.web.HRDataBaseOp;
import kd.hrmp.hbos.common.model.WorkRolesPageInfoModel;

/**
 * 工作角色启用
 */
public abstract class WorkRolesEnableOp extends HRDataBaseOp {

    protected abstract WorkRolesPageInfoModel getWorkRolesPageInfo();

    @Override
    protected String getWriteEntityNumber(String entityNumber) {
        return getWorkRolesPageInfo().getEntityNumber();
    }
}
