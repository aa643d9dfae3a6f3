/*
 * A SimpleDraweeView can be made, and gets a controller from setImageURI, only when Fresco was set
 * up, which the application start must have done.
 */
package com.ss.android.lark

import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageViewStartTest {

    @Test
    fun theStartPreparesFrescoSoImageViewsCanBeMadeAndGivenAnImage() {
        val view = SimpleDraweeView(RuntimeEnvironment.getApplication())
        view.setImageURI(Uri.parse("file:///nothing.png"))
        assertNotNull(view.controller)
    }
}
