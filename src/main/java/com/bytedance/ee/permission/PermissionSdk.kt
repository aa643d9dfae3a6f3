package com.bytedance.ee.permission

/** The share module's permission service: the documents' permission SDK as the share module hands it out. */
class PermissionSdk : PermissionProvider
