package fieldmodel

/** A date field: whether it fills itself in, its date and time formats and the time zone it shows in. */
class DateFieldModel(
    base: BaseStModel,
    val autoFill: Boolean,
    val dateFormat: String?,
    val timeFormat: String?,
    val timeZone: String?,
    val displayTimeZone: Boolean
) : BaseStModel(base)
