// Stand-in for the HR base-org service (kd.hrmp.hbos): its ProjectRolesEnableOp, which reads its model at every operation and writes to the entity the model names.
package kd.hrmp.hbos.opplugin.web.project;

import kd.hr.hbp.opplugin.web.HRDataBaseOp;
import kd.hrmp.hbos.common.model.ProjectRoleInfoModel;

/**
 * 项目角色启用
 */
public abstract class ProjectRolesEnableOp extends HRDataBaseOp {

    protected abstract ProjectRoleInfoModel getProjectRoleInfo();

    @Override
    protected String getWriteEntityNumber(String entityNumber) {
        return getProjectRoleInfo().getEntityNumber();
    }
}
