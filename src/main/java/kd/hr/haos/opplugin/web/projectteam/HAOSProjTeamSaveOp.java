/*
 * Extends the shared project-team save operation and supplies only the project-team page model
 * that the base save logic works from.
 */
package kd.hr.haos.opplugin.web.projectteam;

import kd.hr.haos.business.service.projteam.ProjTeamServiceHelper;
import kd.hrmp.hbos.common.model.ProjectTeamPageInfoModel;
import kd.hrmp.hbos.opplugin.web.projectteam.ProjTeamSaveOp;

/**
 * 项目团队保存
 */
public class HAOSProjTeamSaveOp extends ProjTeamSaveOp {

    @Override
    protected ProjectTeamPageInfoModel getProjectTeamPageInfo() {
        // The model comes from ProjTeamServiceHelper.
        return ProjTeamServiceHelper.generateProjectTeamPageInfoModel();
    }
}
