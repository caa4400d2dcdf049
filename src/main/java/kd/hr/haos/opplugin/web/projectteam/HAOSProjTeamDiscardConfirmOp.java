/*
 * Extends the shared project-team discard-confirm operation and supplies only the project-team
 * page model the base class works from.
 */
package kd.hr.haos.opplugin.web.projectteam;

import kd.hr.haos.business.service.projteam.ProjTeamServiceHelper;
import kd.hrmp.hbos.common.model.ProjectTeamPageInfoModel;
import kd.hrmp.hbos.opplugin.web.projectteam.ProjTeamDiscardConfirmOp;

/**
 * 项目团队废弃确认
 */
public class HAOSProjTeamDiscardConfirmOp extends ProjTeamDiscardConfirmOp {

    @Override
    protected ProjectTeamPageInfoModel getProjectTeamPageInfo() {
        // The base logic reads its entity settings from this model.
        return ProjTeamServiceHelper.generateProjectTeamPageInfoModel();
    }
}
