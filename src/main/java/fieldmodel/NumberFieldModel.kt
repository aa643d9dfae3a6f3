package fieldmodel

/**
 * A number field: how its values show ([formatter], [currencyCode], a progress bar's
 * [progressColor]), its bounds ([min], [max]) and, for a rating, its icon ([ratingSymbol]).
 */
open class NumberFieldModel(
    base: BaseStModel,
    val formatter: String?,
    val currencyCode: String?,
    val progressColor: String?,
    val rangeCustomize: Boolean?,
    val min: Double?,
    val max: Double?,
    val ratingSymbol: String?
) : BaseStModel(base) {
    /** The field's name, which its panels show as their title. */
    val title: String?
        get() = fieldName
}
