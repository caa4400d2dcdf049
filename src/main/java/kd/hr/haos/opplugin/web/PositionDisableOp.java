/*
 * Extends the shared position-disable operation with this module's position page model and
 * registers PositionDisableOpValidator on top of the inherited validators.
 */
package kd.hr.haos.opplugin.web;

import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.hr.haos.business.service.position.PositionServiceHelper;
import kd.hr.haos.opplugin.web.validate.PositionDisableOpValidator;
import kd.hrmp.hbos.common.model.PositionPageInfoModel;

public class PositionDisableOp extends kd.hrmp.hbos.opplugin.web.PositionDisableOp {

    @Override
    protected PositionPageInfoModel getModelInfo() {
        // The base operation reads its entity and page settings from this model.
        return PositionServiceHelper.getPositionPageInfo();
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        // Calling super first keeps the base validators, and the new one is added alongside them.
        super.onAddValidators(e);
        e.addValidator(new PositionDisableOpValidator());
    }
}
