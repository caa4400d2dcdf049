/*
 * Extends the shared work-role enable operation by supplying this module's work-role page model
 * and adding WorkRolesEnableValidator to the validators registered by the base class.
 */
package kd.hr.haos.opplugin.web;

import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.hr.haos.business.service.WorkRoleServiceHelper;
import kd.hr.haos.opplugin.web.validate.WorkRolesEnableValidator;
import kd.hrmp.hbos.common.model.WorkRolesPageInfoModel;

/**
 * ClassPathName:   kd.hr.haos.opplugin.web.WorkRolesEnableOp
 */
public class WorkRolesEnableOp extends kd.hrmp.hbos.opplugin.web.WorkRolesEnableOp {

    @Override
    protected WorkRolesPageInfoModel getWorkRolesPageInfo() {
        // The base enable logic takes its page settings from this model.
        return WorkRoleServiceHelper.getWorkRolesPageInfo();
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        // Super runs first so the inherited validators are kept before this one is added.
        super.onAddValidators(e);
        e.addValidator(new WorkRolesEnableValidator());
    }
}
