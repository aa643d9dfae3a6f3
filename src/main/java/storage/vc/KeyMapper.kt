/*
 * A rule that turns a user id and a plain key into the key that is stored.
 */
package storage.vc

public interface KeyMapper {
	public fun mapKey(userId: String, key: String): String

}
