// Stand-in for the HR base-org service (kd.hrmp.hbos): the model of its 项目角色 operations.
package kd.hrmp.hbos.common.model;

/**
 * 项目角色模型
 */
public class ProjectRoleInfoModel extends EntityModel {
}
