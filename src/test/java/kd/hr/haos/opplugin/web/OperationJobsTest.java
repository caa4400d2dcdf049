/*
 * Runs each operation plugin once along its main path and checks what reaches DataStore. Each test
 * seeds rows, calls run with an operation key and entity number, and then reads back through
 * stored or DataStore.query. Refusals are checked through the exact message list, and the
 * read-back confirms that refused rows were left unchanged.
 */
package kd.hr.haos.opplugin.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.orm.DataStore;
import kd.hr.haos.opplugin.web.project.HAOSProjectRolesEnableOp;
import kd.hr.haos.opplugin.web.project.HAOSProjectRolesSaveOp;
import kd.hr.haos.opplugin.web.projectteam.HAOSProjRoleCptRelationOp;
import kd.hr.haos.opplugin.web.projectteam.HAOSProjRoleCptRelationSaveOp;
import kd.hr.haos.opplugin.web.projectteam.HAOSProjTeamChangeSaveOp;
import kd.hr.haos.opplugin.web.projectteam.HAOSProjTeamCoopRelDataSaveOp;
import kd.hr.haos.opplugin.web.projectteam.HAOSProjTeamDeleteOp;
import kd.hr.haos.opplugin.web.projectteam.HAOSProjTeamDiscardConfirmOp;
import kd.hr.haos.opplugin.web.projectteam.HAOSProjTeamDiscardOp;
import kd.hr.haos.opplugin.web.projectteam.HAOSProjTeamEnableOp;
import kd.hr.haos.opplugin.web.projectteam.HAOSProjTeamSaveOp;
import kd.hr.haos.opplugin.web.projectteam.HAOSTeamCoopRelDataSaveOp;

/**
 * 每个操作插件的主流程：经平台执行后读回存储
 */
class OperationJobsTest extends OperationTestBase {

    /**
     * Field initializers run after the base constructor clears the store, so each test instance
     * starts with admin org 1, enabled and established 2020-01-01.
     */
    private final DynamicObject adminOrg = DataStore.save("hbss_adminorg",
        row("id", 1L, "enable", "1", "establishmentdate", Date.valueOf("2020-01-01")));

    @Test
    void adminOrgPlanSaveWritesThePlan() {
        // The plan has no id, so stored() finds it only if the save gave this same object an id.
        DynamicObject plan = row("name", "2026 方案");
        assertTrue(run(new AdminOrgPlanSaveOp(), "save", "haos_adminorgplan", plan).isSuccess());
        assertEquals("2026 方案", stored("haos_adminorgplan", plan).getString("name"));
    }

    @Test
    void presetDataIsNotDeleted() {
        DynamicObject preset = DataStore.save("haos_workroles", row("issyspreset", true));
        DynamicObject own = DataStore.save("haos_workroles", row("issyspreset", false));
        // Both rows go into one run, and only the preset one is refused: the refusal is per row,
        // and own is still deleted.
        assertRefused(run(new CheckIsSysPreSetOp(), "delete", "haos_workroles", preset, own), "不可删除系统预置数据！");
        assertNotNull(stored("haos_workroles", preset));
        assertNull(stored("haos_workroles", own));
    }

    @Test
    void presetDataIsNotUnaudited() {
        // The incoming row carries only id and status A, so the refusal must come from the stored
        // row, whose status stays C.
        DataStore.save("haos_workroles", row("id", 10L, "issyspreset", true, "status", "C"));
        assertRefused(run(new CheckIsSysPreSetOp(), "unaudit", "haos_workroles", row("id", 10L, "status", "A")),
            "不可反审核系统预置数据！");
        assertEquals("C", stored("haos_workroles", row("id", 10L)).getString("status"));
    }

