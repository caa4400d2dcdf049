// Stand-in for the HR base layer (kd.hr.hbp): null-safe date formatting and day comparison.
package kd.hr.hbp.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具：日期为空时不报错
 */
public class HRDateTimeUtils {

    public static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    public static String formatDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * a 的日期是否早于 b 的日期
     */
    public static boolean dayBefore(Date a, Date b) {
        return a != null && b != null && formatDate(a).compareTo(formatDate(b)) < 0;
    }
}
