/*
 * Checks the handler a pin factory gives. The handler turns a URL-type pin into a payload carrying
 * the pin id, icon and a preview hang point. It fills that hang point's card from preview entities
 * pushed in through onExtrasUpdated for the same chat id. The factory's boolean turns that card on
 * or off, and pins of other types get a null payload.
 */
package sydelia

import app.pin.SydeLiaPayload
import com.bytedance.lark.pb.basic.v1.PreviewHangPoint
import com.bytedance.lark.pb.basic.v1.UrlPreviewEntity
import com.bytedance.lark.pb.im.v1.UniversalCaltaZo
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinType
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.icon.PinIcon
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.process.UniversalChatPinsExtras
import com.ss.android.lark.chat.entity.chat.Chat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SydeLiaFactoryTest {
    /**
     * The hang point id p1 is also the key of the preview entity map used below, which is how an
     * entity is matched to this pin.
     */
    private val hang = PreviewHangPoint("p1", "https://docs/a")

    private fun urlPin(id: Long) = UniversalCaltaZo(id, UniversalCaltaZo.Type.URL_PIN,
        UniversalCaltaZo.UrlPinData("https://docs/a", "Spec", UniversalCaltaZo.Icon(null, "📌"), null, false, hang))

    // Job: a URL pin becomes its payload, with its preview card once the preview entities arrived.
    @Test
    fun urlPinTakesItsPreviewCard() {
        val factory = SydeLiaFactory(Chat(), true)
        assertEquals(PinType.URL_PIN, factory.type())
        val handler = factory.getHandler()

        // Before any preview entity has arrived, the hang point holds no valid card. The emoji
        // icon counts as updated, while the title does not.
        val before = handler.buildPayload(null, urlPin(7), UniversalChatPinsExtras(), "c1") as SydeLiaPayload
        assertEquals(7L, before.pinId)
        assertEquals(PinIcon.Emoji("📌"), before.icon)
        assertTrue(before.iconUpdated)
        assertFalse(before.titleUpdated)
        assertFalse(before.getPreviewHangPoint()!!.isValidCardData)

        // Entities pushed for chat c1 are kept by the handler, so a later payload built for the
        // same chat and hang point picks up the entity's summary.
        handler.onExtrasUpdated(UniversalChatPinsExtras(pbPreviewEntities = mapOf(
            "p1" to UrlPreviewEntity("p1", "https://docs/a", "Spec", "The spec", "t1"))), "c1")
        val after = handler.buildPayload(null, urlPin(7), UniversalChatPinsExtras(), "c1") as SydeLiaPayload
        assertEquals("The spec", after.getPreviewHangPoint()!!.urlCardPreviewEntity.summary)
    }

    // Pins of other types are left to their own handlers; with previews off no card is kept.
    @Test
    fun otherPinsAndPreviewsOff() {
        val handler = SydeLiaFactory(Chat(), false).getHandler()
        assertNull(handler.buildPayload(null, UniversalCaltaZo(1L, UniversalCaltaZo.Type.MESSAGE_PIN, null), UniversalChatPinsExtras(), "c1"))
        handler.onExtrasUpdated(UniversalChatPinsExtras(pbPreviewEntities = mapOf(
            "p1" to UrlPreviewEntity("p1", "https://docs/a", "Spec", "The spec", "t1"))), "c1")
        val payload = handler.buildPayload(null, urlPin(2), UniversalChatPinsExtras(), "c1") as SydeLiaPayload
        assertFalse(payload.getPreviewHangPoint()!!.isValidCardData)
    }
}
