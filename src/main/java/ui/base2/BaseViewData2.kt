/*
 * Abstract base for view data; each instance is built with a string key.
 */
package ui.base2

abstract class BaseViewData2(private val key:String)
