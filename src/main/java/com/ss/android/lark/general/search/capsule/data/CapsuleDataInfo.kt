package com.ss.android.lark.general.search.capsule.data

/** One capsule (a quick filter chip) under the search box. */
class CapsuleDataInfo
