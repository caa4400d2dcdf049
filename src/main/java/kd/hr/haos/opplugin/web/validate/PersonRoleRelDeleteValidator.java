/*
 * Stops deletion of person-role relations that are still tied to a held position. checkCanDelete
 * gathers the ids of all selected relations and indexes each entity by its id. It then fetches the
 * stored rows in one batch call and raises a fatal error for each row whose source is erfile and
 * whose role create type is 2, naming the role's position.
 */
package kd.hr.haos.opplugin.web.validate;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.hr.haos.business.service.PersonRoleRelServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;

/**
 * 人员角色关系删除校验器
 */
public class PersonRoleRelDeleteValidator extends AbstractValidator {
    @Override
    public void validate() {
        ExtendedDataEntity[] datas = this.getDataEntities();
        String operationKey = getOperateKey();
        if (HRStringUtils.equals(operationKey, "delete")) {
            checkCanDelete(datas);
        }
    }

    private void checkCanDelete(ExtendedDataEntity[] datas) {
        Long[] relIds = new Long[datas.length];
        int count = 0;
        // Maps a stored row back to the entity it came from. If two entities share an id, the
        // later one receives the error.
        Map<Long, ExtendedDataEntity> dataMap = new HashMap<>(datas.length);
        for (ExtendedDataEntity data : datas) {
            DynamicObject personRoleRel = data.getDataEntity();
            Long relId = personRoleRel.getLong("id");
            relIds[count++] = relId;
            dataMap.put(relId, data);
        }
        // 查询数据
        DynamicObjectCollection personRoleRelDyc = PersonRoleRelServiceHelper.getRelationsByRowIds(relIds);
        // Ids with no stored row are absent from this collection, so they pass without error.
        for (DynamicObject personRoleRel : personRoleRelDyc) {
            Long relId = personRoleRel.getLong("id");
            String source = personRoleRel.getString("source");
            String createType = personRoleRel.getString("role.createtype");
            if (HRStringUtils.equals(source, "erfile")
                    && HRStringUtils.equals(createType, "2")) {
                String positionName = personRoleRel.getString("role.position.name");
                addFatalErrorMessage(dataMap.get(relId),
                        String.format(ResManager.loadKDString("当前人员仍在岗位【%s】下任职，不能失效 ", "PersonRoleRelDeleteValidator_0",
                                "hrmp-haos-opplugin"), positionName));
            }
        }

    }
}
