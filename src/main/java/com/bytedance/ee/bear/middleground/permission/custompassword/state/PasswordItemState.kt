package com.bytedance.ee.bear.middleground.permission.custompassword.state

/** Whether a password rule is met by the text typed so far. */
enum class PasswordItemState
