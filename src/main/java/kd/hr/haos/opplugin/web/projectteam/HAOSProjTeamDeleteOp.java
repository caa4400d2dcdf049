/*
 * Extends the shared project-team delete operation and supplies only the project-team page model
 * the base delete logic reads.
 */
package kd.hr.haos.opplugin.web.projectteam;

import kd.hr.haos.business.service.projteam.ProjTeamServiceHelper;
import kd.hrmp.hbos.common.model.ProjectTeamPageInfoModel;
import kd.hrmp.hbos.opplugin.web.projectteam.ProjTeamDeleteOp;

/**
 * 项目团队删除
 */
public class HAOSProjTeamDeleteOp extends ProjTeamDeleteOp {

    @Override
    protected ProjectTeamPageInfoModel getProjectTeamPageInfo() {
        // The model comes from ProjTeamServiceHelper on each call.
        return ProjTeamServiceHelper.generateProjectTeamPageInfoModel();
    }
}
