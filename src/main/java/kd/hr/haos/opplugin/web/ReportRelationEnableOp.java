package kd.hr.haos.opplugin.web;

import kd.hr.haos.business.service.reportrelation.ReportRelationServiceHelper;
import kd.hrmp.hbos.common.model.ReportRelEnableOpModel;

/**
 * 汇报关系启用
 */
public class ReportRelationEnableOp extends kd.hrmp.hbos.opplugin.web.reportrel.ReportRelationEnableOp {

    @Override
    protected ReportRelEnableOpModel getReportRelEnableOpInfo() {
        return ReportRelationServiceHelper.getReportRelOpModel();
    }
}