    @Test
    void relationFromEmployeeFileOnPositionRoleIsNotDeleted() {
        // Only a relation with source erfile whose role has createtype "2" is kept; otherRole
        // fails the createtype test and manual fails the source test. Both are deleted. The
        // message embeds the position name, and its trailing space must match.
        DynamicObject positionRole = row("id", 5L, "createtype", "2", "position", row("name", "会计岗"));
        DynamicObject fromFile = DataStore.save("haos_personrolerel", row("source", "erfile", "role", positionRole));
        DynamicObject otherRole = DataStore.save("haos_personrolerel",
            row("source", "erfile", "role", row("id", 6L, "createtype", "1")));
        DynamicObject manual = DataStore.save("haos_personrolerel", row("source", "manual", "role", positionRole));
        assertRefused(run(new PersonRoleRelDeleteOp(), "delete", "haos_personrolerel", fromFile, otherRole, manual),
            "当前人员仍在岗位【会计岗】下任职，不能失效 ");
        assertNotNull(stored("haos_personrolerel", fromFile));
        assertNull(stored("haos_personrolerel", otherRole));
        assertNull(stored("haos_personrolerel", manual));
    }

    @Test
    void personRoleRelSaveKeepsTheOldStateInHistory() {
        // Stored state is person 30 and index 1, and the save brings person 31 and index 2.
        // History must hold person 30, bo 20 and the new index 2, while the live row holds person
        // 31.
        DataStore.save("haos_personrolerel", row("id", 20L, "person", row("id", 30L), "index", 1));
        DynamicObject changed = row("id", 20L, "person", row("id", 31L), "index", 2);
        assertTrue(run(new PersonRolerelSaveOp(), "save", "haos_personrolerel", changed).isSuccess());
        assertEquals(31L, stored("haos_personrolerel", changed).getLong("person.id"));
        List<DynamicObject> history = DataStore.query("haos_personrolerelhis");
        assertEquals(1, history.size());
        assertEquals(30L, history.get(0).getLong("person.id"));
        assertEquals(20L, history.get(0).getLong("bo"));
        assertEquals(2, history.get(0).getInt("index"));
    }

    @Test
    void positionDeleteRemovesThePosition() {
        DynamicObject position = DataStore.save("haos_position", row("name", "会计岗"));
        assertTrue(run(new PositionDeleteOp(), "delete", "haos_position", position).isSuccess());
        assertNull(stored("haos_position", position));
    }

    @Test
    void positionSaveEnableAndDisableWriteThePosition() {
        // The establishment date 2021-01-01 is later than the admin org's 2020-01-01, so the date
        // check passes.
        DynamicObject position = row("name", "会计岗", "adminorg", adminOrg, "rolename", "会计", "roletype", "1",
            "establishmentdate", Date.valueOf("2021-01-01"));
        assertTrue(run(new PositionSaveOp(), "save", "haos_position", position).isSuccess());
        // Enable runs through PositionSaveOp, while disable needs PositionDisableOp.
        assertTrue(run(new PositionSaveOp(), "enable", "haos_position", position).isSuccess());
        assertEquals("1", stored("haos_position", position).getString("enable"));
        assertTrue(run(new PositionDisableOp(), "disable", "haos_position", position).isSuccess());
        assertEquals("0", stored("haos_position", position).getString("enable"));
    }

    @Test
    void reportRelationSaveEnableAndDisableWriteTheRelation() {
        // Role and parent are both enabled, so enable is not refused. The same object is reused
        // across steps, so every step reads back the same stored row.
        DynamicObject relation = row("role", row("id", 5L, "enable", "1"), "parent", row("id", 6L, "enable", "1"),
            "reportingtype", row("id", 1020L));
        // Each pair is an operation key and the expected enable value afterwards: save leaves it
        // unset (null), enable gives "1", disable gives "0".
        for (String[] step : new String[][] {{"save", null}, {"enable", "1"}, {"disable", "0"}}) {
            assertTrue(run(new ReportRelationEnableOp(), step[0], "haos_reportingrelation", relation).isSuccess());
            assertEquals(step[1], stored("haos_reportingrelation", relation).getString("enable"));
        }
    }

