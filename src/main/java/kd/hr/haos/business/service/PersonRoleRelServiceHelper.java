/*
 * Reads and copies rows of haos_personrolerel through one shared HRBaseServiceHelper: relation
 * fields by row ids, person ids by role, and a history copy of a relation before it is saved.
 */
package kd.hr.haos.business.service;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.DataStore;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * 人员角色关系服务
 */
public class PersonRoleRelServiceHelper {

    private static final HRBaseServiceHelper SERVICE_HELPER = new HRBaseServiceHelper("haos_personrolerel");

    /**
     * Loads the source, the role's createtype and its position name, so a caller can judge each
     * row without a second query.
     */
    public static DynamicObjectCollection getRelationsByRowIds(Long[] rowIds) {
        return SERVICE_HELPER.queryOriginalCollection("id,source,role.createtype,role.position.name",
            new QFilter[] {new QFilter("id", "in", rowIds)});
    }

    public static List<Long> getPersonIdsByRoleId(Long roleId) {
        List<Long> personIds = new ArrayList<>();
        for (DynamicObject relation : SERVICE_HELPER.query("person", new QFilter[] {new QFilter("role", "=", roleId)})) {
            // person.id is read through the person reference, one entry per relation row, so a
            // person related twice appears twice.
            personIds.add(relation.getLong("person.id"));
        }
        return personIds;
    }

    /**
     * 保存前把当前关系复制为历史记录
     */
    public static void syncUpdateRelationsToHisByRowId(Long rowId, int index) {
        DynamicObject relation = SERVICE_HELPER.queryOne("", rowId);
        if (relation == null) {
            return;
        }
        DynamicObject his = new DynamicObject(relation);
        // id is reset to 0L and bo keeps the source row id; the index comes from the caller, not
        // the stored row. Example: stored relation 20 with person 30 and index 1, synced with
        // index 2, gives a history row with bo 20, index 2 and person 30.
        his.set("id", 0L);
        his.set("bo", rowId);
        his.set("index", index);
        DataStore.save("haos_personrolerelhis", his);
    }
}
