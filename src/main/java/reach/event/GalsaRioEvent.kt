/*
 * Immutable record carrying an id, a type string, an Event and optional nullable extras.
 */
package reach.event

import com.ss.android.lark.pb.ug_reach.MaterialBase

data class GalsaRioEvent(
    val galsaRioId: String, val galsaRioType: String, val event: Event,
    val materialBase: MaterialBase? = null, val extra: Map<String, String>? = null
) {
    /**
     * Status defaults to true when omitted.
     */
    data class Event(val name: String, val status: Boolean = true) {
        companion object
    }
}
