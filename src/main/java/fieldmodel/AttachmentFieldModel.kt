package fieldmodel

/** An attachment field: the capture sources it offers and the file types it accepts (any when null). */
class AttachmentFieldModel(
    base: BaseStModel,
    val capture: MutableList<String>?,
    val acceptFileTypes: MutableList<String>?
) : BaseStModel(base)
