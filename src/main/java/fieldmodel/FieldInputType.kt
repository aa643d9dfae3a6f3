package fieldmodel

/** A location field: how its value is entered ([inputType]). */
class FieldInputType(base: BaseStModel, val inputType: String?) : BaseStModel(base)
