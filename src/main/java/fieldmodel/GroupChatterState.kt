package fieldmodel

/** A group chat field: whether it takes several groups. */
class GroupChatterState(base: BaseStModel, val multiple: Boolean) : BaseStModel(base)
