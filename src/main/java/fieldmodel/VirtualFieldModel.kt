package fieldmodel

/** A button field: its button and whether pressing it runs its trigger. */
class VirtualFieldModel(
    base: BaseStModel,
    val button: Map<String, Any?>?,
    val isTriggerEnabled: Boolean?
) : BaseStModel(base)
