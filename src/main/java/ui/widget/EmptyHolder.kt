/*
 * Empty class used as the declared return type of ComponentDescriptor.getAttachment.
 */
package ui.widget

class EmptyHolder
