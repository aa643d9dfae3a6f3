/*
 * Declares only the hand-off; how data reaches pages is up to each implementation.
 */
package com.ss.android.lark.chameleon

/** A running Chameleon container that listeners attach to; data put under an event name goes to its pages. */
interface ChameleonHost {
    fun putData(event: String, data: Any?)
}
