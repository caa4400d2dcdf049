/*
 * Validates work role records by operation key. Save and dovalidate reject a name already used by
 * another current or pending role of the same administrative organization, and an enabled
 * main-person-in-charge role switched to non-main. Enable requires the owning organization to be
 * enabled, and disable requires that the role has no persons. After any branch, for every key,
 * future-dated records are rejected when a pending change already exists, and each rejection
 * clears the entity's bill number via setBillNo(null).
 */
package kd.hr.haos.opplugin.web.validate;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.hr.haos.business.service.PersonRoleRelServiceHelper;
import kd.hr.haos.business.service.WorkRoleServiceHelper;
import kd.hr.haos.business.service.his.WorkRolesHisService;
import kd.hr.hbp.business.history.util.HistoryEntityUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.opplugin.validator.HRDataBaseValidator;

/**
 * 工作角色启用校验
 */
public class WorkRolesEnableValidator extends HRDataBaseValidator {

    /**
     * validator entry
     */
    public void validate() {
        super.validate();
        ExtendedDataEntity[] datas = this.getDataEntities();
        String operationKey = this.getOperateKey();
        if (HRStringUtils.equals(operationKey, SAVE) || HRStringUtils.equals(operationKey, DOVALIDATE)) {
            for (ExtendedDataEntity data : datas) {
                //校验是否已有相同名称的工作角色；启用中的主负责人角色不能修改为非主负责人
                checkMainChargeAndEnable(data);
            }
        } else if (HRStringUtils.equals(operationKey, ENABLE)) {
            //所属组织的状态是否允许启用
            isCanEnable(datas);
        } else if (HRStringUtils.equals(operationKey, DISABLE)) {
            //工作角色下是否有人员
            for (ExtendedDataEntity data : datas) {
                isCanDisable(data);
            }
        }
        //判断当前是否有待生效的调整/变更
        checkSEDataHisExists(datas);
    }


    /**
     * 1.检查同一行政组织下是否有相同名称的工作角色，以及启用中的主负责人角色是否被改为非主负责人
     * 
     * @param data 当前的操作记录
     */
    private void checkMainChargeAndEnable(ExtendedDataEntity data) {
        DynamicObject dyc = data.getDataEntity();
        Long roleId = dyc.getLong(ID);
        //判断名称是否相同时，要除去自己
        String name = dyc.getString(NAME);
        // Every role of the organization is scanned, and the role's own id is excluded so
        // re-saving a role under its own name passes.
        Long orgId = HistoryEntityUtils.getDynamicObjectFieldId(dyc, ADMINORG);
        boolean isRepeat = false;
        DynamicObject[] roles = WorkRoleServiceHelper.getAllRoleByOrgId(orgId);
        for (DynamicObject role : roles) {
            String roleName = role.getString(NAME);
            Long id = role.getLong(ID);
            //名称相同并且id不是自身
            if (HRStringUtils.equals(roleName, name) && !id.equals(roleId)) {
                data.setBillNo(null);
                this.addFatalErrorMessage(data, ResManager.loadKDString("当前行政组织下已存在相同名称的工作角色，请修改", "WorkRolesEnableValidator_0", "hrmp-haos-opplugin"));
                isRepeat = true;
                // Stops at the first clash; isRepeat then skips the pending-history name check, so
                // a record gets at most one duplicate-name error.
                break;
            }
        }
        if (!isRepeat && validateHisNameByOrg(name, orgId, roleId)) {
            data.setBillNo(null);
            this.addFatalErrorMessage(data, ResManager.loadKDString("当前行政组织下已存在相同名称的待生效工作角色，请修改", "WorkRolesEnableValidator_1", "hrmp-haos-opplugin"));
        }
        // New roles (id null or 0) have no stored version to compare with, so the
        // main-person-in-charge check is skipped.
        if (roleId == null || roleId == 0) {
            return;
        }

        DynamicObject role = WorkRoleServiceHelper.getRoleByRoleId(roleId);
        if (role == null) {
            return;
        }
        // Compares the stored flag with the submitted one: only a change from true to false on a
        // role stored with enable "1" is an error, and it is not fatal.
        boolean mainCharge = role.getBoolean(mainPeoInCharge);
        String enable = role.getString(enableString);
        boolean newMainjudge = dyc.getBoolean(mainPeoInCharge);
        if (mainCharge && HRStringUtils.equals(enable, "1") && !newMainjudge) {
            data.setBillNo(null);
            this.addErrorMessage(data, ResManager.loadKDString("启用中的主负责人角色不可更改为非主负责人", "WorkRolesEnableValidator_1", "hrmp-haos-opplugin"));
        }
    }

