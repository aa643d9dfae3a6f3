/*
 * Plain holder for a local proxy's type, IP address, port and credentials.
 */
package rtc2;

import com.ss.android.vc.irtc.LocalProxyType;

public class ProxyInfo {
    public LocalProxyType type;
    public String ip;
    public int port;
    public String username;
    public String password;
}
