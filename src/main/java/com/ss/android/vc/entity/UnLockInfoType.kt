package com.ss.android.vc.entity

/** Which AI information of a meeting an unlock request asks for. */
enum class UnLockInfoType
