package com.bytedance.lark.pb.search.v2

/** The icon before an extra info block: its image key and colour token. */
class ExtraInfoBlockIcon(val icon_key: String? = null, val color: String? = null)
