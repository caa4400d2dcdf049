/*
 * Before the save transaction runs, syncs the saved person-role relation row into its history
 * records through PersonRoleRelServiceHelper, for the save and save-and-new operations only.
 */
package kd.hr.haos.opplugin.web;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.plugin.args.BeforeOperationArgs;
import kd.hr.haos.business.service.PersonRoleRelServiceHelper;
import kd.hr.hbp.opplugin.web.HRDataBaseOp;

public class PersonRolerelSaveOp extends HRDataBaseOp {
    @Override
    public void beforeExecuteOperationTransaction(BeforeOperationArgs e) {
        super.beforeExecuteOperationTransaction(e);
        DynamicObject[] dys=e.getDataEntities();
        // Lowercasing lets the key match in any case, e.g. "SaveAndNew" becomes "saveandnew".
        String operationKey=e.getOperationKey().toLowerCase();
        if("save".equals(operationKey)||"saveandnew".equals(operationKey)){
        	// Only the first data entity is read; its id is turned into a Long through its string
        	// form.
        	Long rowId=Long.valueOf(dys[0].get("id").toString());
        	PersonRoleRelServiceHelper.syncUpdateRelationsToHisByRowId(rowId,dys[0].getInt("index"));
        }

    }
}
