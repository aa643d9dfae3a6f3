/*
 * These are aliases, not new types. AdminCheckSpi here is the Java one with getIdentify(), not the
 * permission.spi one.
 */
package permission.api

/** The permission SDK's callbacks and check service type, as the SDK's implementation names them. */
typealias PermissionCallback = permission.spi.PermissionCallback

typealias PermissionCallback2 = permission.spi.PermissionCallback2

typealias ErrorCallback = permission.spi.ErrorCallback

typealias AdminCheckSpi = permcheck.AdminCheckSpi
