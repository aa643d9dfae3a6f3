/*
 * Empty marker interface for the views that the window mode bases switch between.
 */
package windowmode

interface WindowModeHolder {

}
