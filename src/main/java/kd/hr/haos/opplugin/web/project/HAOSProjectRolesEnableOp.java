/*
 * Extends the shared project-role enable operation and differs from it only in the project-role
 * model it hands to the base class.
 */
package kd.hr.haos.opplugin.web.project;

import kd.hr.haos.business.service.ProjectRolesServiceHelper;
import kd.hrmp.hbos.common.model.ProjectRoleInfoModel;
import kd.hrmp.hbos.opplugin.web.project.ProjectRolesEnableOp;

/**
 * ClassPathName:   kd.hr.haos.opplugin.web.project.HAOSProjectRolesEnableOp
 */
public class HAOSProjectRolesEnableOp extends ProjectRolesEnableOp {

    @Override
    protected ProjectRoleInfoModel getProjectRoleInfo() {
        // The base enable logic reads its project-role settings from this model.
        return ProjectRolesServiceHelper.getProjectRoleInfoModel();
    }

}
