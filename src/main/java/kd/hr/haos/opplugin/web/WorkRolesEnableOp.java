package kd.hr.haos.opplugin.web;

import kd.hr.haos.business.service.WorkRoleServiceHelper;
import kd.hrmp.hbos.common.model.WorkRolesPageInfoModel;

/**
 * ClassPathName:   kd.hr.haos.opplugin.web.WorkRolesEnableOp
 */
public class WorkRolesEnableOp extends kd.hrmp.hbos.opplugin.web.WorkRolesEnableOp {

    @Override
    protected WorkRolesPageInfoModel getWorkRolesPageInfo() {
        return WorkRoleServiceHelper.getWorkRolesPageInfo();
    }
}
