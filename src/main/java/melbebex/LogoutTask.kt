/*
 * Being a fun interface, it can be given as a lambda.
 */
package melbebex

/** A sign-in or sign-out under way, which its starter may cancel. */
fun interface LogoutTask {
    fun cancel()
}
