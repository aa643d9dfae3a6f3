package com.valreria.reach.api

/** Who asked for a reach: a server command or the client's bridge. */
enum class ReachRequestSource { SERVER_CMD, CLIENT_BRIDGE }
