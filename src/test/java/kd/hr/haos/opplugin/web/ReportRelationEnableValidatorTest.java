/*
 * Checks refusals of reporting-relation save, enable, disable and change by exact messages, then
 * confirms stored enable values stayed put. Messages embed the role name 经理 and the type name 业务汇报
 * from the shared rows below.
 */
package kd.hr.haos.opplugin.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.DataStore;

/**
 * 汇报关系保存、启用、禁用、变更校验
 */
class ReportRelationEnableValidatorTest extends OperationTestBase {

    private final DynamicObject role = row("id", 5L, "name", "经理", "enable", "1");

    private final DynamicObject businessType = row("id", 1020L, "name", "业务汇报");

    /**
     * Each call saves a new relation for role 5 and type 1020 with the given enable value.
     */
    private DynamicObject relation(String enable) {
        return DataStore.save("haos_reportingrelation", row("role", role, "reportingtype", businessType, "enable", enable));
    }

    @Test
    void enableRefusedWhenRoleParentOrPositionIsNotEnabled() {
        DataStore.save("hbss_position", row("id", 50L, "enable", "0"));
        // Role enable "0" and parent enable "2" are both refused, and the three messages come back
        // in the order role, parent, position. The position message ends without "！", and the
        // exact text must match.
        DynamicObject relation = DataStore.save("haos_reportingrelation", row("enable", "0", "reportingtype", businessType,
            "role", row("id", 5L, "name", "经理", "enable", "0", "rolesourcetype", row("id", 1010L)),
            "parent", row("id", 6L, "name", "总监", "enable", "2"), "position", row("id", 50L, "name", "经理岗")));
        assertRefused(run(new ReportRelationEnableOp(), "enable", "haos_reportingrelation", relation),
            "工作角色【经理】未启用，请启用后再试！", "上级角色【总监】未启用，请启用后再试！", "岗位【经理岗】未启用，请启用后再试");
        assertEquals("0", stored("haos_reportingrelation", relation).getString("enable"));
    }

    @Test
    void enableRefusesTwoOfTheSameRoleAndType() {
        DynamicObject first = relation("0");
        DynamicObject second = relation("0");
        String message = "经理 有多条 业务汇报 汇报类型的数据，请手动确认要启用的数据";
        // Two new relations with the same role and type in one batch each get the message, and
        // neither is enabled.
        assertRefused(run(new ReportRelationEnableOp(), "enable", "haos_reportingrelation", first, second), message, message);
        assertEquals("0", stored("haos_reportingrelation", first).getString("enable"));
        assertEquals("0", stored("haos_reportingrelation", second).getString("enable"));
    }

    @Test
    void enableLeavesOutARoleThatHasAnEnabledRelationOfTheType() {
        // An enabled relation already exists for role 5 and type 1020, so second is left out
        // without any message: the run still succeeds, second stays "0" and other, for role 6, is
        // enabled.
        relation("1");
        DynamicObject second = relation("0");
        DynamicObject other = DataStore.save("haos_reportingrelation", row("role", row("id", 6L, "enable", "1"),
            "reportingtype", businessType, "enable", "0"));
        assertTrue(run(new ReportRelationEnableOp(), "enable", "haos_reportingrelation", second, other).isSuccess());
        assertEquals("0", stored("haos_reportingrelation", second).getString("enable"));
        assertEquals("1", stored("haos_reportingrelation", other).getString("enable"));
    }

    @Test
    void saveRefusedWhenAnotherEnabledRelationHasTheRoleAndType() {
        relation("1");
        DynamicObject second = relation("0");
        // The incoming row reuses second's id with enable "1". It clashes with the already enabled
        // first relation, and the message has the form name:text.
        assertRefused(run(new ReportRelationEnableOp(), "save", "haos_reportingrelation",
            row("id", second.getPkValue(), "role", role, "reportingtype", businessType, "enable", "1")),
            "经理:该角色已有启用的 业务汇报 汇报类型的数据！");
        assertEquals("0", stored("haos_reportingrelation", second).getString("enable"));
    }

    @Test
    void disableRefusedForAPositionRolesAdministrativeRelation() {
        DynamicObject relation = DataStore.save("haos_reportingrelation", row("enable", "1",
            "role", row("id", 5L, "createtype", "2"), "reportingtype", row("id", 1010L)));
        assertRefused(run(new ReportRelationEnableOp(), "disable", "haos_reportingrelation", relation),
            "岗位角色的行政汇报关系不可禁用");
        assertEquals("1", stored("haos_reportingrelation", relation).getString("enable"));
    }

    @Test
    void changeRefusedWhileAnotherWaitsToTakeEffect() {
        DynamicObject relation = relation("0");
        DataStore.save("haos_reportrelhis", row("bo", relation.getPkValue(), "datastatus", "0",
            "bsed", Date.valueOf("2027-02-01")));
        // The batch also carries one new relation("0"), yet only one message is expected, so only
        // the id-matched row with a pending history entry is refused. Its enabledate stays null.
        assertRefused(run(new ReportRelationEnableOp(), "dochange", "haos_reportingrelation", relation("0"),
            row("id", relation.getPkValue(), "enabledate", daysFromNow(30))), "2027-02-01已有待生效的变更，不能再进行新的变更");
        assertNull(stored("haos_reportingrelation", relation).getDate("enabledate"));
    }
}
