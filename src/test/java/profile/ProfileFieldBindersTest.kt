package profile

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.lark.profile.R
import com.ss.android.lark.profile.func.v3.userprofile.fields.link.LinkItemData
import com.ss.android.lark.profile.func.v3.userprofile.fields.link.LinkItemListener
import com.ss.android.lark.ui.ExpandTextView
import contact.ContactInfo2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.alias.AliasActions
import profile.alias.AliasAdapter
import profile.alias.AliasItem
import profile.department.DepartmentActions
import profile.department.DepartmentItem
import profile.department.DepartmentNameBinder
import profile.department.ManagedDepartmentField
import profile.fields.LinkListAdapter
import profile.phone.binder.PhoneNumberItemBinder
import profile.phone.binder.PhoneNumberItemModel
import profile.phone.binder.PhoneNumberView
import profile.text.CopyListener
import profile.text.TextItemBinder
import profile.text.TextItemModel
import profile.userstatus.UserStatusCallback
import profile.userstatus.UserStatusItem
import profile.userstatus.UserStatusItemBinder
import com.obralix.lark.platform.component.widget_biz_userstatus.UserStatusLinearLayout
import com.ss.android.lark.widget.linked_emojicon.widget.LinkEmojiTextView
import com.ss.android.lark.syvoria.FlashFg

