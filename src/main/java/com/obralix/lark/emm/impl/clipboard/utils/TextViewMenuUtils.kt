/*
 * Tags an intent with the boolean extra EXTRA_DIAL_INTERNAL set to true, which a receiver can read
 * back from the intent's extras.
 */
package com.obralix.lark.emm.impl.clipboard.utils

import android.content.Intent

/** The extra that marks a dial intent as started by the program itself. */
const val EXTRA_DIAL_INTERNAL = "emm_dial_internal"

/** Marks [intent] as a dial the program started itself, so the dial can be told apart later. */
fun markDialInternal(intent: Intent) {
    intent.putExtra(EXTRA_DIAL_INTERNAL, true)
}

