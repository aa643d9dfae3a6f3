/*
 * Checks that NamecardParser turns namecard responses into contact selections. A list page keeps
 * its entries in order, nulls included, and a by-id lookup returns the card stored under the given
 * id. Null responses, empty or unknown ids, missing lists and a missing phone all come out as
 * null.
 */
package zenderix

import com.bytedance.lark.pb.email.client.v1.GetNamecardListResponse
import com.bytedance.lark.pb.email.client.v1.GetNamecardsByIDsResponse
import com.bytedance.lark.pb.email.client.v1.NamecardMetaInfo
import com.bytedance.lark.pb.email.client.v1.NamecardPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NamecardParserTest {
    /**
     * The phone's last string is the full number that the parsed contact exposes.
     */
    private val card = NamecardMetaInfo("n1", "Ann", "Acme", "Lead", NamecardPhone("86", "123", "CN", "+86 123"),
        "ann@example.com", "friends", "note", "avatar-1", true)

    @Test
    fun aNamecardPageBecomesASelectionOfContacts() {
        // The page's flag becomes isEnabled and its cursor becomes the label. The null entry stays
        // at index 1.
        val selection = NamecardParser.parseNamecardList(GetNamecardListResponse(listOf(card, null), true, "cursor-9"))

        assertEquals(true, selection.isEnabled)
        assertEquals("cursor-9", selection.label)
        assertEquals(2, selection.chatters.size)
        assertNull(selection.chatters[1])
        val contact = selection.chatters[0]
        assertEquals("n1", contact.id)
        // The card's company becomes the contact's subtitle.
        assertEquals("Acme", contact.subtitle)
        assertEquals("+86 123", contact.info.fullPhoneNumber)
        assertEquals("avatar-1", contact.email)
        assertEquals(true, contact.hasAccount)
    }

    @Test
    fun missingResponsesIdsAndListsGiveNullOrNoContacts() {
        assertNull(NamecardParser.parseNamecardList(null))
        // A page with no card list gives null chatters, not an empty list.
        assertNull(NamecardParser.parseNamecardList(GetNamecardListResponse(null, false, "c")).chatters)
        val byIds = GetNamecardsByIDsResponse(mapOf("n1" to card))
        assertEquals("Ann", NamecardParser.parseNamecardsByIds("n1", byIds).name)
        // An empty id and an id absent from the map both give null.
        assertNull(NamecardParser.parseNamecardsByIds("", byIds))
        assertNull(NamecardParser.parseNamecardsByIds("n2", byIds))
        assertNull(NamecardParser.parseNamecardMetaInfo(card.copyWithoutPhone()).info)
    }

    /**
     * Copies the card with a null phone and every other field unchanged.
     */
    private fun NamecardMetaInfo.copyWithoutPhone() = NamecardMetaInfo(namecard_id, name, company_name, title, null,
        email, group, extra, avatar_key, is_custom_avatar)
}
