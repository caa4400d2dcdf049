/*
 * Checks refusals of work-role save, enable, disable and future change by exact messages against
 * rows seeded in the org, history and team stores. Each test then confirms that nothing was
 * written or changed.
 */
package kd.hr.haos.opplugin.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Date;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.DataStore;

/**
 * 工作角色保存、启用、禁用校验
 */
class WorkRolesEnableValidatorTest extends OperationTestBase {

    /**
     * Enabled admin org 1 is shared by the tests that need a valid org.
     */
    private final DynamicObject adminOrg = DataStore.save("hbss_adminorg", row("id", 1L, "enable", "1"));

    @Test
    void saveRefusesANameUsedInTheOrg() {
        // Same name in the same org gives a refusal, and the store keeps only the seeded row.
        DataStore.save("haos_workroles", row("name", "出纳", "adminorg", adminOrg));
        assertRefused(run(new WorkRolesEnableOp(), "save", "haos_workroles", row("name", "出纳", "adminorg", adminOrg)),
            "当前行政组织下已存在相同名称的工作角色，请修改");
        assertEquals(1, DataStore.query("haos_workroles").size());
    }

    @Test
    void saveRefusesANameWaitingToTakeEffect() {
        // A pending history row (datastatus "0") named 会计 in org 1 blocks a new role of that name,
        // even though no live role has it.
        DataStore.save("haos_workroleshis", row("bo", 11L, "datastatus", "0", "name", "会计", "adminorg", adminOrg));
        assertRefused(run(new WorkRolesEnableOp(), "save", "haos_workroles", row("name", "会计", "adminorg", adminOrg)),
            "当前行政组织下已存在相同名称的待生效工作角色，请修改");
        assertEquals(0, DataStore.query("haos_workroles").size());
    }

    @Test
    void enableRefusedWhenTheOrgIsNotEnabled() {
        DataStore.save("hbss_adminorg", row("id", 2L, "enable", "2"));
        DataStore.save("haos_projteambase", row("id", 3L, "enable", "0"));
        DataStore.save("haos_virtteambase", row("id", 4L, "enable", "0"));
        // Each role points at an org id that exists in only one of the three seeded stores. The
        // admin org with enable "2" gives the "未启用" text, the team stores with "0" give "已禁用", and
        // each message is prefixed with the role number.
        DynamicObject[] roles = {
            DataStore.save("haos_workroles", row("number", "R1", "adminorg", row("id", 2L), "orgtype", row("id", 1010L))),
            DataStore.save("haos_workroles", row("number", "R2", "adminorg", row("id", 3L), "orgtype", row("id", 1020L))),
            DataStore.save("haos_workroles", row("number", "R3", "adminorg", row("id", 4L), "orgtype", row("id", 1030L)))};
        assertRefused(run(new WorkRolesEnableOp(), "enable", "haos_workroles", roles),
            "R1: 工作角色所属行政组织未启用，所选角色不可启用", "R2: 工作角色所属行政组织已禁用，所选角色不可启用",
            "R3: 工作角色所属行政组织已禁用，所选角色不可启用");
        for (DynamicObject role : roles) {
            // The roles were saved without enable, so a refused enable leaves it null.
            assertNull(stored("haos_workroles", role).getString("enable"));
        }
    }

    @Test
    void disableRefusedWhileAPersonHoldsTheRole() {
        DynamicObject role = DataStore.save("haos_workroles", row("number", "R1", "adminorg", adminOrg, "enable", "1"));
        // The relation for person 30 on role R1 is what makes the disable fail, and enable stays
        // "1".
        DataStore.save("haos_personrolerel", row("role", role, "person", row("id", 30L)));
        assertRefused(run(new WorkRolesEnableOp(), "disable", "haos_workroles", role),
            "R1: 工作角色下有生效中的人员，所选角色不能禁用");
        assertEquals("1", stored("haos_workroles", role).getString("enable"));
    }

    @Test
    void futureChangeRefusedWhileAnotherWaits() {
        DataStore.save("haos_workroles", row("id", 10L, "name", "出纳", "adminorg", adminOrg));
        // The pending change for role 10 starts 2027-03-01. The expected message wraps that date
        // in braces, unlike the position and reporting-relation messages, and the stored name
        // stays 出纳.
        DataStore.save("haos_workroleshis", row("bo", 10L, "datastatus", "0", "startdate", Date.valueOf("2027-03-01")));
        assertRefused(run(new WorkRolesEnableOp(), "save", "haos_workroles",
            row("id", 10L, "name", "会计", "adminorg", adminOrg, "startdate", daysFromNow(30))),
            "{2027-03-01}已有待生效的变更，不能再进行新的变更");
        assertEquals("出纳", stored("haos_workroles", row("id", 10L)).getString("name"));
    }
}
