/*
 * A single instance, built when the class loads, converts a server map of users by id into a fresh
 * map of chat users.
 */
package app.vc.common;

import com.bytedance.lark.pb.basic.v1.Chatter;

import java.util.HashMap;
import java.util.Map;

/** The meeting's view of the messenger: turns the users the server sends into the chat's users. */
public final class ServiceHolder {
    private static final ServiceHolder INSTANCE = new ServiceHolder();

    private ServiceHolder() {
    }

    public static ServiceHolder getService() {
        return INSTANCE;
    }

    /** The chat users of a server map of users by id; a null user stays out. */
    public Map<String, com.ss.android.lark.chat.entity.chatter.Chatter> fromPbChatterMap(Map<String, Chatter> chatters) {
        // Always a new map, so a null input gives an empty map and never null.
        Map<String, com.ss.android.lark.chat.entity.chatter.Chatter> result = new HashMap<>();
        if (chatters == null) {
            return result;
        }
        for (Map.Entry<String, Chatter> entry : chatters.entrySet()) {
            Chatter pb = entry.getValue();
            if (pb != null) {
                // The map key becomes the user's id, and only the tenant id and the avatar key are
                // taken from the server user.
                result.put(entry.getKey(), new com.ss.android.lark.chat.entity.chatter.Chatter(
                        entry.getKey(), pb.tenant_id, pb.avatar_key, null, false));
            }
        }
        return result;
    }
}
