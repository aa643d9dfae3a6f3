// The workplace app center's node parameters: a component's cache key is its
// component name, then '_' and the instance it stands for.
package com.ss.android.appcenter.engine.model;

public final class NodeParams {
    private NodeParams() {
    }

    public static String getComponentName(String originId) {
        if (originId == null) {
            return null;
        }
        // Cuts at the first '_': "card_3_x" gives "card", "_x" gives an empty name, and an id
        // without '_' comes back whole.
        int separator = originId.indexOf('_');
        return separator < 0 ? originId : originId.substring(0, separator);
    }
}
