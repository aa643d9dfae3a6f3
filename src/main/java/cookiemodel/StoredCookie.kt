/*
 * Immutable cookie record that can only be made through Builder, whose chained setters collect
 * fields and whose build() passes them all to the private constructor. Fields left unset keep the
 * builder's defaults. A cookie given only a name and value has expiresAt Long.MAX_VALUE, path "/"
 * and all three flags false. The flag setters only switch a flag on, so nothing on a builder
 * clears one once set.
 */
package cookiemodel

/** A cookie as the program's cookie store keeps it. */
class StoredCookie private constructor(
    private val name: String,
    private val value: String,
    private val expiresAt: Long,
    private val domain: String,
    private val path: String,
    private val secure: Boolean,
    private val httpOnly: Boolean,
    private val hostOnly: Boolean
) {
    fun name(): String = name
    fun value(): String = value
    fun expiresAt(): Long = expiresAt
    fun domain(): String = domain
    fun path(): String = path
    fun secure(): Boolean = secure
    fun httpOnly(): Boolean = httpOnly
    fun hostOnly(): Boolean = hostOnly

    class Builder {
        private var name = ""
        private var value = ""
        private var expiresAt = Long.MAX_VALUE
        private var domain = ""
        private var path = "/"
        private var secure = false
        private var httpOnly = false
        private var hostOnly = false

        fun name(name: String) = apply { this.name = name }
        fun value(value: String) = apply { this.value = value }
        fun expiresAt(expiresAt: Long) = apply { this.expiresAt = expiresAt }
        fun domain(domain: String) = apply { this.domain = domain }
        fun path(path: String) = apply { this.path = path }
        fun secure() = apply { secure = true }
        fun httpOnly() = apply { httpOnly = true }
        fun hostOnly() = apply { hostOnly = true }
        /**
         * Each call makes a new cookie from the builder's current fields, so one builder can yield
         * several cookies that differ only in what was set between calls.
         */
        fun build(): StoredCookie = StoredCookie(name, value, expiresAt, domain, path, secure, httpOnly, hostOnly)
    }
}
