/*
 * The hooks a cell implements so its card can drive it: entering and leaving edit mode, reporting
 * its panel height, and saying whether it edits in place.
 */
package card.cell

import android.content.Context

/** A cell that edits in a panel: it opens and closes its editing, and says how tall its panel is. */
interface CellEditListener {
    fun enterEditMode()

    fun exitEditMode()

    /** The height of the cell's open panel, so the card keeps the cell above it (0 when none shows). */
    fun getPanelHeight(context: Context?): Int

    /** Whether the cell edits inside itself rather than in a panel. */
    fun canEditInPlace(): Boolean
}
