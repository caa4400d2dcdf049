// Stand-in for the HR base-org service (kd.hrmp.hbos): the model of its 项目团队汇报关系 operations.
package kd.hrmp.hbos.common.model;

/**
 * 项目团队汇报关系模型
 */
public class ReportingRelationModel extends EntityModel {
}
