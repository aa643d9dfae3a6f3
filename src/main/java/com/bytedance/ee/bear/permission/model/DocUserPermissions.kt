package com.bytedance.ee.bear.permission.model

/** A user's permissions on a document; no first-commit file reads a field of it. */
class DocUserPermissions
