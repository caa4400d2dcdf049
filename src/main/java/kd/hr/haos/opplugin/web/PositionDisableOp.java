package kd.hr.haos.opplugin.web;

import kd.hr.haos.business.service.position.PositionServiceHelper;
import kd.hrmp.hbos.common.model.PositionPageInfoModel;

public class PositionDisableOp extends kd.hrmp.hbos.opplugin.web.PositionDisableOp {

    @Override
    protected PositionPageInfoModel getModelInfo() {
        return PositionServiceHelper.getPositionPageInfo();
    }
}
