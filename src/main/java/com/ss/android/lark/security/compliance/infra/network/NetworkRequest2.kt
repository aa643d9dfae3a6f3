package com.ss.android.lark.security.compliance.infra.network

/**
 * A request of the security and compliance code: where it goes and how.
 */
class NetworkRequest2(val host: String, val path: String, val method: String)
