/*
 * Exposes clear mode both as a stream of states and as a current flag.
 */
package vc.teltenix.api

import io.reactivex.Observable

/** The meeting's clear mode, as the other modules read and follow it. */
interface TelteNixApi {
    fun getTelteNixObservable(): Observable<TelteNixState>

    fun isTelteNixEnabled(): Boolean
}
