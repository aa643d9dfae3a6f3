/*
 * Checks Gson parsing of UgcVoiceResponse: null entries in ugc_voice_list are dropped while order
 * is kept, a missing has_more reads false so paging stops, and an absent list stays null rather
 * than becoming empty.
 */
package voice.ugc

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UgcVoiceResponseTest {
    @Test
    fun nullVoicesAreDroppedAndAMissingHasMoreStopsPaging() {
        val response = Gson().fromJson("""{"ugc_voice_list":[{"id":"a"},null,{"id":"b"}]}""", UgcVoiceResponse::class.java)
        assertEquals(listOf("a", "b"), response.ugcVoiceList!!.map { it.id })
        assertEquals(false, response.hasMore)
        assertNull(Gson().fromJson("""{"has_more":true}""", UgcVoiceResponse::class.java).ugcVoiceList)
    }
}
