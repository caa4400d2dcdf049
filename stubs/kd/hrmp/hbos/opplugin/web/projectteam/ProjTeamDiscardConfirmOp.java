// Stand-in for the HR base-org service (kd.hrmp.hbos): its ProjTeamDiscardConfirmOp, which writes as ProjTeamSaveOp does.
package kd.hrmp.hbos.opplugin.web.projectteam;

/**
 * 项目团队废弃确认
 */
public abstract class ProjTeamDiscardConfirmOp extends ProjTeamSaveOp {
}
