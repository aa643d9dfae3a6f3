package com.bytedance.ee.bear.share.export

import java.io.Serializable

/** A role of an advanced-permission table that a share reaches; handed on in lists, no member read. */
class RenvilixShareRoleMember : Serializable
