package com.bytedance.ee.bear.secret

/** A running approval to change a document's secret level; handed on to the approval dialogs, no member read. */
class SecretApprovalInstanceModel
