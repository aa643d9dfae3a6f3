// Stand-in for the maker's default network client; no server is reachable here, so it sends
// nothing (no member of it is called by the program).
package com.bytedance.common.network;

import com.bytedance.common.utility.NetworkClient;

public class DefaultNetWorkClient extends NetworkClient {
}
