/*
 * Only the key is required; all handling methods belong to implementations.
 */
package galbetra

/**
 * A delegate that the privacy supervisor hands the calls of one kind of sensitive API to, found
 * under its [key].
 */
interface PermissionDelegate {
    val key: String
}