    /**
     * 2.所属行政组织已禁用或未启用时，不能启用工作角色
     *
     * @param datas 当前的操作记录
     */
    private void isCanEnable(ExtendedDataEntity[] datas) {
        List<Long> roleIds = new ArrayList<>(datas.length);
        Map<Long, ExtendedDataEntity> dataMap = new HashMap<>(datas.length);
        for (ExtendedDataEntity data : datas) {
            DynamicObject dyc = data.getDataEntity();
            Long roleId = dyc.getLong(ID);
            roleIds.add(roleId);
            dataMap.put(roleId, data);
        }
        DynamicObject[] roleInfos = WorkRoleServiceHelper.getInfoByRoleId(roleIds);
        for (DynamicObject roleInfo : roleInfos) {
            Long roleId = roleInfo.getLong(ID);
            // The organization type id decides which entity is queried; status "0" is reported as
            // disabled and "2" as not enabled, and any other value lets the role be enabled.
            String enable = getAdminOrgEnable(roleInfo.getLong(adminOrg), roleInfo.getLong(orgtypeid));
            ExtendedDataEntity data = dataMap.get(roleId);
            DynamicObject dyc = data.getDataEntity();
            if (HRStringUtils.equals(enable, "0")) {
                data.setBillNo(null);
                this.addFatalErrorMessage(data,
                        dyc.getString(number) + ResManager.loadKDString(": 工作角色所属行政组织已禁用，所选角色不可启用"
                                , "WorkRolesEnableValidator_2", "hrmp-haos-opplugin"));
            } else if (HRStringUtils.equals(enable, "2")) {
                data.setBillNo(null);
                this.addFatalErrorMessage(data,
                        dyc.getString(number) + ResManager.loadKDString(": 工作角色所属行政组织未启用，所选角色不可启用"
                                , "WorkRolesEnableValidator_4", "hrmp-haos-opplugin"));
            }
        }
    }

    /**
     * 3.检查是否可禁用，工作角色下不能有生效中的人员
     *
     * @param data 当前的操作记录
     */
    private void isCanDisable(ExtendedDataEntity data) {
        DynamicObject dyc = data.getDataEntity();
        Long roleId = dyc.getLong(ID);
        // Any person id returned for the role blocks disabling; an empty list lets the disable go
        // ahead.
        List<Long> persons = PersonRoleRelServiceHelper.getPersonIdsByRoleId(roleId);
        if (persons.size() > 0) {
            data.setBillNo(null);
            this.addFatalErrorMessage(data, dyc.getString(number)
                    + ResManager.loadKDString(": 工作角色下有生效中的人员，所选角色不能禁用", "WorkRolesEnableValidator_3",
                            "hrmp-hbss-opplugin"));
        }
    }

    /**
     * 获取行政组织的enable
     */
    private String getAdminOrgEnable(Long adminOrgId,Long orgTypeId) {
        // Chooses the entity from the organization type id: 1020 reads haos_projteambase, 1030
        // reads haos_virtteambase, and any other id reads hbss_adminorg. Example: type 1030 with
        // org 42 reads the enable field of haos_virtteambase row 42. A missing row returns "2",
        // which isCanEnable reports as not enabled.
        String entityNumber="";
        if(PROJTEAM.equals(orgTypeId.toString())){
            entityNumber="haos_projteambase";
        }else if(VIRTTEAM.equals(orgTypeId.toString())){
            entityNumber="haos_virtteambase";
        }else{
            entityNumber="hbss_adminorg";
        }
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(entityNumber);
        QFilter idFilter = new QFilter(ID, "=", adminOrgId);
        DynamicObject adminOrg = serviceHelper.queryOne("id,enable", new QFilter[] {idFilter});
        if (adminOrg != null) {
            return adminOrg.getString(enableString);
        }
        return "2";
    }

