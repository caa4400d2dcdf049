/*
 * Extends the shared project-team enable operation and supplies only the project-team page model
 * that the base class works from.
 */
package kd.hr.haos.opplugin.web.projectteam;

import kd.hr.haos.business.service.projteam.ProjTeamServiceHelper;
import kd.hrmp.hbos.common.model.ProjectTeamPageInfoModel;
import kd.hrmp.hbos.opplugin.web.projectteam.ProjTeamEnableOp;

/**
 * 项目团队启用
 */
public class HAOSProjTeamEnableOp extends ProjTeamEnableOp {

    @Override
    protected ProjectTeamPageInfoModel getProjectTeamPageInfo() {
        // The base enable logic reads this model.
        return ProjTeamServiceHelper.generateProjectTeamPageInfoModel();
    }
}
