/*
 * Validates positions for enable, save, change and revise operations. Enabling is refused when the
 * position's administrative organization is disabled. Saving, changing or revising runs
 * checkSaveData, which checks the main-in-charge role, compares dates with the organization's
 * establishment date, requires a role name and type, and rejects a role name already used in the
 * same organization. A future effective date is also refused while the position history holds a
 * pending record. Every failure is a fatal error on its own entity, and the loop still checks the
 * remaining records.
 */
package kd.hr.haos.opplugin.web.validate;

import java.util.Date;
import java.util.Objects;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.inte.InteServiceHelper;
import kd.hr.haos.business.service.AdminOrgBusinesServiceHelper;
import kd.hr.haos.business.service.WorkRoleServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.common.util.HRStringUtils;

/**
 * <p>
 * 岗位数据校验器
 * <p/>
 */
public class PositionSaveOpValidator extends AbstractValidator {

    @Override
    public void validate() {
        String operationKey = this.getOperateKey();
        ExtendedDataEntity[] dataEntities = this.getDataEntities();
        if (HRStringUtils.equals(operationKey, "enable")) {
            // 启用操作
            for (ExtendedDataEntity dataEntity : dataEntities) {
                isCanEnable(dataEntity);
            }
        }
        if (HRStringUtils.equals(operationKey, "save")
            || HRStringUtils.equals(operationKey, "dochange")
            || HRStringUtils.equals(operationKey, "revise")) {
            // 保存、变更、修订操作
            for (ExtendedDataEntity dataEntity : dataEntities) {
                DynamicObject dyc = dataEntity.getDataEntity();
                checkSaveData(dataEntity);
                // Only changes that take effect later than now are checked against pending
                // history. A null or past effective date skips the lookup.
                Date effdt = dyc.getDate("effdt");
                if (effdt != null && effdt.after(new Date())) {
                    // A non-null result means a history record with datastatus 0 already exists
                    // for this position. Its bsed date appears in the message as yyyy-MM-dd.
                    DynamicObject hisDy = isOtherToBeEffectData(dyc);
                    if (!Objects.isNull(hisDy)) {
                        Date effectDate = hisDy.getDate("bsed");
                        String msg = String.format(
                            ResManager.loadKDString("%s已有待生效的变更，不能再进行新的变更", "PositionSaveOpValidator_8",
                                "hrmp-haos-opplugin"),
                            HRDateTimeUtils.format(effectDate, "yyyy-MM-dd"));
                        this.addFatalErrorMessage(dataEntity, msg);
                    }
                }
            }
        }

    }

    /**
     * 方法描述：保存时校验
     */
    private void checkSaveData(ExtendedDataEntity dataEntity) {
        DynamicObject dynamicObject = dataEntity.getDataEntity();
        // This check runs first and independently, so its error can accumulate with the date and
        // role errors below.
        checkMainChargeAndEnable(dataEntity);
        // 获取选中行政组织id
        long adminOrgId = dynamicObject.getDynamicObject("adminorg").getLong("id");
        // 获取行政组织成立日期
        Date orgCreateDate = AdminOrgBusinesServiceHelper.getEstablishmentDate(adminOrgId);
        // 岗位设立日期
        Date positionCreateDate = dynamicObject.getDate("establishmentdate");
        // 根据当前用户获取当前用户日期格式
        String format = InteServiceHelper.getDateFormat(Long.valueOf(RequestContext.get().getUserId()));
        // 将日期转换为用户的日期格式
        String date = HRDateTimeUtils.format(orgCreateDate, format);

        // 岗位设立日期不能早于行政组织成立日期
        if (null != positionCreateDate && HRDateTimeUtils.dayBefore(positionCreateDate, orgCreateDate)) {
            // The organization date in the message uses the current user's date format, not a
            // fixed pattern.
            String errorMsg = String.format(
                ResManager.loadKDString("岗位设立日期请选择行政组织成立日期%s之后的日期", "PositionSaveOpValidator_6",
                    "hrmp-haos-opplugin"),
                date);
            dataEntity.setBillNo("");
            this.addFatalErrorMessage(dataEntity, errorMsg);
        }
        // 单据生效日期不能早于行政组织成立日期
        else if (null != positionCreateDate
            && HRDateTimeUtils.dayBefore(dynamicObject.getDate("effdt"), orgCreateDate)) {
            // This branch is reached only when the establishment date exists and is not before the
            // organization date. A position established after its organization but effective a day
            // before it reports this message. One established a day early reports only the
            // previous message.
            String errorMsg = String.format(
                ResManager.loadKDString("岗位生效日期请选择行政组织成立日期%s之后的日期", "PositionSaveOpValidator_7",
                    "hrmp-haos-opplugin"),
                date);
            dataEntity.setBillNo("");
            this.addFatalErrorMessage(dataEntity, errorMsg);
        }
        String roleName = dynamicObject.getString("rolename");
        String roleType = dynamicObject.getString("roletype");
        if (HRStringUtils.isEmpty(roleName)) {
            dataEntity.setBillNo("");
            this.addFatalErrorMessage(dataEntity,
                ResManager.loadKDString("请填写角色名称", "PositionSaveOpValidator_1", "hrmp-haos-opplugin"));
        }
        if (HRStringUtils.isEmpty(roleType)) {
            dataEntity.setBillNo("");
            this.addFatalErrorMessage(dataEntity,
                ResManager.loadKDString("请填写角色类别", "PositionSaveOpValidator_2", "hrmp-haos-opplugin"));
        }
        // Runs regardless of the checks above. checkRoleName treats an id of null or 0 as a new
        // position.
        checkRoleName(roleName, dynamicObject.getLong("id"), adminOrgId, dataEntity);
    }

