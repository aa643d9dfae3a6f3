/*
 * Gives the EnvironmentParams in effect; the brand, unit and geo in them may be null.
 */
package app.login.env

/** The environment the app itself runs in, before any user's own unit is known. */
interface EnvironmentProvider {
    fun getParams(): EnvironmentParams
}
