package doc.types

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The document types (server codes) that the document modules open, which searches ask for. Each
 * module adds its types at its start; while none has, the list is empty, which asks for every type.
 */
object DocTypeProvider {
    private val types = CopyOnWriteArraySet<Int>()

    val docTypes: List<Int>
        get() = types.toList()

    fun register(vararg codes: Int) {
        codes.forEach { types.add(it) }
    }
}
