// Stand-in for the HR base-org service (kd.hrmp.hbos): its PositionDeleteOp, which deletes as HRDataBaseOp does.
package kd.hrmp.hbos.opplugin.web;

import kd.hr.hbp.opplugin.web.HRDataBaseOp;

/**
 * 岗位删除
 */
public class PositionDeleteOp extends HRDataBaseOp {
}
