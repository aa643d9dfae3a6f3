/*
 * Memberless marker type bounding the listeners view models and registries pass around.
 */
package ui.mvvm

interface ViewModelListener {
}
