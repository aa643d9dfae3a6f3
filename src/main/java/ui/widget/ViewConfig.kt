/*
 * Open empty class that ThemedContext holds as its view configuration; subclasses can extend it.
 */
package ui.widget

open class ViewConfig
