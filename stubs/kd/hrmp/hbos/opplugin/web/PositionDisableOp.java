// Stand-in for the HR base-org service (kd.hrmp.hbos): its PositionDisableOp, which writes as PositionSaveOp does.
package kd.hrmp.hbos.opplugin.web;

/**
 * 岗位禁用
 */
public abstract class PositionDisableOp extends PositionSaveOp {
}
