/*
 * Implementations map a signed-in user and a target url to header names and values.
 */
package com.ss.android.lark.passport.auth

/** Gives the auth headers a request of a signed-in user carries to a url. */
interface IPassportAuthHeaderService {
    fun authHeaders(userId: String, url: String): Map<String, String>
}
