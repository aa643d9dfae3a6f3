// Stand-in for the maker's common utility SDK's network client slot: the client that the push
// SDK sends its requests through, set once by the program.
package com.bytedance.common.utility;

public abstract class NetworkClient {

    private static volatile NetworkClient defaultClient;

    public static NetworkClient getDefault() {
        return defaultClient;
    }

    public static void setDefault(NetworkClient client) {
        defaultClient = client;
    }
}
