/*
 * getData hands out the held list, which is initialised empty.
 */
package avatar

/** Holds the terms that a rendered result highlights; none until some are held. */
class AvatarContainerOwner {
    private val data: List<String> = emptyList()

    fun getData(): List<String> = data
}
