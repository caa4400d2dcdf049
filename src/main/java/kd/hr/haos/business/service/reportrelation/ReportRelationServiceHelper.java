/*
 * Builds a fresh ReportRelEnableOpModel on each call, bound to the haos_reportingrelation entity.
 */
package kd.hr.haos.business.service.reportrelation;

import kd.hrmp.hbos.common.model.ReportRelEnableOpModel;

/**
 * 汇报关系服务
 */
public class ReportRelationServiceHelper {

    public static ReportRelEnableOpModel getReportRelOpModel() {
        ReportRelEnableOpModel model = new ReportRelEnableOpModel();
        model.setEntityNumber("haos_reportingrelation");
        return model;
    }
}
