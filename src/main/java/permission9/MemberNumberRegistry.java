/*
 * Keeps a concurrent map from each listener to one key and pushes a member number to every
 * listener whose key equals the one given. register replaces a listener's earlier key, or removes
 * the listener when the key is null or empty. notifyMembers does nothing for a null or empty key,
 * so such keys never reach anyone.
 */
package permission9;

import callbacks2.MemberNumberListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class MemberNumberRegistry {

    private final Map<MemberNumberListener, String> keyByListener = new ConcurrentHashMap<>();

    void notifyMembers(String key, int memberNumber) {
        if (key != null) {
            if (key.isEmpty()) {
                return;
            }
            for (Map.Entry<MemberNumberListener, String> listener : keyByListener.entrySet()) {
                if (key.equals(listener.getValue())) {
                    listener.getKey().notifyMemberNumber(memberNumber);
                }
            }
        }
    }

    void register(String key, MemberNumberListener listener) {
        if (listener == null) {
            return;
        }
        if (key != null) {
            if (!key.isEmpty()) {
                keyByListener.put(listener, key);
                return;
            }
        }
        keyByListener.remove(listener);
    }

    void unregister(MemberNumberListener listener) {
        if (listener == null) {
            return;
        }
        keyByListener.remove(listener);
    }
}
