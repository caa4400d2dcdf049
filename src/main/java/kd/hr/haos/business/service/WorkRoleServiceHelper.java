/*
 * Queries haos_workroles through one shared helper, each query loading only the fields it names,
 * and builds a fresh page model bound to that entity.
 */
package kd.hr.haos.business.service;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hrmp.hbos.common.model.WorkRolesPageInfoModel;

/**
 * 工作角色服务
 */
public class WorkRoleServiceHelper {

    private static final HRBaseServiceHelper SERVICE_HELPER = new HRBaseServiceHelper("haos_workroles");

    /**
     * Only id, enable and mainpeoincharge are loaded, so other fields of the returned role are not
     * filled in.
     */
    public static DynamicObject getRoleByRoleId(Long roleId) {
        return SERVICE_HELPER.queryOne("id,enable,mainpeoincharge", roleId);
    }

    /**
     * Matches roles by their adminorg reference and returns only id and name.
     */
    public static DynamicObject[] getAllRoleByOrgId(Long orgId) {
        return SERVICE_HELPER.query("id,name", new QFilter[] {new QFilter("adminorg", "=", orgId)});
    }

    /**
     * One "in" filter fetches all listed roles with their adminorg and orgtype ids.
     */
    public static DynamicObject[] getInfoByRoleId(List<Long> roleIds) {
        return SERVICE_HELPER.query("id,adminorg.id,orgtype.id", new QFilter[] {new QFilter("id", "in", roleIds)});
    }

    public static WorkRolesPageInfoModel getWorkRolesPageInfo() {
        WorkRolesPageInfoModel model = new WorkRolesPageInfoModel();
        model.setEntityNumber("haos_workroles");
        return model;
    }
}
