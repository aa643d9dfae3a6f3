/*
 * Keeps one process-wide session key made of the current time in milliseconds and the app id,
 * joined by the file separator.
 */
package session;

import com.norriren.framework.utils.AppInfoUtils2;

import java.io.File;

public class SessionKey {

    private String key;

    private SessionKey() {
        key = generateKey();
    }

    private String generateKey() {
        return System.currentTimeMillis() + File.separator + AppInfoUtils2.getAppId();
    }

    public static SessionKey getInstance() {
        return Holder.instance;
    }

    public void renewKey() {
        key = generateKey();
    }

    /**
     * The holder class is loaded on the first getInstance call, which gives lazy, thread-safe
     * creation.
     */
    private static final class Holder {
        private static final SessionKey instance = new SessionKey();
    }
}
