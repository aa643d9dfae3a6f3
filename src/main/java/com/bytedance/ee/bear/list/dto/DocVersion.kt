package com.bytedance.ee.bear.list.dto

/** The version of a document's permission model, as the permission settings read it. */
data class DocVersion(val version: Int)
