/*
 * Defines only the callback for a picked row, which receives the row's adapter index.
 */
package gartatia

/** An action sheet: a list of actions that the user picks one of. */
class ActionSheetDialogController {
    /** Hears which row of the sheet was picked. */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
