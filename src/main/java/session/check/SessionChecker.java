/*
 * Declares a session check that reports success and a message through a callback.
 */
package session.check;

/**
 * session 检测。
 */
public interface SessionChecker {

    void checkSession(String session, SessionCheckCallback callback);

    interface SessionCheckCallback {
        void onResult(boolean isSuccess, String msg);
    }

}
