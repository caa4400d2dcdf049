// Stand-in for the HR base-org service (kd.hrmp.hbos): the model of its 工作角色 operations.
package kd.hrmp.hbos.common.model;

/**
 * 工作角色模型
 */
public class WorkRolesPageInfoModel extends EntityModel {
}
