/*
 * Shared helpers for operation tests: a store cleared per instance, row building from name/value
 * pairs, running a plugin on any number of rows, and reading a row back by its id.
 */
package kd.hr.haos.opplugin.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.orm.DataStore;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.OperationServiceHelper;

/**
 * 测试基类：每个测试从空库开始，造行、执行操作、读回存储
 */
abstract class OperationTestBase {

    /**
     * JUnit creates one instance per test method, so each test starts on an empty store. Subclass
     * field initializers run after this clear, so their seeded rows survive.
     */
    OperationTestBase() {
        DataStore.clear();
    }

    /**
     * keyValues must alternate name and value, and a later pair with the same name overwrites an
     * earlier one.
     */
    static DynamicObject row(Object... keyValues) {
        DynamicObject row = new DynamicObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.set((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    static OperationResult run(AbstractOperationServicePlugIn plugIn, String operationKey, String entityNumber,
        DynamicObject... dataEntities) {
        // All rows go into one operation call, so the plugin sees them as one batch.
        return OperationServiceHelper.executeOperate(operationKey, entityNumber, dataEntities, plugIn);
    }

    /**
     * Gives null when no stored row has the same id, which is how deletion is checked.
     */
    static DynamicObject stored(String entityNumber, DynamicObject row) {
        return DataStore.query(entityNumber, new QFilter("id", "=", row.getPkValue())).stream().findFirst().orElse(null);
    }

    static Date daysFromNow(int days) {
        // The long literal makes the product long: 30 days gives 2592000000 ms, which overflows
        // int arithmetic (max 2147483647).
        return new Date(System.currentTimeMillis() + days * 86400000L);
    }

    /**
     * 操作被拒，且只给出这些提示
     */
    static void assertRefused(OperationResult result, String... messages) {
        // List equality means count and order of messages must match exactly, and any extra
        // message fails the test.
        assertEquals(Arrays.asList(messages), result.getMessages());
    }
}
