/*
 * Builds an ItemViewDelegate for a given ComponentHost.
 */
package view.delegate

interface DelegateFactory {

    fun createDelegate(componentHost: ComponentHost): ItemViewDelegate
}
