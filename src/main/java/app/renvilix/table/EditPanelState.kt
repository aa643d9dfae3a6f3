/*
 * equals and hashCode cover all four fields, enabled included, so two records that differ only in
 * isLocked or enabled are different set elements.
 */
package app.renvilix.table

/**
 * A record of a linked table as the link picker lists it: its id ([recordId3]), its title
 * ([groupKey], the primary field's text), whether the list keeps it ([isLocked]) and whether it
 * may be picked ([isEnabled]). Records are equal by these values, so the picked set matches the
 * same record in a new page.
 */
data class EditPanelState(
    val recordId3: String,
    val groupKey: String?,
    val isLocked: Boolean,
    private val enabled: Boolean
) {
    fun isEnabled(): Boolean = enabled

    fun getId(): String = recordId3
}
