/*
 * Data class holding an optional id and name, both defaulting to null.
 */
package user.model

data class User(
    val id: String? = null,
    val name: String? = null,
)
