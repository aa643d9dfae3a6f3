/*
 * A single-method source of strings; the caller decides what the list means.
 */
package com.valreria.platform.api

/**
 * Gives a list of strings, such as the routes of a whitelist.
 */
interface StringListProvider {
    fun getStringList(): List<String>
}
