// Stand-in for the maker's common utility SDK's network client check.
package com.bytedance.common.utility;

public final class NetworkClientUtils {

    private NetworkClientUtils() {
    }

    public static boolean hasNotSetNetworkClient() {
        return NetworkClient.getDefault() == null;
    }
}