    @Test
    void workRoleSaveEnableAndDisableWriteTheRole() {
        DynamicObject role = row("name", "出纳", "adminorg", adminOrg);
        // dovalidate, like save, must leave enable unset.
        for (String[] step : new String[][] {{"save", null}, {"dovalidate", null}, {"enable", "1"}, {"disable", "0"}}) {
            assertTrue(run(new WorkRolesEnableOp(), step[0], "haos_workroles", role).isSuccess());
            assertEquals(step[1], stored("haos_workroles", role).getString("enable"));
        }
    }

    @Test
    void projectRolesAreSavedAndEnabledAsWorkRoles() {
        DynamicObject role = row("name", "项目经理");
        assertTrue(run(new HAOSProjectRolesSaveOp(), "save", "haos_projectroles", role).isSuccess());
        assertTrue(run(new HAOSProjectRolesEnableOp(), "enable", "haos_projectroles", role).isSuccess());
        // The project role is read back from haos_workroles, not haos_projectroles.
        assertEquals("1", stored("haos_workroles", role).getString("enable"));
    }

    @Test
    void projectTeamReportingRelationsAreWrittenAsReportingRelations() {
        DynamicObject saved = row("role", row("id", 5L));
        assertTrue(run(new HAOSProjRoleCptRelationSaveOp(), "save", "haos_projrolecptrel", saved).isSuccess());
        assertTrue(run(new HAOSProjRoleCptRelationOp(), "disable", "haos_projrolecptrel", saved).isSuccess());
        // The disabled relation is read from haos_reportingrelation, not haos_projrolecptrel.
        assertEquals("0", stored("haos_reportingrelation", saved).getString("enable"));
    }

    @Test
    void projectTeamOperationsWriteTheTeamBase() {
        // Each step's key doubles as the team name, so the stored name shows which step wrote the
        // row. Runs target haos_projteam, but rows are read from haos_projteambase.
        Object[][] steps = {{new HAOSProjTeamSaveOp(), "save"}, {new HAOSProjTeamChangeSaveOp(), "save"},
            {new HAOSProjTeamEnableOp(), "enable"}, {new HAOSProjTeamDiscardOp(), "discard"},
            {new HAOSProjTeamDiscardConfirmOp(), "discardconfirm"}};
        for (Object[] step : steps) {
            DynamicObject team = row("name", step[1]);
            assertTrue(run((AbstractOperationServicePlugIn) step[0], (String) step[1], "haos_projteam", team).isSuccess());
            assertEquals(step[1], stored("haos_projteambase", team).getString("name"));
        }
        // The team is seeded directly into haos_projteambase, and a delete on haos_projteam must
        // remove it there.
        DynamicObject team = DataStore.save("haos_projteambase", row("name", "废弃团队"));
        assertTrue(run(new HAOSProjTeamDeleteOp(), "delete", "haos_projteam", team).isSuccess());
        assertNull(stored("haos_projteambase", team));
    }

    @Test
    void teamCooperationRelationsStartNotBeforeTheirTeam() {
        // The team starts 2026-01-10: early starts one day before and is refused, while later
        // starts the same day and is saved, so an equal date is allowed.
        DynamicObject team = DataStore.save("haos_projteambase", row("startdate", Date.valueOf("2026-01-10")));
        for (AbstractOperationServicePlugIn plugIn : new AbstractOperationServicePlugIn[] {
            new HAOSProjTeamCoopRelDataSaveOp(), new HAOSTeamCoopRelDataSaveOp()}) {
            DynamicObject early = row("orgteam", team, "startdate", Date.valueOf("2026-01-09"));
            DynamicObject later = row("orgteam", team, "startdate", Date.valueOf("2026-01-10"));
            // Both rows go in one run, so the result is a failure overall even though later is
            // stored.
            OperationResult result = run(plugIn, "save", "haos_teamcooprel", early, later);
            assertFalse(result.isSuccess());
            assertTrue(result.getMessages().get(0).contains("项目团队"));
            // early still has id 0, the value an id-less row reads as, so it was never saved.
            assertEquals(0L, early.getLong("id"));
            assertNotNull(stored("haos_teamcooprel", later));
        }
    }
}
