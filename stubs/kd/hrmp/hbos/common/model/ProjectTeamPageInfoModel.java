// Stand-in for the HR base-org service (kd.hrmp.hbos): the model of its 项目团队 operations.
package kd.hrmp.hbos.common.model;

/**
 * 项目团队模型
 */
public class ProjectTeamPageInfoModel extends EntityModel {
}
