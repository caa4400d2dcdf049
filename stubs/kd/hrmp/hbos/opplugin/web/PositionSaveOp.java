// Stand-in for the HR base-org service (kd.hrmp.hbos): its PositionSaveOp, which reads its model at every operation and writes to the entity the model names.
package kd.hrmp.hbos.opplugin.web;

import kd.hr.hbp.opplugin.web.HRDataBaseOp;
import kd.hrmp.hbos.common.model.PositionPageInfoModel;

/**
 * 岗位保存
 */
public abstract class PositionSaveOp extends HRDataBaseOp {

    protected abstract PositionPageInfoModel getModelInfo();

    @Override
    protected String getWriteEntityNumber(String entityNumber) {
        return getModelInfo().getEntityNumber();
    }
}
