// Stand-in for the RTC engine's local proxy errors.
package com.ss.android.vc.irtc;

public enum LocalProxyError { OK, SOCKS5_AUTH_FAILED, HTTP_TUNNEL_FAILED }
