// Stand-in for the HR base-org service (kd.hrmp.hbos): its ProjTeamDeleteOp, which writes as ProjTeamSaveOp does.
package kd.hrmp.hbos.opplugin.web.projectteam;

/**
 * 项目团队删除
 */
public abstract class ProjTeamDeleteOp extends ProjTeamSaveOp {
}
