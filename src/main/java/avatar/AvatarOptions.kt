/*
 * AvatarBuilder builds the options: each setter turns null into an empty string and returns the
 * builder for chaining, and build copies the current values, so unset fields stay empty.
 */
package avatar

/** What an avatar view shows: whose avatar ([id], [entityId]) and the tooltip read out for it. */
class AvatarOptions private constructor(val id: String, val entityId: String, val tooltip: String) {

    class AvatarBuilder {
        private var id = ""
        private var entityId = ""
        private var tooltip = ""

        fun setId(id: String?) = apply { this.id = id.orEmpty() }

        fun setEntityId(entityId: String?) = apply { this.entityId = entityId.orEmpty() }

        fun setTooltip(tooltip: String?) = apply { this.tooltip = tooltip.orEmpty() }

        fun build() = AvatarOptions(id, entityId, tooltip)
    }
}
