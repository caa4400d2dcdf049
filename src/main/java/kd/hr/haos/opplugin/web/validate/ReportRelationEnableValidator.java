/*
 * Checks report relation records before an operation runs, choosing the checks by the operation
 * key. Enable checks that the work role, its parent role and, for position-sourced roles, the
 * position are enabled. It then replaces the data entities with the records that have no enabled
 * or in-batch duplicate of the same role and reporting type. Save, dochange and revise reject a
 * record when another enabled relation shares its role and reporting type. Dochange and revise
 * also reject a future-dated record whose history has a pending change, and disable blocks
 * administrative relations of roles with create type "2".
 */
package kd.hr.haos.opplugin.web.validate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.opplugin.validator.HRDataBaseValidator;

/**
 * 汇报关系启用校验
 */
public class ReportRelationEnableValidator extends HRDataBaseValidator {

    /**
     * validator entry
     */
    public void validate() {

        super.validate();
        ExtendedDataEntity[] datas = this.getDataEntities();
        String operationKey = this.getOperateKey();
        //检查启用汇报关系
        if (ENABLE.equals(operationKey)) {
            // 1.检查工作角色的状态
            checkWorkRoleIsEnable(datas);
            // 2.检查是否有重复汇报类型的汇报关系
            ExtendedDataEntity[] newdatas = checkSameReportType(datas);
            // 3.更新数据，准备校验业务模型
            this.setDataEntities(newdatas);
        } else if (SAVE.equals(operationKey)) {
            //检查是否已经有同类型的启用数据
            checkSameTypeFromEnable(datas);
        } else if (DISABLE.equals(operationKey)) {
            //角色端的汇报关系不可禁用
            canDisable(datas);
        } else if (HRStringUtils.equals(operationKey, DOCHANGE) || HRStringUtils.equals(operationKey, REVISE)) {
            //检查是否已经有同类型的启用数据
            checkSameTypeFromEnable(datas);
            // 修订和调整增加校验：是否有待生效的调整数据
            for (ExtendedDataEntity dataEntity : datas) {
                // Each record is checked on its own, and the effective date is read from the
                // submitted entity rather than from the stored row, so an edited date is what
                // decides whether the pending-change check runs.
                DynamicObject dyc = dataEntity.getDataEntity();
                Date effdt = dyc.getDate("enabledate");
                // 生效日期在未来时，校验是否有待生效的变更记录
                if (effdt != null && effdt.after(new Date())) {
                    // Only future-dated records reach this lookup; a pending history row blocks
                    // the new change, and that row's bsed date, formatted as yyyy-MM-dd, is put
                    // into the fatal message.
                    DynamicObject hisDy = isOtherToBeEffectData(dyc);
                    if (!Objects.isNull(hisDy)) {
                        Date effectDate = hisDy.getDate("bsed");
                        String msg = String.format(
                                ResManager.loadKDString("%s已有待生效的变更，不能再进行新的变更", "ReportRelationEnableValidator_7",
                                        "hrmp-haos-opplugin"), HRDateTimeUtils.format(effectDate, "yyyy-MM-dd"));
                        this.addFatalErrorMessage(dataEntity, msg);
                    }
                }
            }
        }
    }

    /**
     * 查询汇报关系待生效的历史记录
     */
    private DynamicObject isOtherToBeEffectData(DynamicObject dyc) {
        // Looks up haos_reportrelhis rows whose bo is this relation's id and whose datastatus is
        // "0", the status treated here as pending, loading only bsed; null means no pending change
        // exists.
        Long boId = dyc.getLong(ID);
        HRBaseServiceHelper hisHelper = new HRBaseServiceHelper("haos_reportrelhis");
        QFilter dataStatusFilter = new QFilter("datastatus", "=", "0");
        QFilter boFilter = new QFilter("bo", "=", boId);
        return hisHelper.queryOne("bsed", new QFilter[] {boFilter, dataStatusFilter});
    }

