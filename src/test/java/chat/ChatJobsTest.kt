package chat

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import chat.callback.ImageClickCallback
import com.bytedance.lark.pb.basic.v1.ElnoVexEntity
import com.norriren.component.card.plugin.CardUpdateLocalDataPlugin
import com.norriren.component.card.protocol.CardData
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.ServiceLocator
import com.ss.android.lark.auditsdk.SecurityAuditService
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.chatter.AvatarMedal
import com.ss.android.lark.chat.entity.chatter.ChatChatter
import com.ss.android.lark.chat.service.IChatManisService
import com.ss.android.lark.chat.service.MessageMediaService
import com.ss.android.lark.chat.service.ReplyLoader
import com.ss.android.lark.chat.service.impl.PostService
import com.ss.android.lark.chat.entity.message.MessageInfo
import com.bytedance.lark.pb.basic.v1.Entity
import com.bytedance.lark.pb.basic.v1.QuasiMessage
import com.bytedance.lark.pb.basic.v1.SyncDataStrategy
import com.bytedance.lark.pb.im.v1.GetRepliesRequest
import com.bytedance.lark.pb.im.v1.GetRepliesResponse
import com.ss.android.lark.appreciablelib.Biz
import com.ss.android.lark.appreciablelib.Scene
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import com.ss.android.lark.chatsetting.impl.setting.pieces.member.GroupMemberAdapter
import com.ss.android.lark.chatsetting.impl.setting.pieces.member.GroupMemberAvatarView
import com.ss.android.lark.chatsetting.impl.setting.pieces.member.GroupMemberItem
import com.ss.android.lark.chatwindow.ChatNavigator
import com.ss.android.lark.evbevex.trace.OPTrace
import com.ss.android.lark.export.params.URLPreviewParams
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.pb.security_event.OperationType
import com.ss.android.lark.sdk.SdkSender
import com.ss.android.lark.url.card.UrlCardProperty
import com.ss.android.lark.widget.richtext.Image
import lark.lifecycle.events.UserWithSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pin.audit.CaltaZoAuditReporter
import preview.config2.URLPreviewView
import resolver.Resolver

