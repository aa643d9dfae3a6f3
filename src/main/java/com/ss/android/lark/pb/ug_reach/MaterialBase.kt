package com.ss.android.lark.pb.ug_reach

/** The reach material that a point event refers to (a message of the reach service). */
class MaterialBase
