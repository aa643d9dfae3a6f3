/*
 * Single-method callback that delivers a map from string keys to integers.
 */
package ui.text3

import java.util.HashMap

fun interface ResultCallback {
    fun onResult(HashMap : HashMap<String, Int>)
}
