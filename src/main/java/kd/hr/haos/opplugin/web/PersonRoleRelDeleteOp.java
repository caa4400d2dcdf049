/*
 * Operation plugin for deleting person-role relations; its only added behaviour is registering
 * PersonRoleRelDeleteValidator to check each run of the operation.
 */
package kd.hr.haos.opplugin.web;

import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.hr.haos.opplugin.web.validate.PersonRoleRelDeleteValidator;
import kd.hr.hbp.opplugin.web.HRDataBaseOp;

public class PersonRoleRelDeleteOp extends HRDataBaseOp {	
	 @Override
	    public void onAddValidators(AddValidatorsEventArgs e) {
	        e.addValidator(new PersonRoleRelDeleteValidator());
	    }
}
