/*
 * Lets the drive module ask the host app one yes-or-no question about the host.
 */
package drive

/** What the drive module asks of the host app: whether the signed-in user is on the primary host. */
interface IDriveModuleDependency {
    fun isPrimaryHost(): Boolean
}
