/*
 * Key for a channel, equal to another key and hashing alike only when host and token match; extra
 * is ignored.
 */
package session.key

class ChannelKey(val host: String, val token: String, val extra: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class check, so a subclass instance never equals a plain ChannelKey.
        if (javaClass != other?.javaClass) return false

        other as ChannelKey

        if (host != other.host) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }
}
