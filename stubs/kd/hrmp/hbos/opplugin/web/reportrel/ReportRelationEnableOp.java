// Stand-in for the HR base-org service (kd.hrmp.hbos): its ReportRelationEnableOp, which reads its model at every operation and writes to the entity the model names.
package kd.hrmp.hbos.opplugin.web.reportrel;

import kd.hr.hbp.opplugin.web.HRDataBaseOp;
import kd.hrmp.hbos.common.model.ReportRelEnableOpModel;

/**
 * 汇报关系启用
 */
public abstract class ReportRelationEnableOp extends HRDataBaseOp {

    protected abstract ReportRelEnableOpModel getReportRelEnableOpInfo();

    @Override
    protected String getWriteEntityNumber(String entityNumber) {
        return getReportRelEnableOpInfo().getEntityNumber();
    }
}
