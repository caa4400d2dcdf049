/*
 * Extends the shared project-team change save operation and supplies only the project-team page
 * model the base class works from.
 */
package kd.hr.haos.opplugin.web.projectteam;

import kd.hr.haos.business.service.projteam.ProjTeamServiceHelper;
import kd.hrmp.hbos.common.model.ProjectTeamPageInfoModel;
import kd.hrmp.hbos.opplugin.web.projectteam.ProjTeamChangeSaveOp;

/**
 * 项目团队变动记录保存
 */
public class HAOSProjTeamChangeSaveOp extends ProjTeamChangeSaveOp {

    @Override
    protected ProjectTeamPageInfoModel getProjectTeamPageInfo() {
        // The base logic takes its entity settings from this model.
        return ProjTeamServiceHelper.generateProjectTeamPageInfoModel();
    }
}
