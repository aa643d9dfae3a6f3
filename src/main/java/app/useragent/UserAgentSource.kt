/*
 * Lets callers get the User-Agent string without knowing where it is built.
 */
package app.useragent

/** Gives the User-Agent the program's requests and web views send. */
interface UserAgentSource {
    fun getUserAgent(): String
}
