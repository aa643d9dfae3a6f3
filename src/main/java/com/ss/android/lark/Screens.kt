/*
 * Builds the catalog of screens the launcher can open. Each entry pairs a title with a lambda that
 * takes the LauncherActivity and does one of several things: hands a view or fragment to it, shows
 * a dialog, starts an activity, or dispatches an app link. Many entries build sample data inline
 * or in the private helpers below. The meeting helpers share one recipe: show a frame, create a
 * session through MeetingSessionManager, mark it not idle, fill its participant store and
 * services, then create the UI module inside frame.post. Callers look entries up by title through
 * find.
 */
package com.ss.android.lark

import android.widget.Toast
import com.bytedance.ee.bear.lark.ListHomeLayoutFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import space.SpacePreloader
import voice.setting.binding.TtsSpeakerSettingBinding
import watermark2.CustomizableWatermarkPainter

/** A screen of the program that the launcher lists, and how it opens. */
class Screen(val title: String, val open: (LauncherActivity) -> Unit)

/** The screens that the launcher lists; each part adds its own. */
object Screens {
    /**
     * Built once, when the object is first used; the lambdas run only when a screen is opened, so
     * files, meetings and dialogs are created anew on every opening. Titles are matched exactly by
     * find and the first match wins, so a title repeated further down could never be reached.
     * Entries that show a view pass it to showView before any post call, so posted work runs
     * against an attached view.
     */
    val all: List<Screen> = listOf(
        Screen("App privacy") { a -> a.showView(androidx.recyclerview.widget.RecyclerView(a).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(a); adapter = privacy.PrivacyPermissionAdapter(a, com.ss.android.appcenter.business.dto.OnboardingAppInfo("", a.getString(R.string.app_name), listOf("Read your profile", "Send messages as you"), listOf("Read your chats"), "https://www.example.com/privacy", "https://www.example.com/terms").let { info -> listOf(com.ss.android.appcenter.business.dto.PrivacyGroupType.APPINFO, com.ss.android.appcenter.business.dto.PrivacyGroupType.NORMALLEVEL, com.ss.android.appcenter.business.dto.PrivacyGroupType.HIGHLEVEL).map { com.ss.android.appcenter.business.dto.PrivacyGroup(it, info, true) } }) }) },
        Screen("DragDismissDialog") { object : quavario.DragDismissDialog(it, 0) { init { attachContentLayout(R.layout.drag_dismiss_dialog) } }.show() },
        Screen("QR code style") { a -> a.showView(android.widget.ImageView(a).apply { setImageDrawable(qrcode.style.createDrawable(com.github.bririria.customqrgenerator.b_2("https://www.example.com"), qrcode.style.QrDrawableOptions.Builder().setEnabled(true).build())); scaleType = android.widget.ImageView.ScaleType.FIT_CENTER }) },
        Screen("Toast") { toast5.ToastUtils.showTextToast(it, it.getString(R.string.toast_text), Toast.LENGTH_SHORT, true) },
        Screen("Watermark") { it.showView(watermarkView(it)) },
        Screen("Pick users") { a -> a.showView(picker4.PickUserScreen.create(a, android.os.Bundle().apply { putString("open_search/picker/user_input_title", "Pick users"); putStringArrayList("open_search/picker/user_input", arrayListOf("Alice", "Bob")) }) { a.onBackPressed() }) },
        Screen("Voice settings") { it.showView(TtsSpeakerSettingBinding.inflate(it.layoutInflater, null, false).root) },
        Screen("FidoRecommendDialog") { passport.start.PassportScreens.fidoRecommend(it) },
        Screen("PasskeyRegisterDialog") { passport.start.PassportScreens.passkeyRegister(it) },
        Screen("PinInputDialog") { passport.start.PassportScreens.pinInput(it) },
        Screen("SecurityKeyDialog") { passport.start.PassportScreens.securityKey(it) },
        Screen("VerifyMoFragment2") { passport.start.PassportScreens.verifyMo(it) },
        Screen("VerifyCodeFragment2") { passport.start.PassportScreens.verifyCode(it) },
        Screen("VideoCompressDialog") { activity -> video.compress.VideoCompressDialog(activity).compressPhotos(listOf(com.ss.android.lark.widget.photopicker.entity.Photo(1, java.io.File(activity.cacheDir, "clip.mp4").path).apply { isVideo = true }), false) { }.subscribe({ }, { }) },
        Screen("Request access") { passport.start.PassportScreens.requestAccess(it) },
        Screen("Set user info") { passport.start.PassportScreens.setUserInfo(it) },
        Screen("Documents") { it.showView(SpacePreloader.getInstance().takeMainTabView() ?: ListHomeLayoutFactory.create(it)) },
        Screen("Transfer ownership") { a -> org.koin.java.KoinJavaComponent.get<settings.ShareViewFactory>(settings.ShareViewFactory::class.java).showTransferApply(a, com.bytedance.ee.bear.middleground.permission.collaborator.invite.TransferApplyInfo().apply { token = "doc-token"; type = 2; title = "Quarterly plan"; ownerId = "owner-id"; ownerName = "Alice"; icon = R.drawable.doc_widget_icon_doc }, null, false) },
        Screen("Photo preview") { a -> com.ss.android.lark.widget.photo.preview.PhotoPreviewNew.create(arrayListOf(localPhoto(a, "preview-1.jpg", 0xFF4E83FD.toInt()), localPhoto(a, "preview-2.jpg", 0xFF34C724.toInt())), 0, null).start(a) },
        Screen("Custom toast") { ui.toast2.CustomToast(it).display(it.getString(R.string.custom_toast_text), -1) },
        Screen("Loading toast") { ui.toast.ToastHelper.showToast(it, it.getString(R.string.loading_text)) },
        Screen("MelreVan loading") { ui.widget2.MelreVanLoadingDialog(it).show() },
        Screen("Photo editor") { val frame = android.widget.FrameLayout(it); it.showView(frame); photoeditor.PhotoEditorPage(frame, android.graphics.Bitmap.createBitmap(480, 320, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF4E83FD.toInt()) }, null).show() },
        Screen("Album input") { it.showFragment(com.valreria.photopicker.v2.impl.MediaGalleryFragment.newInjectInput()) },
        Screen("Photo preview link") { photopicker.applink.PhotoPickerLinkPlugin().getPlugins(it)["/client/photo_picker/open"]?.dispatch(it, com.ss.android.lark.applink.AppLink(android.net.Uri.parse("app://client/photo_picker/open").buildUpon().appendQueryParameter("files", "[{\"type\":\"token\",\"value\":\"doc-token\"},{\"type\":\"key_id\",\"value\":\"key=avatar-key&id=user-id\"}]").appendQueryParameter("position", "1").build().toString())) },
        Screen("Replace pin dialog") { pindialog.PinReplaceDialog.showReplacePinMaxDialog(it, { Toast.makeText(it, "Replaced", Toast.LENGTH_SHORT).show() }) },
        Screen("TranslateSettingPopup") { translate.popup.TranslateScreens.autoTranslateSetting(it) },
        Screen("VoteCreateDialog") { uservote.VoteScreens.create(it) },
        Screen("VoteMaxPickerDialog") { uservote.VoteScreens.maxPicker(it) },
        Screen("UserVoteViewHolder") { uservote.VoteScreens.vote(it) },
        Screen("VoteStatisticDialog") { uservote.VoteScreens.detail(it) },
        Screen("VoteResultDialog") { uservote.VoteScreens.result(it) },
        Screen("ChatterListDialog") { uservote.VoteScreens.voters(it) },
        Screen("VoteListDialog") { uservote.VoteScreens.list(it) },
        Screen("VotePadCreateDialog") { uservote.VoteScreens.padCreate(it) },
        Screen("VotePadMaxPickerDialog") { uservote.VoteScreens.padMaxPicker(it) },
        Screen("VoteResultPadDialog") { uservote.VoteScreens.padResult(it) },
        Screen("Poll toasts") { uservote.VoteScreens.toasts(it) },
        Screen("Chat settings") { it.showFragment(unnamed.ChatSettingCommonFragment().apply { arguments = android.os.Bundle().apply { putInt("current_page_type", 2); putString("chat_id", "chat-1"); putString("chat_name", "Design team") } }) },
        Screen("ShareExportDialog") { androidx.lifecycle.ViewModelProvider(it)[valvinex.ShareExportViewModel::class.java].setShareItems(arrayOf("image", "text")); valvinex.ShareExportDialog().show(it.supportFragmentManager, "share_export") },
        Screen("FavoriteAppBubble") { com.ss.android.lark.syvoria.FlashFg.getInstance().update(mapOf(com.ss.android.appcenter.common.util.WPFGHelper.KEY_WORKFLOW_OPTIMIZE to true)); val anchor = android.widget.TextView(it).apply { text = "My favorite apps"; layoutParams = android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT) }; it.showView(anchor); anchor.post { workplace.favorite.bubble.FavoriteAppBubble(it, anchor).run { onBizPopupsRequestFinish(false); onLoadDataFinish(false); onOriginViewReady() } } },
        Screen("Documents widget: pick a document") { it.startActivity(com.ss.android.lark.main.widget.doc.DocWidgetActivity.intent(it, listOf(app.doc.DocItem("Weekly report", app.doc.FileIcons.TYPE_DOC, System.currentTimeMillis() / 1000 - 3600, "https://example.invalid/docx/doc-1", "doc-1"), app.doc.DocItem("", app.doc.FileIcons.TYPE_SHEET, null, "https://example.invalid/sheets/sheet-1", "sheet-1"), app.doc.DocItem("Budget.pdf", app.doc.FileIcons.TYPE_FILE, null, "https://example.invalid/file/file-1", "file-1")))) },
        Screen("SubtitleLanguageHalfScreenDialog") { spokenLanguages().let { state -> spokenlanguage.SubtitleLanguageHalfScreenDialog(it, state, state).show() } },
        Screen("SubtitleLanguageDialog") { spokenLanguages().let { state -> spokenlanguage.SubtitleLanguageDialog(it, state, state).show() } },
        Screen("Subtitle language settings") { vc.subtitle.callback.SubtitleDialogFactory.createLanguageView(it, subtitleLanguages()).show() },
        Screen("Subtitle language options") { vc.subtitle.callback.SubtitleDialogFactory.createOptionsDialog(it, subtitleLanguages()).show() },
        Screen("FullScreenSettingFragment") { it.showFragment(videochat.settings.FullScreenSettingFragment()) },
        Screen("ReactionDisplaySettingFragment") { it.showFragment(videochat.settings.ReactionDisplaySettingFragment().apply { arguments = android.os.Bundle().apply { putSerializable("listener", object : com.ss.android.vc.meeting.module.reaction.settingview.IReactionDisplayModeSettingsListener { override fun onDisplayModeChanged(mode: Int) {} }) } }) },
        Screen("RecordLayoutSettingFragment") { it.showFragment(videochat.settings.RecordLayoutSettingFragment().apply { arguments = android.os.Bundle().apply { putSerializable("type", com.ss.android.vc.lark.setting.VideoChatSetting.RecordLayoutType.SPEAKER) } }) },
        Screen("SecondarySettingFragment") { it.showFragment(videochat.settings.SecondarySettingFragment()) },
        Screen("SettingDetailFragment") { it.showFragment(videochat.settings.SettingDetailFragment()) },
        Screen("SubtitleLanguageSettingFragment") { it.showFragment(videochat.settings.SubtitleLanguageSettingFragment().apply { arguments = android.os.Bundle().apply { putSerializable("settings", com.ss.android.vc.meeting.module.subtitle.setting.language.SubtitleLangSetting(listOf("en_us" to "English", "zh_cn" to "中文", "ja_jp" to "日本語"), "en_us")) } }) },
        Screen("Meeting status panel") { a -> val frame = android.widget.FrameLayout(a); a.showView(frame); val m = meeting.MeetingSessionManager.getInstance().createMeeting(com.ss.android.vc.entity.VideoChat().apply { id = "status-panel"; type = com.ss.android.vc.entity.VideoChat.Type.MEET; videoChatSettings = com.ss.android.vc.entity.VideoChatSettings().apply { isLocked = true } }); (m as meeting.MeetingSessionImpl).setIdle(false); frame.post { statuspanel.StatusPanelModule.open(m, frame, LauncherMeetingHost(a, frame, m), frame, false) } },
        Screen("Webinar rehearsal bar") { rehearsalMeeting(it) },
        Screen("Speaker mode") { speakerMode(it) },
        Screen("Meeting subtitles") { subtitle.SubtitleScreens.caption(it) },
        Screen("Realtime subtitle panel") { subtitle.SubtitleScreens.realtimePanel(it) },
        Screen("Share to apps") { a -> sysavia.SysaVia(app.sharing2.ShareParams2(a, "launcher", "doc-1", com.bytedance.ug.sdk.share.api.entity.ShareContent().apply { shareChanelType = com.bytedance.ug.sdk.share.api.panel.ShareChannelType.SYSTEM; title = "Quarterly plan"; targetUrl = "https://example.invalid/docx/doc-1" })).start() },
        Screen("Computer-use result card") { a -> val renderer = syvevel.SyveVelRenderer(a); a.showView(renderer.createView()); renderer.bind(im.computeruse.SyveVelResultVMData("result-1", com.valreria.im.bean.message.Message().apply { senderId = "bot-1"; content = "Listed the files:\n```sh\nls -l\n```\nAll there." }, "terminal", im.computeruse.SyveVelResultVMData.STATUS_RUNNING, 0, null, null), null) },
        Screen("Webinar connected gallery") { webinarConnectedGallery(it) },
        Screen("Webinar panelist invitation") { webinarRoleView(it) },
        Screen("Participant search: lobby user") { com.ss.android.vc.meeting.module.zenlabex.ZenlaBexScreens.lobby(it) },
        Screen("Participant search: user being called") { com.ss.android.vc.meeting.module.zenlabex.ZenlaBexScreens.calling(it) },
        Screen("Meetings tab") { it.showFragment(videochat.maintab.VideoChatTabRegistrar().getFragmentClass().getDeclaredConstructor().newInstance()) },
        Screen("ShareDialog") { sharedialog2.ShareDialog.ShareDialogBuilder().apply { setCopyLinkListener { v -> Toast.makeText(v.context, "Link copied", Toast.LENGTH_SHORT).show() } }.build().showDialog(it.supportFragmentManager) },
        Screen("RenvilixProShareItem") { docSharePanel(it) },
        Screen("Tasks tab") { it.showFragment(todo.tab.TodoMainTab().getFragmentClass().getDeclaredConstructor().newInstance()) },
        Screen("Task guide toast") { todo.guide.TodoGuideHelper.showGuideOnce(it) },
        Screen("Create task link") { todo.applink.OpenTodoCreateAppHandler().dispatch(it, com.ss.android.lark.applink.AppLink("app://client/todo/create?summary=Review%20the%20notes&dueTime=1893456000000")) },
        Screen("FeedbackDialog") { rtc.dump.ui.DumpDialogFactory().createDialog(it, rtc.dump.ui.DumpControllerHolder(app.meeting.service.MeetingServiceImpl(null).apply { registerService(app.meeting.service.MeetingStatusService::class.java, app.meeting.service.MeetingStatusService()) })).show() },
        Screen("ReminderPickerDialog") { reminder.picker.ReminderPickerDialog(it, 0).apply { setSelectedIndex(2) }.show() },
        Screen("UgcSearchFragment") { it.showFragment(templates.ugc.search.UgcSearchFragment.newInstance(it)) },
        Screen("TemplateListDialogFragment") { template.dialog.TemplateListDialogFragment().apply { initFromArgs(templatelist.TemplateListParams(botId = "bot-1", chatType = "single", recommendFrom = "action_bar_template", cvsId = "cvs-1")) }.show(it.supportFragmentManager, "template_list") },
        Screen("SortSheetFragment") { sheet.SheetScreens.sort(it) },
        Screen("SortSheetPanelFragment") { sheet.SheetScreens.sortPanel(it) },
        Screen("SidebarHomeTreeFragment") { it.showFragment(sidebar2.SidebarHomeTreeFragment()) },
        Screen("FreezeSheetFragment") { sheet.SheetScreens.freeze(it) },
        Screen("FreezeOpSheetFragment") { sheet.SheetScreens.freezeOp(it) },
        Screen("NumKeyboardFragment") { sheet.SheetScreens.numKeyboard(it, false) },
        Screen("NumKeyboardFragmentLegacy") { sheet.SheetScreens.numKeyboard(it, true) },
        Screen("LegalParticipantPrivacyDialog") { a -> ui.live.dialog.LegalParticipantPrivacyDialog.create(a, { Toast.makeText(a, "Not allowed", Toast.LENGTH_SHORT).show() }, { Toast.makeText(a, "Allowed", Toast.LENGTH_SHORT).show() }) },
        Screen("LiveUnavailableDialog") { a -> ui.live.dialog.LiveUnavailableDialog.createNoAccessDialog(a) { Toast.makeText(a, "Request sent", Toast.LENGTH_SHORT).show() } },
        Screen("DateKeyboardFragment") { sheet.SheetScreens.dateKeyboard(it, false) },
        Screen("SheetDateKeyboardFragment") { sheet.SheetScreens.dateKeyboard(it, true) },
        Screen("OnlineNoticeCard") { noticecard.FloatDialogHelper.show(it, solrenor.notice.OnlineNoticeCard(it.getString(R.string.notice_title), it.getString(R.string.notice_content), "digest", "weekly", null)) },
        Screen("WikiShortcutToFragment") { it.showFragment(wiki.shortcut2.WikiShortcutToFragment().apply { arguments = android.os.Bundle().apply { putString("space_id", "space"); putString("space_name", "Wiki"); putParcelable("extra_config", com.bytedance.ee.bear.list.selector.SelectorConfig().apply { selectorType = com.bytedance.ee.bear.list.selector.SelectorType.WIKI_SHORTCUT_TO; requestCode = 3025 }); putParcelable("extra_wiki_bean", com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean().apply { srcToken = "doc-token"; objType = 22; title = "Document" }) } }) },
        Screen("EgcSearchFragment") { it.showFragment(search.template.EgcSearchFragment.createFragment(it)) },
        Screen("SearchDialogBuilder") { search.dialog.SearchDialogBuilder(it).setTitle(it.getString(R.string.search_dialog_title)).setHint(it.getString(R.string.search_dialog_hint)).addPrimaryActionRes(R.string.search_dialog_search).addSecondaryActionRes(R.string.search_dialog_cancel).show() },
        Screen("WikiMakeCopyFragment") { it.showFragment(wiki.copy.WikiMakeCopyFragment().apply { arguments = android.os.Bundle().apply { putString("space_id", "space"); putString("space_name", "Wiki"); putParcelable("extra_config", com.bytedance.ee.bear.list.selector.SelectorConfig().apply { selectorType = com.bytedance.ee.bear.list.selector.SelectorType.WIKI_MAKE_COPY_TO; requestCode = 2026 }); putParcelable("extra_wiki_bean", com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean().apply { token = "src-node"; spaceId = "space"; parentToken = "root"; objType = 22; title = "Document" }) } }) },
        Screen("WikiMoveFragment") { it.showFragment(wiki.move.WikiMoveFragment().apply { arguments = android.os.Bundle().apply { putString("space_id", "space"); putString("space_name", "Wiki"); putString("src_token", "src-node"); putString("src_space_id", "space"); putString("src_parent_token", "root"); putString("title", "Document"); putInt("src_obj_type", 22); putParcelable("extra_config", com.bytedance.ee.bear.list.selector.SelectorConfig().apply { selectorType = com.bytedance.ee.bear.list.selector.SelectorType.WIKI_MOVE_TO; requestCode = 1029 }); putParcelable("extra_wiki_bean", com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean().apply { wikiToken = "src-node"; spaceId = "space"; objType = 22; title = "Document" }) } }) },
        Screen("Pin list") { pinList(it) },
        Screen("PreviewLynxFragment") { it.showFragment(preview.lynx.PreviewLynxFragment().apply { arguments = android.os.Bundle().apply { putString("url", "https://example.com/preview?hide_nav_bar=0") } }) },
        Screen("PstnSelectPopWindow") { a -> val anchor = android.widget.TextView(a).apply { text = a.getString(R.string.pstn_anchor); layoutParams = android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT) }; a.showView(anchor); anchor.post { vc.pstn.popup.PstnSelectPopWindow(a, anchor).run { setItems(listOf(R.string.pstn_call_me, R.string.pstn_dial_in, R.string.pstn_room).map { gartatia.ActionSheetAdapter.ActionSheetData(a.getString(it)) }); setItemClickListener(object : gartatia.ActionSheetDialogController.OnItemClickListener { override fun onItemClick(position: Int) { anchor.text = a.getString(R.string.pstn_anchor) + ": " + (position + 1) } }); show() } } },
        Screen("RoleDetailFragment") { it.showFragment(renvilix.start.RoleDetailScreens.roleDetail()) },
        Screen("RoleDetailPagerFragment") { it.showFragment(renvilix.start.RoleDetailScreens.roleDetailPager()) },
        Screen("ResultMaskFragment") { it.showFragment(resultmask.ResultMaskFragment()) },
        Screen("TaskListSelectDialog") { tasklist.share.TaskListScreens.selectList(it) },
        Screen("TaskListMemberRoleDialog") { tasklist.share.TaskListScreens.memberRole(it) },
        Screen("SectionListSelectDialog") { tasklist.share.TaskListScreens.selectSection(it) },
        Screen("ListSectionSortManagerDialog") { tasklist.share.TaskListScreens.sortSections(it) },
        Screen("NumberFieldDialog") { tasklist.share.TaskListScreens.numberField(it) },
        Screen("OptionDialog") { tasklist.share.TaskListScreens.optionField(it) },
        Screen("TaskListShareDialog") { tasklist.share.TaskListScreens.share(it) },
        Screen("RichTextDialog") { tasklist.share.TaskListScreens.richText(it) },
        Screen("Team feed") { it.showView(team.feed.adapter.TeamFeedList.view(it)) },
        Screen("ResponsiveBaseFragment") { com.ss.android.lark.base.fragment.BaseResponsiveComponentActivity.start(it, renvilix.roledetail.RoleDetailFragment::class.java, android.os.Bundle().apply { putSerializable("extra_role", renvilix.start.RoleDetailScreens.sampleRole()) }) },
        Screen("Efficiency settings") { it.startActivity(android.content.Intent(it, com.ss.android.lark.setting.page.function.SettingPageActivity::class.java).putExtra(com.ss.android.lark.setting.page.function.SettingPageActivity.EXTRA_PAGE_TYPE, com.ss.android.lark.setting.export.v2.SettingPageType.EFFICIENCY_SETTING)) },
        Screen("System settings") { internalsetting.InternalSettingNavigator.open(it) },
        Screen("Meeting grid tile") { a -> vc.meeting.grid2.MeetingActivityUtils.bind(a, app.meeting.service.MeetingServiceImpl(null).apply { getParticipantManager().setSelfParticipant(com.ss.android.vc.entity.Participant().apply { setIs_host(true) }) }); a.showView(com.ss.android.vc.meeting.module.multi.InMeetingGridView(a).apply { bind(com.ss.android.vc.entity.Participant().apply { id = "p1"; nickname = "Alex" }) }) },
        Screen("Settings link") { setting.applink.SettingAppLinkPlugin2().getPlugins(it)[setting.applink.SettingAppLinkPlugin2.getSectionPath()]?.dispatch(it, com.ss.android.lark.applink.AppLink("app://client/setting/section?key=font_size")) },
        Screen("Notification settings link") { setting.applink2.AppLinkPlugins().plugins.getValue("push_diagnose").launch(it) },
        Screen("Account security link") { securitylink.AccountSecurityAppLinkHandler().dispatch(it, com.ss.android.lark.applink.AppLink("app://client/passport/account_security?path=device_management")) },
        Screen("Target selector") { selector.navigation.SelectorNavigationManager.navigateToSelectorActivity(it, com.bytedance.ee.bear.list.selector.SelectorConfig().apply { selectorType = com.bytedance.ee.bear.list.selector.SelectorType.SPACE_MOVE_TO }, params.NavigationParams(triggerLocation = "launcher")) },
        Screen("FadePopupAnimator") { popup.animation.PopupScreens.fade(it) },
        Screen("SlideLeftPopupAnimator") { popup.animation.PopupScreens.slideLeft(it) },
        Screen("SlideTopPopupAnimator") { popup.animation.PopupScreens.slideTop(it) },
        Screen("Countdown pad panel") { vc.countdown.CountdownPadScreens.open(it) },
        Screen("Reaction panel") { reaction.panel.ReactionPanelScreens.phone(it) },
        Screen("Reaction panel (pad)") { reaction.panel.ReactionPanelScreens.pad(it) },
        Screen("CountrySelectDialog") { vc.countryselect.CountrySelectDialog(it, object : gartatia.ParticipantAdminView {}).show() },
    )

    /** A view that covers itself with the watermark text, tiled at its default density and angle. */
    private fun watermarkView(activity: LauncherActivity): View = object : View(activity) {
        // Held as a field, so the painter is built once per view rather than on every draw; the
        // numeric arguments are passed to it as they stand.
        private val painter = CustomizableWatermarkPainter(
            activity, activity.getString(R.string.watermark_text), 14, 0, 0.3f, 0f, 0f, -15
        )

        // Each draw covers the view's current bounds, so after a resize the watermark is tiled
        // over the new size.
        override fun onDraw(canvas: Canvas) {
            // The rectangle starts at 0,0 because onDraw's canvas is in the view's own
            // coordinates; before layout, width and height are 0 and the rectangle is empty.
            painter.draw(canvas, Rect(0, 0, width, height))
        }
    }

    /** A photo on the device (an image file in the app's cache), as a photo picked from the album is handed over. */
    private fun localPhoto(activity: LauncherActivity, name: String, color: Int) = com.ss.android.lark.widget.photopicker.entity.PhotoItem().apply {
        // The file is named only by name inside cacheDir, so each opening of the preview
        // overwrites the same file instead of adding a new one.
        val file = java.io.File(activity.cacheDir, name)
        // Writes a 960 by 640 bitmap filled with the given colour as a JPEG at quality 90; use
        // closes the stream even when compress throws.
        file.outputStream().use { android.graphics.Bitmap.createBitmap(960, 640, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        // path, imageKey and loadModel all point at the same file, so whichever of them the
        // preview reads from, it loads the same image.
        path = file.path
        imageKey = file.path
        loadModel = file
    }

    /** A meeting's subtitle languages (spoken and translated), as the subtitle language settings read and set them. */
    private fun subtitleLanguages() = meeting.subtitle.SubtitleLanguageState(
        null,
        listOf(app.videochat.entity.LanguageDescriptionEntity("zh_cn", "Chinese"), app.videochat.entity.LanguageDescriptionEntity("en_us", "English"), app.videochat.entity.LanguageDescriptionEntity("ja_jp", "Japanese")),
        listOf(app.videochat.entity.LanguageDescriptionEntity("en_us", "English"), app.videochat.entity.LanguageDescriptionEntity("ja_jp", "Japanese")),
        true,
        false,
    )

    /** A meeting's spoken-language choices, as the subtitle language pickers read them. */
    private fun spokenLanguages() = spokenlanguage.SpokenLanguageState(
        null,
        listOf(app.videochat.entity.LanguageDescriptionEntity("zh_cn", "Chinese"), app.videochat.entity.LanguageDescriptionEntity("en_us", "English"), app.videochat.entity.LanguageDescriptionEntity("ja_jp", "Japanese")),
        true,
    )

    /** The documents' share panel of a document under the FA flow, with its rows. */
    private fun docSharePanel(activity: LauncherActivity) {
        // The activity is carried inside the params, which the panel uses to show itself; isFa set
        // to true puts the panel under the FA flow, and type 22 with token "doc" must match the
        // ShareDocInfo below.
        val params = com.bytedance.ee.bear.share.export.ShareParams().apply { this.activity = activity; type = 22; token = "doc"; docName = "Plan"; isFa = true }
        // Token, type and title repeat the params' values so that both describe one document; the
        // public permission is parsed from a JSON object whose only key is link_share_entity.
        val docInfo = com.bytedance.ee.bear.middleground.permission.share.info.ShareDocInfo(
            "doc", 22, "owner", com.bytedance.ee.bear.DocMetaInfo().apply { title = "Plan" },
            com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPermission(),
            com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPublicPermission(org.json.JSONObject().put("link_share_entity", 1)),
            com.bytedance.ee.bear.list.dto.DocVersion(1),
        )
        // The doc info is handed over in a map keyed by its class, so items look it up by type.
        // The four rows are listed in the order they are passed, and the dialog goes onto the
        // activity's fragment manager under the tag share_panel.
        com.bytedance.ee.bear.share.newshare.SharePanelDialog().setup(
            params, mapOf(com.bytedance.ee.bear.middleground.permission.share.info.ShareDocInfo::class.java to docInfo),
            listOf(sharepanel.CollaboratorShareItem(), sharepanel.DocumentLinkShareItem(), sharepanel.SharePermissionItem(), sharepanel.RenvilixProShareItem(null)),
        ).show(activity.supportFragmentManager, "share_panel")
    }

    /**
     * Compares titles with ==, which is exact and case-sensitive; a null title or an unknown one
     * yields null, because every Screen has a non-null title.
     */
    fun find(title: String?): Screen? = all.firstOrNull { it.title == title }
    /** A webinar hosted on this device, with three attendees on its stage: its connected gallery lists them. */
    private fun webinarConnectedGallery(activity: LauncherActivity) {
        // The outer frame is what the activity shows; its child gets the id container_connect
        // before the module is created, so a lookup by that id inside the frame finds it.
        val frame = android.widget.FrameLayout(activity)
        frame.addView(android.widget.FrameLayout(activity).apply { id = R.id.container_connect })
        activity.showView(frame)
        // The cast to MeetingSessionImpl is needed for setIdle and putService; it throws
        // ClassCastException if the manager returns another session type.
        val meeting = meeting.MeetingSessionManager.getInstance().createMeeting(com.ss.android.vc.entity.VideoChat().apply {
            id = "webinar-gallery"; type = com.ss.android.vc.entity.VideoChat.Type.MEET
        }) as meeting.MeetingSessionImpl
        // Marks the session as not idle before any participant or service is added.
        meeting.setIdle(false)
        val store = meeting.getParticipantModule().getParticipantStore()
        // The local participant is the host, which makes this device the webinar's host.
        val host = com.ss.android.vc.entity.Participant().apply { id = "host"; userId = "host"; is_host = true }
        store.setLocalParticipant(host)
        // Each index fills every key of its attendee: for example, "Brook" at index 1 gets id and
        // userId u1, deviceId d1, sortId 1 and rtcJoinId rtc1, so the three stay distinct and sort
        // as listed.
        val stage = listOf("Ada", "Brook", "Cai").mapIndexed { i, name ->
            com.ss.android.vc.entity.Participant().apply {
                // sortId is a Long, so the index is converted with toLong.
                id = "u$i"; userId = "u$i"; deviceId = "d$i"; nickname = name; sortId = i.toLong(); rtcJoinId = "rtc$i"
                // also puts each attendee into the store while returning it, so the stage list and
                // the store hold the same objects.
                participantType = com.ss.android.vc.entity.ParticipantType.LARK_USER
            }.also { store.put(it) }
        }
        // The webinar model is given the same host object and the same stage list that are in the
        // store, so the meeting data and the participant store agree.
        meeting.putService(com.ss.vc.core.inmeeting.model.meetingdata.MeetingData::class.java,
            com.ss.vc.core.inmeeting.model.meetingdata.MeetingData(com.ss.android.vc.meeting.model.WebinarModel(host).apply { setConnectedParticipants(stage) }))
        // View.post runs the block on the main thread once the frame is attached, so the module is
        // created after showView has placed the frame and its container child exists.
        frame.post { vc.webinar4.WebinarGalleryModule.create(meeting, frame, LauncherMeetingHost(activity, frame, meeting)) }
    }

    /** A webinar this device attends, whose host invites it to be a panelist: the invitation asks over the meeting. */
    private fun webinarRoleView(activity: LauncherActivity): vc.webinar2.WebinarView {
        // The frame carries a ViewStub instead of the inflated mask; a stub inflates
        // vc_webinar_mask only when it is asked to, and until then it takes no space.
        val frame = android.widget.FrameLayout(activity)
        frame.addView(android.view.ViewStub(activity).apply { id = R.id.stub_webinar_mask; layoutResource = R.layout.vc_webinar_mask })
        activity.showView(frame)
        // Same session recipe as the gallery, under its own id; the cast to MeetingSessionImpl
        // throws if the manager returns another type.
        val meeting = meeting.MeetingSessionManager.getInstance().createMeeting(com.ss.android.vc.entity.VideoChat().apply {
            id = "webinar-role"; type = com.ss.android.vc.entity.VideoChat.Type.MEET
        }) as meeting.MeetingSessionImpl
        meeting.setIdle(false)
        // The local participant's id "me" is the same one passed to WebinarView below, so the view
        // and the store name the same user.
        meeting.getParticipantModule().getParticipantStore().setLocalParticipant(com.ss.android.vc.entity.Participant().apply { id = "me"; userId = "me" })
        // The id "webinar-role" repeats the VideoChat id above, so the view addresses the session
        // just created.
        val view = vc.webinar2.WebinarView("webinar-role", "me", frame, LauncherMeetingHost(activity, frame, meeting))
        // Posted so the invitation reaches the view model after the frame is attached and the view
        // is set up.
        frame.post { view.viewModel.onPanelistInvited() }
        // Returned so a caller can keep the view; the Screen entry discards it.
        return view
    }

    /**
     * A meeting in speaker mode, this device and one other speaking: the session's big content control
     * (SpeakerModePresenter), the speaker layout and its router, joined by their presenter (SpeakerModePresenter2).
     */
    fun speakerMode(activity: LauncherActivity): speakermode.SpeakerModePresenter2 {
        // The frame is shown first so the speaker-mode views attach to a view that is already in
        // the activity.
        val frame = android.widget.FrameLayout(activity)
        activity.showView(frame)
        val meeting = meeting.MeetingSessionManager.getInstance().createMeeting(com.ss.android.vc.entity.VideoChat().apply {
            id = "speaker-mode"; type = com.ss.android.vc.entity.VideoChat.Type.MEET
        }) as meeting.MeetingSessionImpl
        meeting.setIdle(false)
        // The view mode is set to SPEAKER before the presenter exists, so the presenter starts out
        // in that mode.
        meeting.getViewModeControl().setViewMode(com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ViewMode.SPEAKER)
        val store = meeting.getParticipantModule().getParticipantStore()
        // The local participant gets id, userId, deviceId and nickname so it appears as this
        // device in the speaker layout.
        store.setLocalParticipant(com.ss.android.vc.entity.Participant().apply { id = "me"; userId = "me"; deviceId = "me-device"; nickname = "Me" })
        val speaker = com.ss.android.vc.entity.Participant().apply {
            id = "ada"; userId = "ada"; deviceId = "ada-device"; nickname = "Ada"; rtcJoinId = "ada-rtc"
            participantType = com.ss.android.vc.entity.ParticipantType.LARK_USER
        }.also { store.put(it) }
        // The safe call skips the update when the session has no ViewModeActiveSpeakerManager
        // service; in that case nobody is marked as speaking.
        meeting.getService(com.ss.android.vc.meeting.module.viewmode.ViewModeActiveSpeakerManager::class.java)?.onSpeakStatusChanged(speaker, true)
        // One host object serves the full-screen control below, the view control and nothing else,
        // so they all see the same full-screen state.
        val host = LauncherMeetingHost(activity, frame, meeting)
        // The meeting's full-screen video is the host's full screen.
        meeting.putService(com.ss.android.vc.meeting.module.root.FullScreenVideoControl::class.java,
            object : com.ss.android.vc.meeting.module.root.FullScreenVideoControl { override fun isActive() = host.isFullscreen() })
        // The view control works on the same frame that the activity shows.
        val view = speakermode.SpeakerModeViewControl(frame, host)
        // The session's BigContentView service is cast to SpeakerModePresenter; the cast throws if
        // the service is missing or of another type, and the router's VCRootViewControl must be
        // registered or !! throws.
        val presenter = speakermode.SpeakerModePresenter2(
            meeting.getService(speakermode.BigContentView::class.java) as speakermode.SpeakerModePresenter, view,
            speakermode.SpeakerModeRouter(meeting.getVcRootControl(), meeting.getService(com.ss.android.vc.meeting.module.VCRootViewControl::class.java)!!))
        // create runs before the content view is attached and shown, so the presenter is in place
        // before the view gets its first update.
        presenter.create()
        // Order matters here: the content view is attached to the frame, then the root view is
        // shown, then the first update is given with ShareType.NONE, that is, with nothing shared.
        view.attachContentView(frame)
        view.showRootView()
        view.onUpdateView(false, com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ShareType.NONE, false, false, false, false, false)
        // Returned so a caller can keep the presenter; the Screen entry discards it.
        return presenter
    }

    /** A webinar in rehearsal, with this device as its host: the rehearsal bar shows over it. */
    private fun rehearsalMeeting(activity: LauncherActivity) {
        val frame = android.widget.FrameLayout(activity)
        activity.showView(frame)
        // One settings object marks the meeting as a webinar with rehearsal on; it is used both
        // when creating the meeting and in the later in-meeting update, so the two never disagree.
        val settings = com.ss.android.vc.entity.VideoChatSettings().apply {
            subType = com.ss.android.vc.entity.VideoChatSettings.SubType.WEBINAR
            webinarSettings = com.ss.android.vc.entity.VideoChatSettings.WebinarSettings().apply {
                rehearsalStatus = com.ss.android.vc.entity.VideoChatSettings.WebinarRehearsalStatusType.REHEARSAL_STATUS_ON
            }
        }
        val meeting = meeting.MeetingSessionManager.getInstance().createMeeting(com.ss.android.vc.entity.VideoChat().apply {
            id = "rehearsal"; type = com.ss.android.vc.entity.VideoChat.Type.MEET; videoChatSettings = settings
        }) as meeting.MeetingSessionImpl
        // Marked not idle before the meeting data and the rehearsal module are added.
        meeting.setIdle(false)
        // The host participant has only is_host set; it is not put into the participant store.
        val host = com.ss.android.vc.entity.Participant().apply { is_host = true }
        // The webinar model is registered as the session's MeetingData before the module is
        // created, so the module finds it from the start.
        meeting.putService(com.ss.vc.core.inmeeting.model.meetingdata.MeetingData::class.java,
            com.ss.vc.core.inmeeting.model.meetingdata.MeetingData(com.ss.android.vc.meeting.model.WebinarModel(host)))
        // Unlike the other meeting screens, the module is created at once rather than posted; only
        // the update after it waits.
        rehearsal.RehearsalModule.create(meeting, frame)
        // Posted so the update arrives after the module exists and the frame is attached, and it
        // carries the same settings that the meeting was created with.
        frame.post { meeting.updateInMeetingInfo(com.ss.android.vc.entity.VideoChatInMeetingInfo().apply { videoChatSettings = settings }) }
    }

    /** A chat's pin list: two pinned posts (one with its link's card) and the footer row; a tap opens the pin's chat. */
    fun pinList(activity: LauncherActivity): app.widget2.MultiTypeAdapter<app.feed.bucket.PinItem> {
        // The navigator comes from the PinModule singleton and is captured by the listener, so
        // every tap uses the same one.
        val navigator = com.ss.android.lark.pin.PinModule.getInstance().pinListNavigator
        val listener = object : com.ss.android.lark.pin.impl.CaltaZoAdapter.PinItemListener {
            // A tap opens the chat of the pinned message, here c-1 for every item; -1 and true are
            // passed through to openChat as they stand.
            override fun onItemClick(view: View, item: app.feed.bucket.PinItem) = navigator.openChat(activity, item.message.chatId, -1, true)
            // Clicks on a child view go to onItemClick, so tapping anywhere on a cell opens the
            // chat.
            override fun onItemViewClick(view: View, item: app.feed.bucket.PinItem) = onItemClick(view, item)
            // Returning false leaves long presses and touches unconsumed, so the list handles them
            // as usual.
            override fun onItemLongClick(view: View, item: app.feed.bucket.PinItem) = false
            override fun onItemTouch(view: View, item: app.feed.bucket.PinItem, event: android.view.MotionEvent) = false
            // Refresh, dismiss and avatar taps are accepted and do nothing.
            override fun onItemRefresh(item: app.feed.bucket.PinItem) {}
            override fun onItemDismiss(item: app.feed.bucket.PinItem) {}
            override fun onItemAvatarClick(item: app.feed.bucket.PinItem) {}
        }
        // Rich text keeps its elements in a dictionary keyed by id; only the paragraph's childIds
        // decide which elements appear and in what order.
        val text = com.ss.android.lark.widget.richtext.RichText().apply {
            val d = elements.dictionary
            // Each element is built from a property object through RichTextElementCreator, so the
            // dictionary holds elements rather than raw properties.
            d["t"] = com.ss.android.lark.widget.richtext.RichTextElementCreator.createElement(com.ss.android.lark.widget.richtext.RichTextElement.TextProperty().apply { content = "The plan is here: " })
            d["a"] = com.ss.android.lark.widget.richtext.RichTextElementCreator.createElement(com.ss.android.lark.widget.richtext.RichTextElement.AnchorProperty().apply { href = "https://example.com/plan"; content = "https://example.com/plan" })
            d["m"] = com.ss.android.lark.widget.richtext.RichTextElementCreator.createElement(com.ss.android.lark.widget.richtext.RichTextElement.AtProperty().apply { userId = "u-1"; content = "Ada" })
            d["b"] = com.ss.android.lark.widget.richtext.RichTextElementCreator.createElement(com.ss.android.lark.widget.richtext.RichTextElement.TextProperty().apply { content = " by " })
            // The children are listed as t, a, b, m, so the paragraph reads "The plan is here: ",
            // the link, " by " and then the mention of Ada, although the elements were added to
            // the dictionary in another order.
            d["p"] = com.ss.android.lark.widget.richtext.RichTextElementCreator.createParagraphElement(false).apply { childIds = listOf("t", "a", "b", "m") }
        }
        val post = com.ss.android.lark.chat.entity.message.content.PostContent().apply {
            title = "Release plan"; richText = text
            // The preview's url equals the anchor's href, so this card belongs to the link in the
            // post's text.
            urlPreviewList = listOf(com.ss.android.lark.chat.entity.message.MessageUrlPreview().apply {
                url = "https://example.com/plan"; title = "Release plan"; description = "Dates and owners of the next release"
            })
        }
        // A local helper, so both messages share chat c-1 and a creation time in whole seconds:
        // for example, 1,234,567 ms becomes 1,234 s through integer division.
        fun message(id: String, type: com.ss.android.lark.chat.entity.message.Message.Type, content: Any) = com.ss.android.lark.chat.entity.message.Message().apply {
            // this.id names the message's field, since the parameter id would otherwise shadow it
            // inside apply.
            this.id = id; chatId = "c-1"; setType(type); setMessageContent(content); createTime = System.currentTimeMillis() / 1000
        }
        // The factory gets the activity and the listener, so every cell it builds reports taps to
        // the listener above; the nulls and the 0 are passed as they stand.
        val adapter = app.widget2.MultiTypeAdapter(pin3.PinCellAdapterFactory(activity, null, listener, null, 0))
        // The list holds two pinned posts and the footer, which comes last; setItems replaces
        // whatever the adapter held.
        adapter.setItems(listOf(
            app.feed.bucket.PinItem(message("m-1", com.ss.android.lark.chat.entity.message.Message.Type.POST, post)).apply { title = "Pinned by Ada" },
            app.feed.bucket.PinItem(message("m-2", com.ss.android.lark.chat.entity.message.Message.Type.POST, com.ss.android.lark.chat.entity.message.content.PostContent().apply {
                // The second post has no title, and its text comes from plain text instead of a
                // hand-built element dictionary.
                richText = com.ss.android.lark.widget.richtext.RichTextFactory.fromPlainText("Venue desk: 555 0100")
            })).apply { title = "Pinned by Brook" },
            com.ss.android.lark.pin.impl.CaltaZoAdapter.PinFooterItem(true)
        ))
        // A RecyclerView lays out nothing without a layout manager, so one is set along with the
        // adapter.
        activity.showView(androidx.recyclerview.widget.RecyclerView(activity).apply {
            // this.adapter is needed: inside apply, a bare adapter would resolve to the local val,
            // not to the RecyclerView's property.
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity); this.adapter = adapter
        })
        // Returned so a caller can change the items later; the Screen entry discards it.
        return adapter
    }
}