    /**
     * 1.检查是否有禁用的工作角色
     * @param datas 当前的操作记录
     */
    private void checkWorkRoleIsEnable(ExtendedDataEntity[] datas) {
        // Ids go into a list for one batched "in" query and into a map so each returned row can be
        // traced back to its entity when adding messages; a duplicate id keeps the last entity.
        List<Long> reportRelIds = new ArrayList<>(datas.length);
        Map<Long, ExtendedDataEntity> dataMap = new HashMap<>(datas.length);
        for (ExtendedDataEntity dataEntity : datas) {
            DynamicObject reportRel = dataEntity.getDataEntity();
            Long reportRelId = reportRel.getLong(ID);
            reportRelIds.add(reportRelId);
            dataMap.put(reportRelId, dataEntity);
        }
        QFilter idFilter = new QFilter(ID, "in", reportRelIds);
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(repsEntityNumber);
        DynamicObject[] dys = serviceHelper.query("id,role,parent,position", new QFilter[] {idFilter});
        // Each stored row is checked separately, so one record can collect up to three fatal
        // errors: one for its role, one for its parent role and one for its position.
        for (DynamicObject dyc : dys) {
            String roleName = dyc.getString(roleName_P);
            String roleStatus = dyc.getString(roleEnable);
            String parentRoleName = dyc.getString(parentName);
            String parentRoleStatus = dyc.getString(parentEnable);
            ExtendedDataEntity data = dataMap.get(dyc.getLong(ID));
            // Role status "0" and "2" are both rejected; any other value, including null, passes
            // this check, and the same rule is applied to the parent role below.
            if (HRStringUtils.equals("0", roleStatus) || HRStringUtils.equals("2", roleStatus)) {
                this.addFatalErrorMessage(data,
                    String.format(ResManager.loadKDString("工作角色【%s】未启用，请启用后再试！", "ReportRelationEnableValidator_5",
                            "hrmp-haos-opplugin"), roleName));
            }
            if (HRStringUtils.equals("0", parentRoleStatus) || HRStringUtils.equals("2", parentRoleStatus)) {
                this.addFatalErrorMessage(data,
                        String.format(ResManager.loadKDString("上级角色【%s】未启用，请启用后再试！", "ReportRelationEnableValidator_6",
                                "hrmp-haos-opplugin"), parentRoleName));
            }
            //若角色来源为岗位，则需要查询岗位表的启用状态
            if (POSITIONSRC.equals(dyc.getString(roleSourceTypeID))) {
                // Only roles whose source type id equals POSITIONSRC ("1010") have their position
                // checked, and a record with no position reference skips the check entirely.
                DynamicObject position = dyc.getDynamicObject(POSITION);
                if (position != null) {
                    String enable = getPositionEnable(position.getLong(ID));
                    // Any value other than "1" fails, including the "disable" literal that
                    // getPositionEnable returns when the position row is not found, so a missing
                    // position is reported as not enabled.
                    if (!"1".equals(enable)) {
                        this.addFatalErrorMessage(data,
                            String.format(ResManager
                                    .loadKDString("岗位【%s】未启用，请启用后再试", "ReportRelationEnableValidator_8",
                                            "hrmp-haos-opplugin"), position.getString(NAME)));
                    }
                }
            }
        }
    }

    /**
     * 获取岗位的enable
     *
     * @param id 岗位id
     * @return 岗位的启用状态，岗位不存在时为 "disable"
     */
    private String getPositionEnable(long id) {
        // Reads the enable field of the hbss_position row with this id; the caller only tests for
        // "1", so the fallback literal for a missing row acts as a not-enabled status.
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("hbss_position");
        DynamicObject position =
            serviceHelper.queryOne("id,enable", new QFilter(ID, "=", id));
        if (position != null) {
            return position.getString(enableString);
        }
        return "disable";
    }

    /**
     * 1.检查是否有启用的同类型汇报关系
     *
     * @param dynamicObject 当前的操作记录
     */
    private boolean hasEnabled(DynamicObject dynamicObject) {
        // Counts enabled relations with this record's role and reporting type. Null or empty means
        // none, and a single hit that is the record itself also means none, so an already enabled
        // record does not block itself. Example: hits {7} for record 7 gives false; hits {7, 9}
        // gives true.
        DynamicObjectCollection dys = getEnabledData(dynamicObject);
        long id = dynamicObject.getLong(ID);
        if (dys == null) {
            return false;
        }
        if (dys.size() == 0) {
            return false;
        }
        if (dys.size() == 1 && dys.get(0).getLong(ID) == id) {
            return false;
        }
        return true;
    }

    /**
     * 1.角色端为汇报关系的数据不可禁用
     * 
     * @param datas 当前的操作记录
     */
    private void canDisable(ExtendedDataEntity[] datas) {
        // Ids are batched into one query and mapped back to their entities, as in
        // checkWorkRoleIsEnable; only rows found in storage are checked.
        List<Long> reportIds = new ArrayList<>(datas.length);
        Map<Long, ExtendedDataEntity> reportDataMap = new HashMap<>(datas.length);
        for (ExtendedDataEntity dataEntity : datas) {
            DynamicObject reportRel = dataEntity.getDataEntity();
            Long reportId = reportRel.getLong(ID);
            reportIds.add(reportId);
            reportDataMap.put(reportId, dataEntity);
        }

        DynamicObject[] reportInfos = getReportInfo(reportIds);
        for (DynamicObject reportInfo : reportInfos) {
            // 角色类型
            String roleType = reportInfo.getString(roleCreateType);
            // 汇报类型
            Long reportingtype = reportInfo.getLong(reportTypeID);
            Long reportId = reportInfo.getLong(ID);
            // Disabling is refused only when the role's create type is "2" and the reporting type
            // id is 1010; this adds a plain error, not a fatal one as the other checks in this
            // class do.
            if (HRStringUtils.equals(roleType, "2") && HRStringUtils.equals(reportingtype.toString(), "1010")) {
                this.addErrorMessage(reportDataMap.get(reportId), ResManager
                    .loadKDString("岗位角色的行政汇报关系不可禁用", "ReportRelationEnableValidator_0", "hrmp-haos-opplugin"));
            }
        }
    }

