// Stand-in for the Cosmic platform (kd.bos): multi-language texts; it answers the text given.
package kd.bos.dataentity.resource;

/**
 * 多语言资源：返回原文（有参数时格式化）
 */
public class ResManager {

    public static String loadKDString(String text, String key, String project, Object... args) {
        // Gives the text back as is; the platform looks up a translation by key.
        return args.length == 0 ? text : String.format(text, args);
    }

    public static String loadResFormat(String text, String key, String project, Object... args) {
        return loadKDString(text, key, project, args);
    }
}
