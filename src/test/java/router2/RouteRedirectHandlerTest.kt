package router2

import com.bytedance.router.RouteRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteRedirectHandlerTest {
    @Test
    fun redirectsByRouteKeyAndLeavesOthers() {
        val handler = RouteRedirectHandler()
        val request = RouteRequest.Builder("app://flow/chat?id=1").build()
        assertFalse(handler.redirect(request))
        handler.addRoute("//flow/chat", "//flow/chat_page")
        assertTrue(handler.redirect(request))
        assertEquals("//flow/chat_page", request.url)
        assertEquals("app://flow/chat?id=1", request.originalUrl)
        assertFalse(handler.redirect(RouteRequest.Builder("app://flow/other").build()))
        assertFalse(handler.redirect(RouteRequest.Builder("no-host").build()))
        handler.setRouteMap(null)
        assertFalse(handler.redirect(RouteRequest.Builder("app://flow/chat").build()))
    }

    @Test
    fun routesCanBeAddedAfterTheMapIsCleared() {
        val handler = RouteRedirectHandler()
        handler.setRouteMap(null)
        handler.addRoute("//flow/chat", "//flow/chat_page")
        assertEquals("//flow/chat_page", handler.getRoute("//flow/chat"))
    }
}
