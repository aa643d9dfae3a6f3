// Stand-in for the web/lynx bridge SDK's platform kinds (com.bytedance.ies.xbridge): which kind of
// page a bridge call came from.
package com.bytedance.ies.xbridge;

public enum XBridgePlatformType {
    ALL, WEB, LYNX, RN
}
