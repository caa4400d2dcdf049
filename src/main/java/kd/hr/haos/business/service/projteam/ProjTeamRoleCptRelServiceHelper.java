/*
 * Builds a fresh ReportingRelationModel bound to haos_reportingrelation, so project team reporting
 * relations are stored with the other reporting relations.
 */
package kd.hr.haos.business.service.projteam;

import kd.hrmp.hbos.common.model.ReportingRelationModel;

/**
 * 项目团队汇报关系服务
 */
public class ProjTeamRoleCptRelServiceHelper {

    public static ReportingRelationModel getReportingRelationModel() {
        ReportingRelationModel model = new ReportingRelationModel();
        model.setEntityNumber("haos_reportingrelation");
        return model;
    }
}