    /**
     * 判断同一行政组织下是否有其他同名的待生效工作角色
     * @param name 名称
     * @param orgId 当前版本的行政组织id
     * @param roleId 当前版本的id
     * @return 是否存在其他同名的待生效工作角色
     */
    private boolean  validateHisNameByOrg(String name, Long orgId, Long roleId){
        // Searches haos_workroleshis for rows with datastatus "0", the same name and the same
        // organization, loading only bo; any row whose bo differs from this role's id means
        // another role holds the name in a pending version.
        HRBaseServiceHelper hisServiceHelper = new HRBaseServiceHelper("haos_workroleshis");
        QFilter scheduleEffectFilter = new QFilter(DATASTATUS, "=", "0");
        QFilter nameFilter = new QFilter(NAME, "=", name);
        QFilter orgFilter = new QFilter(ADMINORG, "=", orgId);
        DynamicObjectCollection scheDyColl = hisServiceHelper.queryOriginalCollection(BO, new QFilter[]{scheduleEffectFilter, nameFilter, orgFilter});
        if (scheDyColl != null && scheDyColl.size() > 0){
            for (DynamicObject dy : scheDyColl){
                if (dy.getLong(BO) != roleId){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断当前数据是否有待生效的变更
     * @param datas 当前数据集合
     */
    private void checkSEDataHisExists(ExtendedDataEntity[] datas) {
        // Only records whose startdate is after now are queried for pending history. Every record
        // still goes into the map, so each returned history row can be matched to its entity
        // through bo.
        List<Long> roleIds = Lists.newArrayListWithCapacity(datas.length);
        Map<Long,ExtendedDataEntity> dataMap = new HashMap<>(datas.length);
        for (ExtendedDataEntity data : datas) {
            DynamicObject dyc = data.getDataEntity();
            Long roleId = dyc.getLong(ID);
            if (dyc.getDate(STARTDATE) != null && dyc.getDate(STARTDATE).after(new Date())) {
                roleIds.add(roleId);
            }
            dataMap.put(roleId,data);
        }
        // The history service is called only when at least one record is future-dated, and the
        // message shows the pending row's startdate.
        if (roleIds.size() > 0) {
            DynamicObject[] seDataHis = WorkRolesHisService.getSEDataHis(roleIds);
            if (seDataHis != null && seDataHis.length > 0) {
                for (DynamicObject dy : seDataHis){
                    ExtendedDataEntity data = dataMap.get(dy.get(BO));
                    data.setBillNo(null);
                    this.addErrorMessage(data, String.format(ResManager.loadKDString("{%s}已有待生效的变更，不能再进行新的变更", "WorkRolesEnableValidator_5",
                            "hrmp-haos-business"), HRDateTimeUtils.formatDate(dy.getDate(STARTDATE))));
                }
            }
        }
    }

    /**
     * Field names of the work role entity and operation keys. ADMINORG is the reference field, and
     * adminOrg is its id path, read from role info. PROJTEAM and VIRTTEAM are organization type
     * ids compared as strings in getAdminOrgEnable.
     */
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String ADMINORG = "adminorg";
    private static final String BO = "bo";
    private static final String DATASTATUS = "datastatus";
    private static final String STARTDATE = "startdate";
    private static final String mainPeoInCharge = "mainpeoincharge";
    private static final String ENABLE = "enable";
    private static final String DISABLE = "disable";
    private static final String SAVE = "save";

    private static final String DOVALIDATE = "dovalidate";
    private static final String adminOrg = "adminorg.id";
    private static final String enableString = "enable";
    private static final String number = "number";
    private static final String PROJTEAM = "1020";
    private static final String VIRTTEAM = "1030";
    private static final String orgtypeid = "orgtype.id";
}
