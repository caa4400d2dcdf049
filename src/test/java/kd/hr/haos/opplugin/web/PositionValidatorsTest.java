/*
 * Checks each refusal of position save, change, enable and disable by its exact messages, then
 * confirms that the refused rows kept their stored state. Every position is built from one default
 * set of valid fields, with overrides.
 */
package kd.hr.haos.opplugin.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;

import org.junit.jupiter.api.Test;

import com.google.common.collect.ObjectArrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.DataStore;

/**
 * 岗位保存、启用、禁用校验
 */
class PositionValidatorsTest extends OperationTestBase {

    /**
     * Admin org 1 is established 2020-01-01, the date the establishment-date check compares
     * against.
     */
    private final DynamicObject adminOrg = DataStore.save("hbss_adminorg",
        row("id", 1L, "enable", "1", "establishmentdate", Date.valueOf("2020-01-01")));

    private DynamicObject position(Object... keyValues) {
        // The overrides are appended after the defaults, so they win; for example position("name",
        // "出纳岗") stores 出纳岗.
        return row(ObjectArrays.concat(new Object[] {"name", "会计岗", "adminorg", adminOrg, "rolename", "会计", "roletype", "1"},
            keyValues, Object.class));
    }

    @Test
    void saveNeedsRoleNameAndRoleType() {
        // The first row is valid and saved, while the second, with an empty role name and a null
        // role type, gets both messages. This shows that "" counts as missing, and the store holds
        // 1 row.
        assertRefused(run(new PositionSaveOp(), "save", "haos_position", position("name", "出纳岗", "rolename", "出纳"),
            position("rolename", "", "roletype", null)), "请填写角色名称", "请填写角色类别");
        assertEquals(1, DataStore.query("haos_position").size());
    }

    @Test
    void saveRefusesARoleNameUsedInTheAdminOrg() {
        // A work role named 会计 already exists in admin org 1, so a new position with role name 会计
        // in that org is refused.
        DataStore.save("haos_workroles", row("name", "会计", "adminorg", adminOrg, "position", row("id", 99L)));
        assertRefused(run(new PositionSaveOp(), "save", "haos_position", position()), "角色名称重复，请修改后再保存！");
        assertTrue(DataStore.query("haos_position").isEmpty());
    }

    @Test
    void saveRefusesAnEstablishmentDateBeforeTheAdminOrgs() {
        // 2019-12-31 is one day before the org's 2020-01-01, and the message quotes the org date.
        assertRefused(run(new PositionSaveOp(), "save", "haos_position",
            position("establishmentdate", Date.valueOf("2019-12-31"))), "岗位设立日期请选择行政组织成立日期2020-01-01之后的日期");
        assertTrue(DataStore.query("haos_position").isEmpty());
    }

    @Test
    void changeRefusedWhileAnotherWaitsToTakeEffect() {
        DataStore.save("haos_position", position("id", 7L));
        // A history row for position 7 with datastatus "0" and bsed 2027-01-01 is the change
        // already waiting. The message quotes that bsed date, and the stored name stays 会计岗.
        DataStore.save("haos_positionhis", row("bo", 7L, "datastatus", "0", "bsed", Date.valueOf("2027-01-01")));
        assertRefused(run(new PositionSaveOp(), "dochange", "haos_position",
            position("id", 7L, "name", "出纳岗", "effdt", daysFromNow(30))), "2027-01-01已有待生效的变更，不能再进行新的变更");
        assertEquals("会计岗", stored("haos_position", row("id", 7L)).getString("name"));
    }

    @Test
    void enabledMainPersonInChargeRoleStaysMainPersonInCharge() {
        // Work role 8 is enabled and main person in charge. Saving its position with
        // mainpeoincharge false is refused, and the stored flag stays true.
        DynamicObject workRole = DataStore.save("haos_workroles", row("id", 8L, "mainpeoincharge", true, "enable", "1"));
        DataStore.save("haos_position", position("id", 7L, "workrole", workRole, "mainpeoincharge", true));
        assertRefused(run(new PositionSaveOp(), "save", "haos_position",
            position("id", 7L, "workrole", workRole, "mainpeoincharge", false)), "启用中的主负责人角色不可更改为非主负责人！");
        assertTrue(stored("haos_position", row("id", 7L)).getBoolean("mainpeoincharge"));
    }

    @Test
    void enableRefusedWhenTheAdminOrgIsDisabled() {
        DynamicObject position = DataStore.save("haos_position",
            position("adminorg", row("id", 2L, "enable", "0"), "enable", "0"));
        assertRefused(run(new PositionSaveOp(), "enable", "haos_position", position), "当前岗位所属行政组织已禁用，不可启用！");
        assertEquals("0", stored("haos_position", position).getString("enable"));
    }

    @Test
    void disableRefusedWithAnEnabledChildPositionOrAnEmployee() {
        DynamicObject position = DataStore.save("haos_position", position("id", 7L, "enable", "1"));
        // Both causes are present, the enabled child and a primary employee with businessstatus 1,
        // and both messages come back in one refusal in that order.
        DataStore.save("haos_position", position("parent", position, "enable", "1"));
        DataStore.save("haos_positionemplist", row("position", position, "isprimary", true, "businessstatus", "1"));
        assertRefused(run(new PositionDisableOp(), "disable", "haos_position", position),
            "存在已启用的下级岗位，不能禁用！", "当前岗位下还有在职员工，不能禁用！");
        assertEquals("1", stored("haos_position", position).getString("enable"));
    }
}
