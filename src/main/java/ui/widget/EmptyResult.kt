/*
 * Empty class used as the declared return type of ComponentDescriptor.createRenderer.
 */
package ui.widget

class EmptyResult
