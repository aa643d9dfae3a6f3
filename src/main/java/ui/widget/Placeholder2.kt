/*
 * Open empty class used as the declared return type of ComponentDescriptor.createAnimator, so
 * subclasses can extend it.
 */
package ui.widget

open class Placeholder2
