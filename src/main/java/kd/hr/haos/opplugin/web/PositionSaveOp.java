/*
 * Extends the shared position-save operation by supplying this module's position page model and
 * adding PositionSaveOpValidator to the validators the base class registers.
 */
package kd.hr.haos.opplugin.web;

import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.hr.haos.business.service.position.PositionServiceHelper;
import kd.hr.haos.opplugin.web.validate.PositionSaveOpValidator;
import kd.hrmp.hbos.common.model.PositionPageInfoModel;

/**
 * ClassPathName:   kd.hr.haos.opplugin.web.PositionSaveOp
 */
public class PositionSaveOp extends kd.hrmp.hbos.opplugin.web.PositionSaveOp {

    @Override
    protected PositionPageInfoModel getModelInfo() {
        // The base save logic takes its entity and page settings from this model.
        return PositionServiceHelper.getPositionPageInfo();
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        // Super runs first so the inherited validators stay registered before
        // PositionSaveOpValidator is added.
        super.onAddValidators(e);
        e.addValidator(new PositionSaveOpValidator());
    }
}
