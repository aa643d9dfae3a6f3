// The workplace app center's HTTP method kinds.
package com.ss.android.appcenter.business.net.networkv2.base

/**
 * Only GET and POST exist, so no request can name any other method.
 */
enum class WPNetworkMethodType { GET, POST }
