/*
 * Base for field data, each instance carrying a fixed string key.
 */
package sydevan

abstract class KeyedFieldData(val key: String)
