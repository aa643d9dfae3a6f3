/*
 * Checks through Robolectric that FlowSamiHandler.createHandler gives a distinct handler on every
 * call instead of one shared instance.
 */
package sami

import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlowSamiHandlerTest {
    @Test
    @Suppress("DEPRECATION")
    fun eachHandlerComesNewFromTheFactoryRegisteredAtTheStart() {
        val first = FlowSamiHandler.createHandler()
        assertNotSame(first, FlowSamiHandler.createHandler())
    }
}
