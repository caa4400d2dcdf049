// Stand-in for the HR base-org service (kd.hrmp.hbos): the model of its 汇报关系 operations.
package kd.hrmp.hbos.common.model;

/**
 * 汇报关系模型
 */
public class ReportRelEnableOpModel extends EntityModel {
}
