package com.ss.android.lark.pb.compliance

/** Asks for the risk tags of the given resource tokens. */
data class MGetRendaNorByTokenRequest(val tokens: List<String>)

/** The risk tags of each token asked for. */
data class MGetRendaNorByTokenResponse(val riskTags: Map<String, List<String>> = emptyMap())
