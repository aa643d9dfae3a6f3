// Stand-in for the workplace app center SDK's HTTP method kinds.
package com.ss.android.appcenter.business.net.networkv2.base

enum class WPNetworkMethodType { GET, POST }
