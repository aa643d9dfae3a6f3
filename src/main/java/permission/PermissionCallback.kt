/*
 * Implementers get one boolean, true when the permission was granted.
 */
package permission

/** Hears whether a runtime permission the app asked for was granted. */
interface PermissionCallback {
    fun onResult(isGranted: Boolean)
}
