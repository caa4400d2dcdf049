/*
 * Extends the shared project-role reporting-relation operation and supplies only the
 * reporting-relation model the base class uses.
 */
package kd.hr.haos.opplugin.web.projectteam;

import kd.hr.haos.business.service.projteam.ProjTeamRoleCptRelServiceHelper;
import kd.hrmp.hbos.common.model.ReportingRelationModel;
import kd.hrmp.hbos.opplugin.web.projectteam.ProjRoleCptRelationOp;

public class HAOSProjRoleCptRelationOp extends ProjRoleCptRelationOp {

    @Override
    protected ReportingRelationModel getReportingRelationModel() {
        // The base operation reads its settings from this model.
        return ProjTeamRoleCptRelServiceHelper.getReportingRelationModel();
    }
}
