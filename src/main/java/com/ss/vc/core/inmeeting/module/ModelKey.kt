/*
 * Plain class: two keys with equal strings are still different keys.
 */
package com.ss.vc.core.inmeeting.module

/** The key a model is kept under in the meeting's model container. */
class ModelKey(private val key: String) {
    fun getModelKey(): String = key
}
