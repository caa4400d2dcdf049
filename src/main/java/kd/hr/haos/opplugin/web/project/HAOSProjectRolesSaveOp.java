/*
 * Extends the shared project-role save operation and changes only the project-role model that the
 * base save logic works with.
 */
package kd.hr.haos.opplugin.web.project;

import kd.hr.haos.business.service.ProjectRolesServiceHelper;
import kd.hrmp.hbos.common.model.ProjectRoleInfoModel;
import kd.hrmp.hbos.opplugin.web.project.ProjectRolesSaveOp;

/**
 * ClassPathName:   kd.hr.haos.opplugin.web.project.HAOSProjectRolesSaveOp
 */
public class HAOSProjectRolesSaveOp extends ProjectRolesSaveOp {

    @Override
    protected ProjectRoleInfoModel getProjectRoleInfo() {
        // The model comes from ProjectRolesServiceHelper on each call.
        return ProjectRolesServiceHelper.getProjectRoleInfoModel();
    }

}
