/*
 * Installs a DefaultNetWorkClient as the default network client, but only when none has been set,
 * so an earlier client stays.
 */
package push.offline;

import com.bytedance.common.network.DefaultNetWorkClient;
import com.bytedance.common.utility.NetworkClient;
import com.bytedance.common.utility.NetworkClientUtils;

public class NetworkClientInit {
    public static void initNetworkClient() {
        if (NetworkClientUtils.hasNotSetNetworkClient()) {
            NetworkClient.setDefault(new DefaultNetWorkClient());
        }
    }
}
