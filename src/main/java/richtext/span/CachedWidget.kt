package richtext.span

import params.ParamsBase

/**
 * Equality and hashing cover all seven values, renderer included, so two entries with the same
 * range and text but different renderers are not equal.
 */
class CachedWidget(
    val startIndex: Int,
    val endIndex: Int,
    val dataType: String,
    val text: String,
    val extra: String,
    val key: String,
    val renderer: WidgetRenderer
) : ParamsBase() {

    // Values that take part in equality and hashing
    override fun getObjects(): Array<Any> =
        arrayOf(startIndex, endIndex, dataType, text, extra, key, renderer)
}
