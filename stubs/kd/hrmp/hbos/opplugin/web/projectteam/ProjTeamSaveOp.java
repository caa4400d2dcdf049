// Stand-in for the HR base-org service (kd.hrmp.hbos): its ProjTeamSaveOp, which reads its model at every operation and writes to the entity the model names.
package kd.hrmp.hbos.opplugin.web.projectteam;

import kd.hr.hbp.opplugin.web.HRDataBaseOp;
import kd.hrmp.hbos.common.model.ProjectTeamPageInfoModel;

/**
 * 项目团队保存
 */
public abstract class ProjTeamSaveOp extends HRDataBaseOp {

    protected abstract ProjectTeamPageInfoModel getProjectTeamPageInfo();

    @Override
    protected String getWriteEntityNumber(String entityNumber) {
        return getProjectTeamPageInfo().getEntityNumber();
    }
}
