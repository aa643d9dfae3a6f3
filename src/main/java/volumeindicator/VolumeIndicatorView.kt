/*
 * Listener callback that the presenter implements to raise the turn-on-mic toast.
 */
package volumeindicator

import ui.mvvm.ViewModelListener

interface VolumeIndicatorView : ViewModelListener {

    fun showTurnOnMicToast()

}
