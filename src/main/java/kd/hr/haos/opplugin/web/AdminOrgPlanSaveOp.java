/*
 * Operation plugin for saving an organisation-structure plan; its transaction hook only hands the
 * step to the base class.
 */
package kd.hr.haos.opplugin.web;

import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.hr.hbp.opplugin.web.HRDataBaseOp;

/**
 * 组织架构方案保存
 */
public class AdminOrgPlanSaveOp extends HRDataBaseOp {


	@Override
	public void beginOperationTransaction(BeginOperationTransactionArgs e) {
		super.beginOperationTransaction(e);
	}
}
