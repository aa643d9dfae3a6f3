package com.bytedance.ee.permission

/** The permission service the share module hands out (SharePermissionModule.getPermissionService); no first-commit file calls a member of it. */
interface PermissionProvider
