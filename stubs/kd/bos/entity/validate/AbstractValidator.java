// Stand-in for the Cosmic platform (kd.bos): the base of operation validators; it keeps their error messages.
package kd.bos.entity.validate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.entity.ExtendedDataEntity;

/**
 * 操作校验器基类
 */
public abstract class AbstractValidator {

    protected ExtendedDataEntity[] dataEntities;

    private String entityKey;

    private String operateKey;

    private final List<String> messages = new ArrayList<>();

    private final Set<ExtendedDataEntity> refused = new HashSet<>();

    public abstract void validate();

    /**
     * 平台在校验前传入实体、操作与数据
     */
    public void initialize(String entityKey, String operateKey, ExtendedDataEntity[] dataEntities) {
        this.entityKey = entityKey;
        this.operateKey = operateKey;
        this.dataEntities = dataEntities;
    }

    public ExtendedDataEntity[] getDataEntities() {
        return dataEntities;
    }

    public void setDataEntities(ExtendedDataEntity[] dataEntities) {
        this.dataEntities = dataEntities;
    }

    public String getEntityKey() {
        return entityKey;
    }

    public String getOperateKey() {
        return operateKey;
    }

    public void addErrorMessage(ExtendedDataEntity entity, String message) {
        refused.add(entity);
        messages.add(message);
    }

    public void addFatalErrorMessage(ExtendedDataEntity entity, String message) {
        addErrorMessage(entity, message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public boolean isRefused(ExtendedDataEntity entity) {
        return refused.contains(entity);
    }
}
