/*
 * Tests conversion of the set-virtual-background response into the meeting entity. Each non-null
 * info keeps its name and background fields, null infos are dropped, and an info without a
 * background gets an empty one that isn't video and has UNKNOWN source. A null response, or one
 * without infos, converts to null.
 */
package valmelio.convert

import com.ss.android.lark.pb.videochat_material.VirtualBackground
import com.ss.android.lark.pb.videoconference.v1.SetVcVirtualBackgroundResponse
import com.ss.android.lark.pb.videoconference.v1.VirtualBackgroundInfo
import com.ss.android.vc.entity.background.MaterialSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class VirtualBackgroundEntityConverterTest {
    @Test
    fun eachInfoOfTheResponseBecomesTheMeetingsBackground() {
        // The null in the middle is skipped, so "plain" becomes the second entry.
        val response = SetVcVirtualBackgroundResponse().apply {
            infos = listOf(
                VirtualBackgroundInfo().apply {
                    mname = "beach"
                    mbackground = VirtualBackground().apply {
                        murl = "https://bg/beach.png"
                        mportrait_url = "https://bg/beach-p.png"
                        mis_video = true
                        msource = VirtualBackground.Source.USER
                    }
                },
                null,
                VirtualBackgroundInfo().apply { mname = "plain" },
            )
        }

        val infos = VirtualBackgroundEntityConverter().convert(response)!!.infoList
        assertEquals(listOf("beach", "plain"), infos.map { it.name })
        val beach = infos[0].background
        assertEquals(listOf("https://bg/beach.png", "https://bg/beach-p.png"), listOf(beach.url, beach.portraitUrl))
        // The USER source maps to MaterialSource.USER.
        assertEquals(true to MaterialSource.USER, beach.isVideo to beach.source)
        // a missing background converts to an empty one of unknown source
        val plain = infos[1].background
        assertFalse(plain.isVideo)
        assertEquals(MaterialSource.UNKNOWN, plain.source)
    }

    @Test
    fun aResponseWithoutInfosGivesNoEntity() {
        // A response with no infos set converts to null, just as a null response does.
        assertNull(VirtualBackgroundEntityConverter().convert(SetVcVirtualBackgroundResponse()))
        assertNull(VirtualBackgroundEntityConverter().convert(null))
    }
}
