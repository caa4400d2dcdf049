// Stand-in for the HR base-org service (kd.hrmp.hbos): what its page models share, the entity their operation works on.
package kd.hrmp.hbos.common.model;

/**
 * 操作所用实体的模型
 */
public class EntityModel {

    private String entityNumber;

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }
}
