/*
 * Holds loaded template bytes, with an optional name, a private tag and the URL the template came
 * from.
 */
package template2

public class Template2(
    val bytes: ByteArray,
    val name: String? = null,
    private val tag: String? = null,
    val url: String? = null,
)
