// Stand-in for the Cosmic platform (kd.bos): user settings; there are none here, so every user has yyyy-MM-dd.
package kd.bos.servicehelper.inte;

/**
 * 国际化服务
 */
public class InteServiceHelper {

    public static String getDateFormat(Long userId) {
        // Fixed for every user; the platform returns the user's own format.
        return "yyyy-MM-dd";
    }
}
