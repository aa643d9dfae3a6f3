package com.ss.android.lark.profile.func.v3.userprofile.section

/** One piece of a profile's section tab (a cluster of the page): its key and its title. */
data class SectionPiece(val key: String, val title: String?)
