// Stand-in for the RTC engine's local proxy kinds.
package com.ss.android.vc.irtc;

public enum LocalProxyType { SOCKS5, HTTP_TUNNEL }
