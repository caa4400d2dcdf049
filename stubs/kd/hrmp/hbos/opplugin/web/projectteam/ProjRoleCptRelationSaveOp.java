// Stand-in for the HR base-org service (kd.hrmp.hbos): its ProjRoleCptRelationSaveOp, which writes as ProjRoleCptRelationOp does.
package kd.hrmp.hbos.opplugin.web.projectteam;

/**
 * 项目团队汇报关系保存
 */
public abstract class ProjRoleCptRelationSaveOp extends ProjRoleCptRelationOp {
}
