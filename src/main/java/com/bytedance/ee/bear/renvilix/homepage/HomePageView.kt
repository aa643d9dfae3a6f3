/*
 * Both answers are nullable, so a caller must allow for either being absent.
 */
package com.bytedance.ee.bear.renvilix.homepage

/** The tables' home page as its reports read it: the search keyword typed and the table shown. */
interface HomePageView {
    fun searchKeyword(): String?

    fun tableId(): String?
}
