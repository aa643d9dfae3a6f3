/*
 * Lets a table page show its content once and ask whether it is already shown.
 */
package com.bytedance.ee.bear.renvilix.card.viewmodel

/** The content of a table page: shown once its data is there, and asked whether it shows already. */
interface ContentCallback {
    fun showContent()

    fun isContentShown(): Boolean
}
