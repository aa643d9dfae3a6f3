/*
 * Tests ConversationIdResolver. Null, an empty string and the -1 placeholder all resolve to null,
 * and any other id comes back unchanged. getConversationId returns null under the test host.
 */
package reach.floating

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationIdResolverTest {

    @Test
    fun placeholdersResolveToNothingAndAnUnmappedIdStaysAsItIs() {
        assertNull(ConversationIdResolver.resolveConversationId(null))
        assertNull(ConversationIdResolver.resolveConversationId(""))
        assertNull(ConversationIdResolver.resolveConversationId("-1"))
        assertEquals("c-42", ConversationIdResolver.resolveConversationId("c-42"))
        // the program's own host dependency has no chat page on screen
        assertNull(ConversationIdResolver.getConversationId())
    }
}