/** The profile page's field rows, made and bound as the page does, and their clicks. */
@RunWith(RobolectricTestRunner::class)
class ProfileFieldBindersTest {
    private val ctx: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light)
    private val parent = FrameLayout(ctx)
    private val calls = mutableListOf<String>()

    private open inner class Actions : CopyListener, AliasActions, DepartmentActions, PhoneNumberView, UserStatusCallback, LinkItemListener {
        override fun getContext(): Context = ctx
        override fun copyText(value: String) { calls += "copy:$value" }
        override fun onEditAlias() { calls += "editAlias" }
        override fun onCopyAlias(alias: String) { calls += "copyAlias:$alias" }
        override fun onClearAlias() { calls += "clearAlias" }
        override fun showGroups(field: ManagedDepartmentField) { calls += "groups" }
        override fun copyDepartmentName(name: String) { calls += "copyDept:$name" }
        override fun openDepartment(appLink: String, departmentId: String) { calls += "open:$appLink:$departmentId" }
        override fun copyPhone(phone: String) { calls += "copyPhone:$phone" }
        override fun onPhoneSelected(contactInfo: ContactInfo2, needClose: Boolean, needReport: Boolean) { calls += "phone:${contactInfo.phoneNumber}:$needClose" }
        override fun requestShowPhone() { calls += "showPhone" }
        override fun onUrlClick(url: String) { calls += "url:$url" }
        override fun onPhoneClick(phone: String) { calls += "tel:$phone" }
        override fun onLinkClick(url: String, linkTypeName: String?) { calls += "link:$url:$linkTypeName" }
        override fun onItemLongClick(value: String) { calls += "longLink:$value" }
    }

    private val actions = Actions()

    @Test
    fun aTextRowShowsItsValueAndCopiesItOnLongPressButHidesAnEmptyOne() {
        val binder = TextItemBinder(actions)
        val row = binder.createViewHolder(parent)
        parent.addView(row.itemView)
        binder.bindViewHolder(row, TextItemModel("email", "Email", "a@b.c", null), true)
        val view = row.itemView
        assertEquals("Email", view.findViewById<TextView>(R.id.tv_text_name).text.toString())
        assertEquals("a@b.c", view.findViewById<ExpandTextView>(R.id.etv_text_value).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.bottom_line).visibility)
        view.performLongClick()
        assertEquals(listOf("copy:a@b.c"), calls)

        binder.bindViewHolder(row, TextItemModel("email", "Email", "", null), false)
        assertEquals(View.GONE, view.findViewById<View>(R.id.etv_text_value).visibility)
        view.performLongClick()
        assertEquals(listOf("copy:a@b.c"), calls)
    }

    @Test
    fun anAliasRowEditsOnTapAndCopiesOnlyAnExistingAlias() {
        val binder = AliasAdapter(actions)
        val row = binder.createViewHolder(parent)
        parent.addView(row.itemView)
        binder.bindViewHolder(row, AliasItem("alias", "Alias", "Bob", null), false)
        row.itemView.performClick()
        row.itemView.performLongClick()
        assertEquals(listOf("editAlias", "copyAlias:Bob"), calls)

        binder.bindViewHolder(row, AliasItem("alias", "Alias", null, null), false)
        assertEquals(ctx.getString(R.string.Lark_Legacy_EditAlias), row.itemView.findViewById<ExpandTextView>(R.id.etv_change_alias).text.toString())
        row.itemView.performLongClick()
        assertEquals(listOf("editAlias", "copyAlias:Bob"), calls)
    }

    @Test
    fun aDepartmentOpensByItsAppLinkOnlyWhenClickable() {
        val binder = DepartmentNameBinder(actions)
        val row = binder.createViewHolder(parent)
        binder.bindViewHolder(row, DepartmentItem("d", "42", "R-D", true, "app://dept/42"), false)
        val name = row.itemView.findViewById<TextView>(R.id.department_name_tv)
        assertEquals("R\u200E-\u200ED", name.text.toString())
        name.performClick()
        assertEquals(listOf("open:app://dept/42:42"), calls)

        binder.bindViewHolder(row, DepartmentItem("d", "43", "Ops", false), false)
        assertFalse(name.isClickable)
    }

    @Test
    fun aHiddenPhoneAsksToBeShownAndASelectedOneIsHandedOnAndCopied() {
        val binder = PhoneNumberItemBinder(actions)
        val row = binder.createViewHolder(parent)
        binder.bindViewHolder(row, PhoneNumberItemModel("Mobile", "+86 ****", false, false, "mobile", ContactInfo2("c1", "Ann")), false)
        val show = row.itemView.findViewById<TextView>(R.id.tv_show)
        assertEquals(View.VISIBLE, show.visibility)
        show.performClick()

        val contact = ContactInfo2("c1", "Ann")
        binder.bindViewHolder(row, PhoneNumberItemModel("Mobile", "+86 138", true, false, "mobile", contact), false)
        assertEquals(View.GONE, show.visibility)
        row.itemView.performClick()
        row.itemView.performLongClick()
        assertEquals(listOf("showPhone", "phone:+86 138:true", "copyPhone:+86 138"), calls)
        assertEquals("+86 138", contact.phoneNumber)
    }

    @Test
    fun aStatusExpandsOnTap() {
        val binder = UserStatusItemBinder(actions)
        val row = binder.createViewHolder(parent)
        binder.bindViewHolder(row, UserStatusItem("Status", "On leave", R.drawable.ud_icon_warning_outlined), false)
        val status = row.itemView.findViewById<UserStatusLinearLayout>(R.id.mUserStatus)
        assertEquals(1, status.getMaxLines())
        status.performClick()
        assertEquals(10, status.getMaxLines())
        status.performClick()
        assertEquals(1, status.getMaxLines())
        assertEquals("On leave", (status.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun aStatusLinkGoesToTheListenerSetLastAndToNoneOnceRecognitionIsOff() {
        val status = UserStatusLinearLayout(ctx)
        val text = status.getChildAt(1) as TextView
        fun url(name: String) = object : LinkEmojiTextView.LinkClickCallback {
            override fun onLinkClick(view: View, url: String) { calls += "$name:$url" }
            override fun onLinkLongClick(view: View, url: String) = false
        }
        fun spans() = (text.text as? Spanned)?.getSpans(0, text.length(), ClickableSpan::class.java).orEmpty()
        status.setStatus("see https://www.example.com", null)
        status.setNeedToRecognize(true)
        status.setOnURLClickListener(url("first"))
        status.setOnURLClickListener(url("second"))
        spans().forEach { it.onClick(text) }
        assertEquals(listOf("second:https://www.example.com"), calls)

        status.setNeedToRecognize(false)
        assertEquals(0, spans().size)
    }

    @Test
    fun aLinkShowsInHalfWidthAndOpensItsAddress() {
        val binder = LinkListAdapter(actions)
        val row = binder.createViewHolder(parent)
        binder.bindViewHolder(row, LinkItemData("ｗｗｗ．ａ．ｃｏｍ", "https://www.a.com", "site", null), false)
        assertEquals("www.a.com", row.itemView.findViewById<ExpandTextView>(R.id.mCustomTv).text.toString())
        row.itemView.performClick()
        row.itemView.performLongClick()
        assertEquals(listOf("link:https://www.a.com:site", "longLink:ｗｗｗ．ａ．ｃｏｍ"), calls)
    }

    @Test
    fun managedDepartmentsGroupOnlyWhenTheGateIsOnAndThereAreGroupsOrMoreThanThree() {
        val items = (1..4).map { DepartmentItem("d$it", "$it", "Dept $it", true, "link$it") }
        val field = ManagedDepartmentField("B-ADMINISTER-DEPARTMENT", "Managed", null, items, null)
        assertFalse(field.shouldShowGroups())
        FlashFg.getInstance().update(mapOf("lark.profile.grouped_managed_departments" to true))
        try {
            assertTrue(field.shouldShowGroups())
            assertFalse(ManagedDepartmentField("B-ADMINISTER-DEPARTMENT", "Managed", null, items.take(3), null).shouldShowGroups())
            assertFalse(ManagedDepartmentField("B-DEPARTMENT", "Dept", null, items, null).shouldShowGroups())
        } finally {
            FlashFg.getInstance().update(mapOf("lark.profile.grouped_managed_departments" to false))
        }
        val group = field.toManagedGroups().single()
        assertEquals(listOf("Dept 1", "Dept 2", "Dept 3", "Dept 4"), group.items.map { it.info.name })
        assertEquals("d1", group.items[0].info.departmentId)
    }

    @Test
    fun aMailCardOffersToAddTheUserAndTheRequestGoesToTheServer() {
        val button = com.norriren.component.universe_design.button.UDButton(ctx).apply { id = com.ss.android.lark.mail.impl.R.id.mFriendRequestBtn }
        val card = FrameLayout(ctx).apply { addView(button) }
        val viewModel = com.ss.android.lark.mail.impl.sydevan.UserProfileViewModel()
        val binder = profile.friendrequest.FriendRequestButtonBinder(profile.friendrequest.ProfileFriendRequest(ctx, viewModel, "u1", "mail"))
        val data = com.ss.android.lark.mail.impl.sydevan.action.ActionBtnViewData("action", false, 4, true)
        binder.bindFriendRequestButton(card, data, false)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(ctx.getString(R.string.Lark_Contacts_AddToContactCardsButton), button.text.toString())
        button.performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.nameCardCreated.value)

        binder.bindFriendRequestButton(card, com.ss.android.lark.mail.impl.sydevan.action.ActionBtnViewData("action", true, 4, true), true)
        assertEquals(View.GONE, button.visibility)
        binder.bindFriendRequestButton(card, com.ss.android.lark.mail.impl.sydevan.action.ActionBtnViewData("action", false, 1, true), true)
        assertEquals(View.GONE, button.visibility)
    }
}
