/*
 * Holds a user's name and id, both as strings.
 */
package webauthn

class UserEntity2(val name: String, val id: String)
