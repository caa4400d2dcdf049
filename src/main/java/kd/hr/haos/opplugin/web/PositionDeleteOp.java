package kd.hr.haos.opplugin.web;

/**
 * 职务删除
 */
public class PositionDeleteOp extends kd.hrmp.hbos.opplugin.web.PositionDeleteOp {
}
