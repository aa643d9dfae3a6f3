package fieldmodel

import tablemodel.CardItem2

/** A link field: the table it links to and what may be done with its records. */
class LinkFieldInfo(
    base: BaseStModel,
    val linkTable: CardItem2,
    val multiple: Boolean,
    val tableVisible: Boolean,
    val tableAddable: Boolean,
    val linkFilterFieldDeny: Boolean,
    val linkTableIsDelete: Boolean,
    val filterInfo: Map<String, Any?>?
) : BaseStModel(base)
