/*
 * Checks the two sticker converters and the wiring of the sticker services. A fully filled
 * server-format set from pbSet is turned into the chat entity by StickerEntityConverter, and its
 * stickers are turned back by StickerPbConverter. Both converters are also checked with missing
 * lists. The last test takes the push proxy, data provider and core service from StickerServices,
 * registers a push listener and fires a push through the core service. It then reads the cached
 * sets through StickerServiceLocator, so it relies on those registrations sharing state.
 */
package sticker

import app.sticker.SelectionListener
import app.sticker.StickerService
import com.bytedance.lark.pb.basic.v1.Image
import com.bytedance.lark.pb.basic.v1.ImageSet
import com.bytedance.lark.pb.im.v1.Archive
import com.bytedance.lark.pb.im.v1.Sticker
import com.bytedance.lark.pb.im.v1.StickerSet
import com.ss.android.lark.chat.entity.sticker.StickerSetType
import com.ss.android.lark.sticker.core.di.StickerServiceLocator
import com.ss.android.lark.sticker.dto.PushStickerSetsResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sticker.convert.StickerEntityConverter
import sticker.convert.StickerPbConverter
import sticker.di.StickerServices
import sticker.push.StickerSetsPushListener

@RunWith(RobolectricTestRunner::class)
class StickerTest {
    /**
     * Builds an image with a URL derived from its key, a 4 by 3 size and the ENCRYPTED type, so
     * the converted cover's fields can be traced back to these values.
     */
    private fun image(key: String) = Image.Builder().key(key).urls(listOf("u/$key")).width(4).height(3)
        .type(Image.Type.ENCRYPTED).build()

    /**
     * One set with every field filled and two stickers: s1 has a mode and an image set, while s2
     * has neither, which feeds the missing-mode and missing-image cases on the way back.
     */
    private fun pbSet(): StickerSet = StickerSet.Builder()
        .stickerSetId("set-1").type(StickerSet.Type.SHOP).authorId("a").cover(image("c"))
        .version(2L).title("Cats").perm(StickerSet.Perm.PREVIEW_ONLY)
        .archive(Archive("k", listOf("z"), 10L, "sum", "zip", null))
        .stickers(listOf(
            Sticker.Builder().position(1).stickerId("s1").mode(Sticker.Mode.MEME)
                .image(ImageSet.Builder().key("is").origin(image("o")).build()).build(),
            Sticker.Builder().position(2).stickerId("s2").build()))
        .build()

    // Job: a server sticker set becomes the chat's entity, and its stickers go back to the server
    // form (each image's kind sent as 1, a sticker without a mode sent as mode 1).
    @Test
    fun stickerSetsConvertBothWays() {
        val set = StickerEntityConverter.toStickerSet(pbSet())
        assertEquals("set-1", set.stickerSetId)
        assertEquals(StickerSetType.SHOP, set.stickerSetType)
        assertEquals(com.ss.android.lark.chat.entity.sticker.StickerSet.Perm.PREVIEW_ONLY, set.perm)
        assertEquals(10L, set.archive.size)
        // The expected entity type is looked up by number rather than by name, so this pins the
        // converted cover type to that number.
        assertEquals(com.ss.android.lark.image.entity.Image.Type.forNumber(2), set.cover.type)
        assertEquals(2, set.stickers.size)
        assertEquals(com.ss.android.lark.chat.entity.sticker.Sticker.Mode.MEME, set.stickers[0].mode)

        set.stickers[1].mode = null
        val back = StickerPbConverter.toPbStickers(set.stickers)
        assertEquals(Sticker.Mode.MEME, back[0].mode)
        // s2's mode was cleared just above, so IMAGE here is the converter's fallback, not a value
        // carried through.
        assertEquals(Sticker.Mode.IMAGE, back[1].mode)
        assertEquals(Image.Type.NORMAL, back[0].image.origin.type)
        assertEquals("is", back[0].image.key)
        // s2 was built without an image set, and that null survives both conversions rather than
        // becoming an empty image set.
        assertNull(back[1].image)
    }

    // Rule: missing lists convert to empty lists, never null.
    @Test
    fun missingListsBecomeEmpty() {
        assertTrue(StickerEntityConverter.toStickerSets(null).isEmpty())
        // A builder with nothing set has no sticker list, and the entity converter still gives an
        // empty one.
        assertTrue(StickerEntityConverter.toStickerSet(StickerSet.Builder().build()).stickers.isEmpty())
        assertTrue(StickerPbConverter.toPbStickers(null).isEmpty())
    }

    // Job: the sticker services registered at the start are singletons; a push of sticker sets
    // reaches the listeners added to the push proxy, and the data provider shows the sets only
    // while a user is signed in.
    @Test
    fun pushedSetsReachListenersThroughTheRegisteredServices() {
        val proxy: SelectionListener = StickerServices.getStickerSetPushProxy()
        val provider: StickerService = StickerServices.getStickerDataProvider()
        // Asking twice must return the same instance; otherwise a listener added to one proxy
        // would not see pushes delivered through another.
        assertSame(proxy, StickerServices.getStickerSetPushProxy())
        assertSame(provider, StickerServices.getStickerDataProvider())

        var pushed: PushStickerSetsResponse? = null
        val listener = StickerSetsPushListener { pushed = it }
        proxy.addStickerSetsPushListener(listener)
        // The response wraps converted entities, so the push also goes through the list form of
        // the entity converter.
        val response = PushStickerSetsResponse(StickerEntityConverter.toStickerSets(listOf(pbSet())))
        StickerServices.getStickerCoreService().onStickerSetsPushed(response)
        // Delivery must be synchronous: the listener is already removed by the time pushed is
        // checked.
        proxy.removeStickerSetsPushListener(listener)

        assertSame(response, pushed)
        // One set was pushed, so the cache seen through StickerServiceLocator holds exactly one.
        assertEquals(1, StickerServiceLocator.getStickerService().getCachedStickerSets().size)
        // No user is signed in under the test runner, so the provider reports nothing even though
        // the cache holds a set.
        assertTrue(provider.getStickerSets().isEmpty())
    }
}
