package permission.cache

/** The permission SDK's helpers (reports, offline permission, default deny source), as the SDK's implementation names them. */
typealias PermissionSdkHelper = PermissionSdkUtils
