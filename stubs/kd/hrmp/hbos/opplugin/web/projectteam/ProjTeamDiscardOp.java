// Stand-in for the HR base-org service (kd.hrmp.hbos): its ProjTeamDiscardOp, which writes as ProjTeamSaveOp does.
package kd.hrmp.hbos.opplugin.web.projectteam;

/**
 * 项目团队废弃
 */
public abstract class ProjTeamDiscardOp extends ProjTeamSaveOp {
}
