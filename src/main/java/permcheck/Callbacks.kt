/*
 * Both names are aliases for the permission.spi interfaces themselves, not new types.
 */
package permcheck

/** The permission SDK's callbacks, as the compliance check service names them. */
typealias PermissionCallback = permission.spi.PermissionCallback

typealias PermissionCallback2 = permission.spi.PermissionCallback2
