/*
 * Builds a fresh ProjectRoleInfoModel bound to haos_workroles on each call, so project roles are
 * stored as work roles.
 */
package kd.hr.haos.business.service;

import kd.hrmp.hbos.common.model.ProjectRoleInfoModel;

/**
 * 项目角色服务
 */
public class ProjectRolesServiceHelper {

    public static ProjectRoleInfoModel getProjectRoleInfoModel() {
        ProjectRoleInfoModel model = new ProjectRoleInfoModel();
        model.setEntityNumber("haos_workroles");
        return model;
    }
}
