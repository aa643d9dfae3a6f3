package com.bytedance.ee.bear.middleground.permission.secret

/** The approval definition a change of secret level goes through; handed on to the approval dialogs, no member read. */
class SecretApprovalDefModel
