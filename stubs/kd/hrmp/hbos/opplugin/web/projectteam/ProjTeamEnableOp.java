// Stand-in for the HR base-org service (kd.hrmp.hbos): its ProjTeamEnableOp, which writes as ProjTeamSaveOp does.
package kd.hrmp.hbos.opplugin.web.projectteam;

/**
 * 项目团队启用
 */
public abstract class ProjTeamEnableOp extends ProjTeamSaveOp {
}
