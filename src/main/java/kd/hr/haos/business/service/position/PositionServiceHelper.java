/*
 * Builds a fresh PositionPageInfoModel on each call, bound to the haos_position entity.
 */
package kd.hr.haos.business.service.position;

import kd.hrmp.hbos.common.model.PositionPageInfoModel;

/**
 * 岗位服务
 */
public class PositionServiceHelper {

    public static PositionPageInfoModel getPositionPageInfo() {
        PositionPageInfoModel model = new PositionPageInfoModel();
        model.setEntityNumber("haos_position");
        return model;
    }
}
