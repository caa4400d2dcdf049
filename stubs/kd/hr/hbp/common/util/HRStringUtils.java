// Stand-in for the HR base layer (kd.hr.hbp): null-safe string checks.
package kd.hr.hbp.common.util;

import java.util.Objects;

/**
 * 字符串工具
 */
public class HRStringUtils {

    public static boolean equals(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
