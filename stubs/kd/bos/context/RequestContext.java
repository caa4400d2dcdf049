// Stand-in for the Cosmic platform (kd.bos): the request context; no sign-in here, the user is user 1.
package kd.bos.context;

/**
 * 请求上下文
 */
public class RequestContext {

    private static final RequestContext CONTEXT = new RequestContext();

    public static RequestContext get() {
        return CONTEXT;
    }

    public String getUserId() {
        // Always "1" here; the platform returns the signed-in user's id.
        return "1";
    }
}
