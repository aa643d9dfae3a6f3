package com.ss.android.vc.entity

/** Where a documents query comes from (the caller that searches). */
enum class QuerySource