/** The chat's jobs: the group member grid, opening chats for other processes, pin audit events, URL cards. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private val passport = KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController
    private val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()

    @After
    fun signOut() {
        passport.switchTo(null)
    }

    private fun signIn(userId: String) {
        val user = User().apply { this.userId = userId; tenantId = "tenant-1" }
        passport.switchTo(UserWithSession(user, UserSession(userId, "s-$userId")))
    }

    private fun group(owner: String, users: Int) = Chat().apply {
        id = "chat-1"; type = Chat.Type.GROUP; ownerId = owner; userCount = users
    }

    private fun members() = listOf(
        ChatChatter("alice", "tenant-1", "k-alice", AvatarMedal("medal-1", true), false),
        ChatChatter("bob", "tenant-2", "k-bob", AvatarMedal("medal-2", true), false),
        ChatChatter("carol", "tenant-1", "k-carol", null, false),
    )

    /** A row wide enough for 7 cells: 5 members, then the add and remove icons. */
    private val sevenColumns = GroupMemberAdapter.CountProvider { (50 + 7 * 44) * activity.resources.displayMetrics.density.toInt() }

    @Test
    fun theMemberGridShowsMembersWithTheirMedalsAndTheOwnersActions() {
        signIn("alice")
        val adapter = GroupMemberAdapter(activity, members(), group(owner = "alice", users = 3), true, sevenColumns)
        assertEquals(listOf(1, 1, 1, 2, 3), (0 until adapter.count).map { adapter.getItemViewType(it) })

        val parent = FrameLayout(activity)
        val cells = (0 until adapter.count).map { adapter.getView(it, null, parent) as GroupMemberAvatarView }
        // A medal shows only for a member of the signed-in user's tenant.
        assertEquals("medal-1", cells[0].decoratedAvatar.decorationKey)
        assertNull(cells[1].decoratedAvatar.decorationKey)
        assertNull(cells[2].decoratedAvatar.decorationKey)

        var tapped: GroupMemberItem? = null
        adapter.setClickListener { item, _ -> tapped = item }
        cells[3].performClick()
        assertEquals(2, tapped!!.type)

        // Bob left and dave joined: the grid follows, the icons stay last.
        adapter.updateChatters(group("alice", 3), listOf(members()[0], members()[2], ChatChatter("dave", "tenant-1", "k-d", null, false)))
        assertEquals(listOf("alice", "carol", "dave"), (0 until 3).map { (adapter.getItem(it) as GroupMemberItem).chatter.id })
        assertEquals(listOf(2, 3), (3 until adapter.count).map { adapter.getItemViewType(it) })

        // Someone else than the owner may add members but not remove them.
        signIn("bob")
        val other = GroupMemberAdapter(activity, members(), group(owner = "alice", users = 3), true, sevenColumns)
        assertEquals(listOf(1, 1, 1, 2), (0 until other.count).map { other.getItemViewType(it) })
        // With no chat yet there are no action icons at all.
        assertEquals(3, GroupMemberAdapter(activity, members(), null, true, sevenColumns).count)
    }

    @Test
    fun anotherProcessOpensAChatByItsIdOrItsChatter() {
        val service = KoinJavaComponent.get<IChatManisService>(IChatManisService::class.java)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        service.openChatByChatId("c-9")
        val byChat = app.nextStartedActivity
        assertEquals(Uri.parse("app://client/chat/c-9"), byChat.data)
        assertEquals("IPC", byChat.getStringExtra(ChatNavigator.EXTRA_SOURCE_TYPE))

        service.openChatByChatterId("u-3")
        assertEquals("u-3", app.nextStartedActivity.data!!.getQueryParameter("chatterId"))
        service.openChatByChatId("")
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun pinActionsAreAuditedAndWaitWhileNoServerTakesThem() {
        val audit = ServiceLocator.getInstance().dependencies.getAuditService() as SecurityAuditService
        val before = audit.pendingEvents.size
        CaltaZoAuditReporter.reportShowInChat(7L, listOf(11L, 22L))
        val event = audit.pendingEvents.last()
        assertEquals(OperationType.OperationCaltaZoShowInChat, event.operation)
        assertEquals(listOf("7"), event.objects.map { it.value })
        assertEquals(listOf("chatId" to "7", "caltaZoId" to "11,22,"), event.extend.common_drawer.item_list.map { it.key to it.value })

        // Without the chat, or the pin, nothing is reported.
        CaltaZoAuditReporter.reportBackToChat(null, 3L)
        CaltaZoAuditReporter.reportCopyUrl(7L, null)
        CaltaZoAuditReporter.reportShowInChat(7L, emptyList())
        assertEquals(before + 1, audit.pendingEvents.size)
    }

    private class ChatBehavior : Resolver, ImageClickCallback {
        var opened: String? = null
        override fun findValue(key: String): Int? = null
        override fun onImageClicked(view: View, images: MutableList<out Image>, image: Image, messageId: String) {
            opened = messageId
        }
    }

    @Test
    fun aUrlCardRendersInTheChatsContextAndAnswersForItsMessage() {
        val behavior = ChatBehavior()
        var longClicked = false
        val params = URLPreviewParams.Builder().setContentId("chat-1").setParentId("msg-1").build()
        val preview = URLPreviewView(activity, null, null, params, longClickListener = { longClicked = true; true }, behavior = behavior)
        val entity = ElnoVexEntity("card-1", "3", "{}")
        val property = UrlCardProperty(CardData("card-1", "3", "{}"), entity)
        val density = activity.resources.displayMetrics.density
        val context = property.getCardContext(activity, null, OPTrace("t"), preview, (500 * density).toInt())!!
        assertTrue(context.isWideCard)
        // Built once: a later, narrower call keeps it.
        assertSame(context, property.getCardContext(activity, null, OPTrace("t"), preview, 10))
        assertFalse(UrlCardProperty(CardData("card-1", "3", "{}"), entity).getCardContext(activity, null, OPTrace("t"), preview, 10)!!.isWideCard)
        assertNull(UrlCardProperty(CardData("", "", ""), ElnoVexEntity(null, null, null)).getCardContext(activity, null, OPTrace("t"), preview, 10))

        val dependency = context.dependency
        assertTrue(dependency.onLongClicked(View(activity)) && longClicked)
        dependency.previewImage(View(activity), mutableListOf(), Image())
        assertEquals("msg-1", behavior.opened)

        var error: ErrorResult? = null
        dependency.updateCardLocalCache("card-1", "4", "{\"a\":1}", false, "msg-1",
            object : IGetDataCallback<CardUpdateLocalDataPlugin.CardUpdateLocalDataResponse> {
                override fun onError(err: ErrorResult) { error = err }
                override fun onSuccess(data: CardUpdateLocalDataPlugin.CardUpdateLocalDataResponse) {}
            })
        assertEquals(SdkSender.STATUS_NO_SERVER, error!!.errorCode)
    }

    @Test
    fun aThreadLoadsItsRootAndRepliesInTimeOrderWithoutRemovedReplies() {
        fun pb(id: String, from: String, time: Long, removed: Boolean = false) =
            com.bytedance.lark.pb.basic.v1.Message(id, "chat-1", from, time, removed)
        val entity = Entity(
            mapOf("u1" to com.bytedance.lark.pb.basic.v1.Chatter("Ann", null, "k1", "t1", null),
                "u2" to com.bytedance.lark.pb.basic.v1.Chatter("Ben", null, "k2", "t1", null)),
            null, null,
            mapOf("root" to pb("root", "u1", 10, removed = true), "r1" to pb("r1", "u2", 30),
                "r2" to pb("r2", "u1", 20), "r3" to pb("r3", "u2", 15, removed = true)),
            mapOf("q1" to QuasiMessage("q1", "chat-1", "u2", 25), "q2" to QuasiMessage("q2", "chat-1", "nobody", 26)))
        var asked: GetRepliesRequest? = null
        val loader = object : ReplyLoader {
            override fun <T> loadReplies(request: GetRepliesRequest.Builder, parser: ReplyLoader.ResponseParser<T>, callback: IGetDataCallback<T>) {
                asked = request.build()
                callback.onSuccess(parser.parse(GetRepliesResponse("root", listOf("r1", "r2", "r3"), entity)))
            }
        }
        val done = CountDownLatch(1)
        var thread: List<MessageInfo> = emptyList()
        PostService(loader).loadMessages("root", true, object : IGetDataCallback<List<MessageInfo>> {
            override fun onError(err: ErrorResult) {}
            override fun onSuccess(data: List<MessageInfo>) { thread = data; done.countDown() }
        })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(SyncDataStrategy.FORCE_SERVER, asked!!.sync_data_strategy)
        // The removed root stays, the removed reply goes; a message still being sent joins by time
        // when its sender is known.
        assertEquals(listOf("root", "r2", "q1", "r1"), thread.map { it.message.id ?: it.message.getcId() })
        assertEquals(listOf("u1", "u1", "u2", "u2"), thread.map { it.messageSender.id })
    }

    @Test
    fun aThreadThatFailsToLoadTellsTheCallersOnError() {
        val loader = object : ReplyLoader {
            override fun <T> loadReplies(request: GetRepliesRequest.Builder, parser: ReplyLoader.ResponseParser<T>, callback: IGetDataCallback<T>) {
                callback.onError(ErrorResult(7, "no server"))
            }
        }
        val done = CountDownLatch(1)
        var error: ErrorResult? = null
        PostService(loader).loadMessages("root", false, object : IGetDataCallback<List<MessageInfo>> {
            override fun onError(err: ErrorResult) { error = err; done.countDown() }
            override fun onSuccess(data: List<MessageInfo>) {}
        })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertTrue(error!!.message!!.contains("no server"))
    }

    @Test
    fun imageUploadsEndWithTheServersErrorWhenNoServerIsThere() {
        val media = KoinJavaComponent.get<MessageMediaService>(MessageMediaService::class.java)
        media.uploadImages(listOf("/sdcard/a.png"), false, false, null, Biz.Messenger, Scene.Chat)
            .test().awaitDone(5, TimeUnit.SECONDS).assertError(IOException::class.java)
    }
}
