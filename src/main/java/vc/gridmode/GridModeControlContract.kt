/*
 * Marks the grid-mode control contract; it only inherits the presenter-creation callback.
 */
package vc.gridmode

import com.ss.android.vc.mvpBase.PresenterCreateCallback

interface GridModeControlContract : PresenterCreateCallback {

}
