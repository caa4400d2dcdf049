// Stand-in for the HR base-org service (kd.hrmp.hbos): the model of its 岗位 operations.
package kd.hrmp.hbos.common.model;

/**
 * 岗位模型
 */
public class PositionPageInfoModel extends EntityModel {
}
