// Stand-in for the HR base-org service (kd.hrmp.hbos): its ProjectRolesSaveOp, which writes as ProjectRolesEnableOp does.
package kd.hrmp.hbos.opplugin.web.project;

/**
 * 项目角色保存
 */
public abstract class ProjectRolesSaveOp extends ProjectRolesEnableOp {
}
