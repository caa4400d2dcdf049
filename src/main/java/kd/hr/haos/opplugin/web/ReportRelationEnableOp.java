/*
 * Extends the shared report-relation enable operation by supplying the model from
 * ReportRelationServiceHelper and adding ReportRelationEnableValidator to the inherited
 * validators.
 */
package kd.hr.haos.opplugin.web;

import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.hr.haos.business.service.reportrelation.ReportRelationServiceHelper;
import kd.hr.haos.opplugin.web.validate.ReportRelationEnableValidator;
import kd.hrmp.hbos.common.model.ReportRelEnableOpModel;

/**
 * 汇报关系启用
 */
public class ReportRelationEnableOp extends kd.hrmp.hbos.opplugin.web.reportrel.ReportRelationEnableOp {

    @Override
    protected ReportRelEnableOpModel getReportRelEnableOpInfo() {
        // The base enable logic reads its settings from the model returned here.
        return ReportRelationServiceHelper.getReportRelOpModel();
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        // Super is called first so the base validators remain, with ReportRelationEnableValidator
        // added after them.
        super.onAddValidators(e);
        e.addValidator(new ReportRelationEnableValidator());
    }
}
