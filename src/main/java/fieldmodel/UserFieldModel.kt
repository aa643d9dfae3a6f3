package fieldmodel

/** A user field: whether it takes several users. */
class UserFieldModel(base: BaseStModel, val multiple: Boolean) : BaseStModel(base)