    private DynamicObject[] getReportInfo(List<Long> ids) {
        // Loads only the id, role create type and reporting type id, which are the three fields
        // canDisable reads from each row.
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(repsEntityNumber);
        QFilter idFilter = new QFilter(ID, "in", ids);
        return serviceHelper.query(ID + "," + roleCreateType + "," + reportTypeID, new QFilter[] {idFilter});
    }

    /**
     * 2.查询与当前记录同角色、同汇报类型的已启用汇报关系
     *
     * @param dynamicObject 当前的操作记录
     */
    private DynamicObjectCollection getEnabledData(DynamicObject dynamicObject) {
        // Re-reads the stored role and reporting type by id, so only the id of the passed object
        // is used. It returns every relation with enable "1" and the same role and type, which
        // includes the record itself when it is already enabled; hasEnabled relies on that.
        long id = dynamicObject.getLong(ID);
        QFilter idFilter = new QFilter(ID, "=", id);
        DynamicObject currentDy = QueryServiceHelper.queryOne(repsEntityNumber,
            roleKey + "," + parentKey + "," + reportTypeID, new QFilter[] {idFilter});
        long roleId = currentDy.getLong(roleKey);
        long typeId = currentDy.getLong(reportTypeID);
        QFilter roleFilter = new QFilter("role", "=", roleId);
        QFilter typeFilter = new QFilter(reportType, "=", typeId);
        QFilter enableFilter = new QFilter(enableString, "=", "1");
        return QueryServiceHelper.query(repsEntityNumber, ID + "," + enableString,
            new QFilter[] {roleFilter, typeFilter, enableFilter});
    }

    /**
     * 2.检查是否有重复汇报类型的汇报关系(交集)
     *
     * @param datas 当前的操作记录
     */
    private ExtendedDataEntity[] checkSameReportType(ExtendedDataEntity[] datas) {
        // Returns the records allowed to go on to enabling. A record is kept only when no enabled
        // relation shares its role and reporting type and no other record in this batch does.
        // Records with an enabled counterpart are dropped here without a message. Example: records
        // A and B, both role R and type T, none enabled: both get an error and the result is
        // empty.
        Map<Long, ExtendedDataEntity> dataMaps = new HashMap<>(datas.length);
        // Sized for the worst case where every record is kept; the unused tail is trimmed off at
        // the end.
        ExtendedDataEntity[] newDatas = new ExtendedDataEntity[datas.length];
        Long[] relIds = new Long[datas.length];
        int count = 0;
        for (ExtendedDataEntity dataEntity : datas) {
            Long relId = dataEntity.getDataEntity().getLong(ID);
            relIds[count++] = relId;
            dataMaps.put(relId, dataEntity);
        }
        DynamicObject[] reportRels = getReportRelByIds(relIds);
        count = 0;
        for (DynamicObject reportRel: reportRels) {
            Long relId = reportRel.getLong(ID);
            String roleName = reportRel.getString(roleName_P);
            String reportTypeName = reportRel.getString(reportTypeName_P);
            // Only rows returned from storage are judged, so an entity whose id has no stored row
            // is left out of the result as well.
            if (!hasEnabled(reportRel)) {
                //若不存在已启用的数据，再检查之后是否有重复的数据
                if (hasSameTypeFromUnEnabled(reportRel, reportRels)) {
                    this.addErrorMessage(dataMaps.get(relId), roleName
                            + ResManager.loadKDString(" 有多条 ", "ReportRelationEnableValidator_3", "hrmp-haos-opplugin")
                            + reportTypeName + ResManager.loadKDString(" 汇报类型的数据，请手动确认要启用的数据", "ReportRelationEnableValidator_4",
                            "hrmp-haos-opplugin"));
                } else {
                    newDatas[count++] = dataMaps.get(relId);
                }
            }
        }
        // Trims the array to the kept count; a batch where everything was rejected or dropped
        // yields an empty array.
        return Arrays.copyOf(newDatas, count);
    }

