// Stand-in for the Cosmic platform (kd.bos): a data entity as a validator sees it.
package kd.bos.entity;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 校验器中的数据包
 */
public class ExtendedDataEntity {

    private final DynamicObject dataEntity;

    private String billNo;

    public ExtendedDataEntity(DynamicObject dataEntity) {
        this.dataEntity = dataEntity;
    }

    public DynamicObject getDataEntity() {
        return dataEntity;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }
}
