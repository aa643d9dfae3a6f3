/*
 * Each constant carries its server code, read through getCode.
 */
package doctype

/** The kinds of documents, by their server code. */
enum class DocType(private val code: Int) {
    SYNCED_BLOCK(49);

    fun getCode(): Int = code
}