    /**
     * Finds a haos_positionhis record for this position, matched through bo, whose datastatus is
     * 0, and fetches its bsed. The caller treats a null result as no pending change.
     */
    private DynamicObject isOtherToBeEffectData(DynamicObject dyc) {
        Long boId = dyc.getLong("id");
        HRBaseServiceHelper hisHelper = new HRBaseServiceHelper("haos_positionhis");
        QFilter dataStatusFilter = new QFilter("datastatus", "=", "0");
        QFilter boFilter = new QFilter("bo", "=", boId);
        return hisHelper.queryOne("bsed", new QFilter[] {boFilter, dataStatusFilter});
    }

    /**
     * Applies only to existing positions that reference a work role. If that role is main person
     * in charge and its enable value is 1, the position must keep mainpeoincharge true. New
     * positions (id null or 0) and those without a work role skip the check.
     */
    private void checkMainChargeAndEnable(ExtendedDataEntity data) {
        DynamicObject dyc = data.getDataEntity();
        Long positionId = dyc.getLong("id");
        if (positionId == null || positionId.equals(0L)) {
            // 新增时无需校验
            return;
        }
        DynamicObject workRole = dyc.getDynamicObject("workrole");
        if (workRole == null) {
            return;
        }
        Long workRoleId = workRole.getLong("id");
        DynamicObject role = WorkRoleServiceHelper.getRoleByRoleId(workRoleId);
        boolean mainCharge = role.getBoolean("mainpeoincharge");
        String enable = role.getString("enable");
        if (mainCharge && HRStringUtils.equals(enable, "1")) {
            // 如果是主负责人角色,并且是启用状态，不可更改
            if (!dyc.getBoolean("mainpeoincharge")) {
                data.setBillNo(null);
                this.addFatalErrorMessage(data, ResManager.loadKDString("启用中的主负责人角色不可更改为非主负责人！",
                    "PositionSaveOpValidator_3", "hrmp-haos-opplugin"));
            }
        }
    }

    /**
     * Reads the stored position by id, not the submitted values. Enabling is refused only when the
     * organization's enable value is 0.
     */
    private void isCanEnable(ExtendedDataEntity dataEntity) {
        DynamicObject dynamicObject = dataEntity.getDataEntity();
        Long positionId = dynamicObject.getLong("id");
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("haos_position");
        DynamicObject position = serviceHelper.queryOne("adminorg.enable", positionId);
        String enable = position.getString("adminorg.enable");
        if (HRStringUtils.equals(enable, "0")) {
            this.addFatalErrorMessage(dataEntity,
                ResManager.loadKDString("当前岗位所属行政组织已禁用，不可启用！", "PositionSaveOpValidator_4",
                    "hrmp-haos-opplugin"));
        }

    }

    /**
     * Searches haos_workroles in the same organization for the name. For an existing position,
     * roles linked to that position are excluded, so re-saving it does not clash with its own
     * role. Example: position 5 saving role name X fails if position 7 in the same organization
     * has a role X, but its own role X is ignored. A new position fails on any role X in the
     * organization.
     */
    private void checkRoleName(String roleName, Long positionId, Long adminOrgId, ExtendedDataEntity data) {
        QFilter nameFilter = new QFilter("name", "=", roleName);
        QFilter idFilter = new QFilter("position", "!=", positionId);
        QFilter orgFilter = new QFilter("adminorg", "=", adminOrgId);
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("haos_workroles");
        DynamicObject[] roles;
        if (positionId == null || positionId.equals(0L)) {
            roles = serviceHelper.query(new QFilter[] {nameFilter, orgFilter});
        } else {
            roles = serviceHelper.query(new QFilter[] {nameFilter, idFilter, orgFilter});
        }
        if (roles.length > 0) {
            data.setBillNo("");
            this.addFatalErrorMessage(data, ResManager.loadKDString("角色名称重复，请修改后再保存！",
                "PositionSaveOpValidator_5", "hrmp-haos-opplugin"));
        }
    }
}
