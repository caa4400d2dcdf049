// Stand-in for the HR base layer (kd.hr.hbp): the base HR validator, with no rule of its own.
package kd.hr.hbp.opplugin.validator;

import kd.bos.entity.validate.AbstractValidator;

/**
 * HR 基础校验器
 */
public class HRDataBaseValidator extends AbstractValidator {

    @Override
    public void validate() {
    }
}
