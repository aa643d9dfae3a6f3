package popup3

/**
 * The popup window a [ui.popup2.ConfigProvider] hands out: the panel fragment itself, which takes
 * its [popup.params.PopupConfig2] before it shows.
 */
typealias PopupWindowConfig = AbsPopupWindowFragment
