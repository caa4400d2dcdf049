package kd.hr.haos.opplugin.web;

import kd.hr.haos.business.service.position.PositionServiceHelper;
import kd.hrmp.hbos.common.model.PositionPageInfoModel;

/**
 * ClassPathName:   kd.hr.haos.opplugin.web.PositionSaveOp
 */
public class PositionSaveOp extends kd.hrmp.hbos.opplugin.web.PositionSaveOp {

    @Override
    protected PositionPageInfoModel getModelInfo() {
        return PositionServiceHelper.getPositionPageInfo();
    }
}
