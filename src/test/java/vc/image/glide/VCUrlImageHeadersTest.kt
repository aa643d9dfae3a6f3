/*
 * Checks the headers VCUrlImageDataFetcher puts on the GlideUrl it hands to the wrapped
 * ModelLoader. That loader records each model's headers and returns null, so nothing is fetched.
 * The first load runs before any user is switched in, and the second after the
 * LocalPassportController from Koin switches to a session. The recorded header maps show both
 * loads in order.
 */
package vc.image.glide

import app.imageloader.ResourceFetcher
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.ss.android.lark.miravia.dependency.image.VCUrlImage
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import lark.lifecycle.events.UserWithSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import java.io.InputStream

@RunWith(RobolectricTestRunner::class)
class VCUrlImageHeadersTest {
    // Job: a meeting image's request carries the signed-in user's session header; none while signed out.
    @Test
    fun requestCarriesTheForegroundUsersSession() {
        val sent = mutableListOf<Map<String, String>>()
        val urlLoader = object : ModelLoader<GlideUrl, InputStream> {
            override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
                sent += model.headers
                return null
            }

            override fun handles(model: GlideUrl) = true
        }
        val ignore = object : ResourceFetcher.Callback<InputStream> {
            override fun onDataReady(data: InputStream?) {}
            override fun onLoadFailed(e: Exception) {}
        }
        val image = VCUrlImage("https://img.example.com/a.png")
        // Before any switch the request carries an empty header map.
        VCUrlImageDataFetcher(image, urlLoader, 10, 10).loadData(Priority.NORMAL, ignore)
        // The cast requires Koin's PassportController to be the local implementation, whose
        // switchTo changes the signed-in user.
        val passport = KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController
        passport.switchTo(UserWithSession(null, UserSession("u1", "key1")))
        VCUrlImageDataFetcher(image, urlLoader, 10, 10).loadData(Priority.NORMAL, ignore)
        // The session key "key1" becomes the Cookie value "session=key1".
        assertEquals(listOf(emptyMap<String, String>(), mapOf("Cookie" to "session=key1")), sent)
    }
}
