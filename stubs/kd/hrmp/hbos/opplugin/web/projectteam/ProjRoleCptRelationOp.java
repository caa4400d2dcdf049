// Stand-in for the HR base-org service (kd.hrmp.hbos): its ProjRoleCptRelationOp, which reads its model at every operation and writes to the entity the model names.
package kd.hrmp.hbos.opplugin.web.projectteam;

import kd.hr.hbp.opplugin.web.HRDataBaseOp;
import kd.hrmp.hbos.common.model.ReportingRelationModel;

/**
 * 项目团队汇报关系
 */
public abstract class ProjRoleCptRelationOp extends HRDataBaseOp {

    protected abstract ReportingRelationModel getReportingRelationModel();

    @Override
    protected String getWriteEntityNumber(String entityNumber) {
        return getReportingRelationModel().getEntityNumber();
    }
}
