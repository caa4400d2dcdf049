/*
 * Extends the shared reporting-relation save operation for project teams and supplies only the
 * reporting-relation model its logic reads.
 */
package kd.hr.haos.opplugin.web.projectteam;

import kd.hr.haos.business.service.projteam.ProjTeamRoleCptRelServiceHelper;
import kd.hrmp.hbos.common.model.ReportingRelationModel;
import kd.hrmp.hbos.opplugin.web.projectteam.ProjRoleCptRelationSaveOp;

/**
 * 项目团队汇报关系
 */
public class HAOSProjRoleCptRelationSaveOp extends ProjRoleCptRelationSaveOp {

    @Override
    protected ReportingRelationModel getReportingRelationModel() {
        // The model comes from ProjTeamRoleCptRelServiceHelper on each call.
        return ProjTeamRoleCptRelServiceHelper.getReportingRelationModel();
    }
}
