/*
 * Abstract view model, generic over a view data type and a props type.
 */
package ui.base2

abstract class BaseViewModel2<VD : BaseViewData2,DP:ViewProps>(_p: DP) {

    /**
     * Holds the constructor's props, so its type is DP rather than VD.
     */
    val viewData = _p
}
