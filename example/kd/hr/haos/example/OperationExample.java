/*
 * Saves an admin org, two work roles and one person-role relation into DataStore, then runs real
 * operation plugins through OperationServiceHelper and prints each result with the row read back.
 * The runs share these rows and depend on their order: the relation saved first gives the save run
 * an old state to copy into history, and that relation still points at the clerk role when the
 * role is disabled last.
 */
package kd.hr.haos.example;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.orm.DataStore;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.hr.haos.opplugin.web.CheckIsSysPreSetOp;
import kd.hr.haos.opplugin.web.PersonRolerelSaveOp;
import kd.hr.haos.opplugin.web.WorkRolesEnableOp;

/**
 * 示例：代替平台放入几行数据，用真实插件执行操作并打印结果
 */
public class OperationExample {

    public static void main(String[] args) {
        DynamicObject adminOrg = row(1L, "name", "总部", "enable", "1");
        DataStore.save("hbss_adminorg", adminOrg);
        DataStore.save("haos_workroles", row(10L, "name", "预置角色", "issyspreset", true, "adminorg", adminOrg));
        DynamicObject clerk = DataStore.save("haos_workroles",
            row(11L, "name", "出纳", "number", "R011", "enable", "0", "adminorg", adminOrg));
        // Relation 20 with person 31's predecessor, person 30, and index 1 is the state the later
        // save copies into haos_personrolerelhis before person 31 and index 2 replace it.
        DataStore.save("haos_personrolerel", row(20L, "role", clerk, "person", row(30L), "index", 1));

        // Only the id is passed, and the stored row 10 is the one marked issyspreset.
        run("删除预置工作角色", new CheckIsSysPreSetOp(), "delete", "haos_workroles", row(10L));
        run("启用工作角色", new WorkRolesEnableOp(), "enable", "haos_workroles", clerk);
        run("保存人员角色关系", new PersonRolerelSaveOp(), "save", "haos_personrolerel",
            row(20L, "role", clerk, "person", row(31L), "index", 2));
        System.out.println("历史: " + DataStore.query("haos_personrolerelhis"));
        run("禁用有人员的工作角色", new WorkRolesEnableOp(), "disable", "haos_workroles", clerk);
    }

    private static void run(String title, AbstractOperationServicePlugIn plugIn, String operationKey, String entityNumber,
        DynamicObject dataEntity) {
        OperationResult result = OperationServiceHelper.executeOperate(operationKey, entityNumber,
            new DynamicObject[] {dataEntity}, plugIn);
        System.out.println(title + ": " + (result.isSuccess() ? "成功" : "失败 " + result.getMessages()));
        // Reading back by primary key shows the effect: after a refused delete the row is still
        // listed, and after an accepted one nothing is.
        System.out.println("  存储: " + DataStore.query(entityNumber, new QFilter("id", "=", dataEntity.getPkValue())));
    }

    /**
     * values must alternate property name and value; an odd length throws
     * ArrayIndexOutOfBoundsException at values[i + 1].
     */
    private static DynamicObject row(Long id, Object... values) {
        DynamicObject row = new DynamicObject();
        row.set("id", id);
        for (int i = 0; i < values.length; i += 2) {
            row.set((String) values[i], values[i + 1]);
        }
        return row;
    }
}