    private DynamicObject[] getReportRelByIds(Long[] relIds) {
        // Loads role and reporting type ids with their names, which hasEnabled,
        // hasSameTypeFromUnEnabled and the error message in checkSameReportType read.
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(repsEntityNumber);
        QFilter idFilters = new QFilter(ID, "in", relIds);
        return serviceHelper.query(roleKey + "," + roleName_P + "," + parentKey + "," + reportTypeID
                + "," + reportTypeName, new QFilter[] {idFilters});
    }

    /**
     * 判断待启用的数据中，是否有同工作角色、同汇报类型的其他数据
     */
    private boolean hasSameTypeFromUnEnabled(DynamicObject reportRel, DynamicObject[] reportRels) {
        // Scans the whole batch, skipping the record's own id; the first other record with an
        // equal role id and reporting type id returns true. Long.equals compares values, so equal
        // ids from different rows still match.
        Long roleId = reportRel.getLong(roleKey);
        Long reportTypeId = reportRel.getLong(reportTypeID);
        Long reportId = reportRel.getLong(ID);
        for (DynamicObject report : reportRels) {
            Long otherRoleId = report.getLong(roleKey);
            Long otherReportTypeId = report.getLong(reportTypeID);
            Long otherReportId = report.getLong(ID);
            if (!reportId.equals(otherReportId) && roleId.equals(otherRoleId)
                    && reportTypeId.equals(otherReportTypeId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 4.检查是否有启用的同类型汇报关系
     * 
     * @param datas 当前的操作记录
     */
    private void checkSameTypeFromEnable(ExtendedDataEntity[] datas) {
        // Runs one query per record with an enable value of "1", so cost grows with batch size.
        for (ExtendedDataEntity dataEntity : datas) {
            DynamicObject reportRel = dataEntity.getDataEntity();

            Long reportRelId = reportRel.getLong(ID);

            // Records without a persisted id (null or 0, as on a first save) are skipped, since
            // there is no stored row to exclude from the search.
            if (reportRelId == null || reportRelId.equals(0L)) {
                continue;
            }
            // Role and type come from the submitted entity here, unlike the enable path, which
            // re-reads them from storage by id.
            Long roleId = reportRel.getLong(roleKey);
            Long reportTypeId = reportRel.getLong(reportTypeID);
            QFilter idFilter = new QFilter(ID, "!=", reportRelId);
            QFilter roleFilter = new QFilter("role", "=", roleId);
            QFilter typeFilter = new QFilter(reportType, "=", reportTypeId);
            QFilter enableFilter = new QFilter(enableString, "=", "1");

            String enable = reportRel.getString(enableString);

            // Only records whose submitted enable value is "1" are checked; a disabled or unset
            // record may share its role and type with an enabled one.
            if (HRStringUtils.equals(enable, "1")) {
                HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(repsEntityNumber);
                // The id filter excludes the record itself, so any hit is another enabled relation
                // with the same role and type, and the record gets a fatal error naming both.
                DynamicObject[] results = serviceHelper.query(ID,
                    new QFilter[] {idFilter, roleFilter, typeFilter, enableFilter});
                if (results.length > 0) {
                    String roleName = reportRel.getString(roleName_P);
                    String reportTypeName = reportRel.getString(reportTypeName_P);
                    this.addFatalErrorMessage(dataEntity, roleName
                        + ResManager.loadKDString(":该角色已有启用的 ", "ReportRelationEnableValidator_1", "hrmp-haos-opplugin")
                        + reportTypeName + ResManager.loadKDString(" 汇报类型的数据！", "ReportRelationEnableValidator_2",
                                "hrmp-haos-opplugin"));
                }
            }
        }
    }



    /**
     * Operation keys compared with getOperateKey, plus field paths of haos_reportingrelation;
     * ENABLE and enableString share the value "enable", one as an operation key and one as a field
     * name.
     */
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String ENABLE = "enable";
    private static final String DISABLE = "disable";
    private static final String SAVE = "save";
    private static final String DOCHANGE = "dochange";
    private static final String REVISE = "revise";
    /**
     * Role source type id compared with role.rolesourcetype.id to decide whether a role's position
     * must also be enabled.
     */
    private static final String POSITIONSRC = "1010";
    private static final String parentEnable = "parent.enable";
    private static final String enableString = "enable";
    private static final String reportType = "reportingtype";
    private static final String roleSourceTypeID = "role.rolesourcetype.id";
    private static final String POSITION = "position";
    private static final String roleEnable = "role.enable";
    private static final String parentKey = "parent.id";
    private static final String roleKey = "role.id";
    private static final String repsEntityNumber = "haos_reportingrelation";
    private static final String parentName = "parent.name";
    private static final String roleName_P = "role.name";
    private static final String roleCreateType = "role.createtype";
    private static final String reportTypeID = "reportingtype.id";
    private static final String reportTypeName = "reportingtype.name";
    private static final String reportTypeName_P = "reportingtype.name";


}
