package com.bytedance.ee.bear.middleground.permission.export.permsdk.model

/** The user's own permission on the checked file, handed to a check beside the request: its code and the permission model it came from. */
class UserPermissionEntity(val permissionCode: Int, val userPermission: Any?)
