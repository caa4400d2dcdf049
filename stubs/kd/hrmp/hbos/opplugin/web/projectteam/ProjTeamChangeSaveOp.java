// Stand-in for the HR base-org service (kd.hrmp.hbos): its ProjTeamChangeSaveOp, which writes as ProjTeamSaveOp does.
package kd.hrmp.hbos.opplugin.web.projectteam;

/**
 * 项目团队变动记录保存
 */
public abstract class ProjTeamChangeSaveOp extends ProjTeamSaveOp {
}
