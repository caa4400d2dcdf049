/*
 * Builds a fresh ProjectTeamPageInfoModel bound to haos_projteambase, the store where operations
 * on haos_projteam are read back.
 */
package kd.hr.haos.business.service.projteam;

import kd.hrmp.hbos.common.model.ProjectTeamPageInfoModel;

/**
 * 项目团队服务
 */
public class ProjTeamServiceHelper {

    public static ProjectTeamPageInfoModel generateProjectTeamPageInfoModel() {
        ProjectTeamPageInfoModel model = new ProjectTeamPageInfoModel();
        model.setEntityNumber("haos_projteambase");
        return model;
    }
}
