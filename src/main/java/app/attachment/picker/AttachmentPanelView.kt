/*
 * An ability that exposes per-attachment states as observable LiveData, keyed by attachment id.
 */
package app.attachment.picker

import androidx.lifecycle.LiveData
import component3.Ability

/** The input's attachment panel: the state of each attachment picked, by its id. */
interface AttachmentPanelView : Ability {
    val downloadStates: LiveData<Map<String, SelectionSnapshot>>
}
