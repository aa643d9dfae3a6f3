package com.bytedance.ee.bear.middleground.permission.custompassword.model

/** How strong a custom password is; NO while nothing has been typed. */
enum class PasswordLevel { NO }
