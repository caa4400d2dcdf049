/*
 * Extends the shared project-team discard operation and supplies only the project-team page model
 * that the base discard logic reads.
 */
package kd.hr.haos.opplugin.web.projectteam;

import kd.hr.haos.business.service.projteam.ProjTeamServiceHelper;
import kd.hrmp.hbos.common.model.ProjectTeamPageInfoModel;
import kd.hrmp.hbos.opplugin.web.projectteam.ProjTeamDiscardOp;

/**
 * 项目团队废弃
 */
public class HAOSProjTeamDiscardOp extends ProjTeamDiscardOp {

    @Override
    protected ProjectTeamPageInfoModel getProjectTeamPageInfo() {
        // The model comes from ProjTeamServiceHelper each time.
        return ProjTeamServiceHelper.generateProjectTeamPageInfoModel();
    }
}
