/*
 * Collects every Koin module the program starts with into one list, each binding an interface type
 * to the implementation that answers for it. Most bindings are singles, built once on their first
 * request, with constructor arguments resolved by type through get(). The few marked
 * createdAtStart are built while Koin starts, and two of them also store themselves in static
 * holders. The TemplateManager binding is a factory, so each request gets a new
 * WorkplaceTemplateService with an optional String parameter. Definitions under the UserScope
 * qualifier give one instance per user scope, keyed by that scope's id.
 */
package com.ss.android.lark

import org.koin.core.module.Module
import org.koin.dsl.module

/** The Koin modules that the parts register at the start; each part adds its own. */
object AppModules {
    /**
     * Built once, when AppModules is first touched, and loaded by a single startKoin; because
     * singles are built only on demand, a binding may get() a type declared later in the list or
     * in LarkApplication's own module, such as the Application that AppVfsPathResolver asks for.
     */
    val all: List<Module> = listOf(
        module { single<com.bytedance.ee.bear.contract.NetService> { com.bytedance.ee.bear.contract.OfflineNetService() } },
        com.ss.android.lark.passportc.api.passportControllerModule,
        module { single<com.bytedance.ee.bear.contract.AppEnvironment> { com.bytedance.ee.bear.contract.AppEnvironmentImpl(get(), get()) } },
        module { single<com.bytedance.ee.bear.contract.AccountManager> { com.bytedance.ee.bear.contract.AccountProviderImpl(get()) }; single<com.bytedance.ee.bear.contract.AccountProvider> { get<com.bytedance.ee.bear.contract.AccountManager>() } },
        module { single<com.ss.android.lark.chat.core.api.ChatCoreDependency> { com.ss.android.lark.chat.core.api.ChatCoreDependencyImpl(get(), get(), com.ss.android.lark.chat.core.api.OfflinePhoneDependency()) } },
        passport.start.passportModule,
        module { single<trimis.channels.ChannelProvider> { trimis.channels.AlchemyConfigReaderImpl(get()) } },
        com.valreria.platform.flowSdkDependModule,
        security.securityKoinModule,
        module { single<eventsink.EventSink> { statistics.StatisticsReporter() } },
        module { single<com.ss.android.lark.syvoria.interfaces.ISyvoRiaService> { app.syvoria.service.SyvoRiaServiceImpl.getInstance() } },
        module {
            // The meeting images' request headers, over the passport's foreground user and session.
            single<com.ss.android.lark.passport_user.api.IUserListService> { passport.start.ForegroundUserListService(get()) }
            // The header service and the user-list service above it each take their constructor
            // dependency from the graph when first requested.
            single<com.ss.android.lark.passport.auth.IPassportAuthHeaderService> { passport.start.SessionAuthHeaderService(get()) }
            // The animation players' monitor, which hosts' service registries fall back to.
            single<com.zenlafen.animax.service.IAnimaXMonitorService> { player.monitor.EventSinkMonitorService(get()) }
        },
        module { single<chat2.FeedPreviewManager> { chat2.FeedBadgeManager() } },
        module { single<com.valreria.platform.api.PhotoPermissionApi> { photo.picker2.DefaultAlbumPermissionService } },
        module { single<com.valreria.photopicker.v2.api.IInnerPhotoPickerService> { com.valreria.photopicker.v2.impl.InnerPhotoPickerService(get()) } },
        // A guest's sign-in page; the search module's images through the image loader.
        module {
            // Bound under the nested TouristService type, so a request must name
            // TouristServiceProxy.TouristService, not the proxy.
            single<com.valreria.platform.service.TouristServiceProxy.TouristService> { passport.start.PassportTouristService(get()) }
            // Created at start and bound under the object's own type; also() stores the same
            // object in SearchDependencyHolder as a side step, so the holder is filled by the time
            // startKoin returns, even if nothing asks Koin for it.
            single(createdAtStart = true) { com.ss.android.lark.search.ImageLoaderSearchDependency.also { com.ss.android.lark.search.SearchDependencyHolder.dependency = it } }
        },
        module { single<com.bytedance.ee.bear.contract.WebEventBridge> { com.bytedance.ee.bear.contract.OfflineWebEventBridge() } },
        module { single<tts.playlist.TtsTalreRel> { tts.playlist.TtsPlayerManager() } },
        module {
            // AccountManager2 and UserComponent are bound under their own class types, so only a
            // request for that exact class finds them, not one for an interface they may
            // implement.
            single { account.session3.AccountManager2(get()) }
            single { app.usercomponent.UserComponent(get()) }
            // DocsDomainService answers for DomainService and, unlike the two above, takes nothing
            // from the graph.
            single<app.tenant3.DomainService> { app.tenant3.DocsDomainService() }
        },
        module { single<app.gadget.host.CombinedGadgetHostApi> { app.gadget.host.OfflineGadgetHostApi() } },
        module { single<com.ss.android.lark.mellafen.ModuleDependency> { app.mellafen.ScreenProtectionProvider() } },
        module { single<com.valreria.camera.api.IInputServiceProvider> { com.valreria.camera.impl.InjectInputServiceProvider() } },
        module { single<com.valreria.camera.api.IFlowCamera> { com.valreria.camera.impl.FlowCamera() } },
        module { single<watermark.WatermarkController> { watermark.DialogWatermarkController() } },
        module { single<com.bytedance.ee.bear.docshost.DocsHostService> { com.bytedance.ee.bear.docshost.DocsHostServiceImpl(get()) } },
        module { single<com.bytedance.ee.bear.lynx.api2.CCMLynxPageRouter> { com.bytedance.ee.bear.lynx.api2.CCMLynxPageRouterStandIn() } },
        module { single<drive.IDriveModuleDependency> { unnamed.DriveModuleDependency() } },
        module { single<app.chameleon2.ChameleonWebViewProvider> { app.chameleon2.ChameleonWebViewProviderImpl(get()) } },
        module { single<sketch.ChatConfig> { whiteboard.sdk.WhiteboardSdkDependency() } },
        module { single<com.ss.android.lark.passportc.internal.UserLookup> { user.session.UserProviderImpl(get()) } },
        module { single<com.ss.android.lark.biz.core.api.ICoreApi> { com.ss.android.lark.biz.core.impl.CoreApiImpl() } },
        module { single<qrscan.QrScanHost> { qrscan.OfflineQrScanHost() } },
        module { single<app.component2.ComponentProvider> { workplace.block.BlockComponentRenderProvider() } },
        module { factory<com.ss.android.appcenter.engine.template.TemplateManager> { params -> workplace.WorkplaceTemplateService(params.getOrNull<String>()) } },
        module { single<app.onboarding2.OnboardingStyleProvider> { app.onboarding2.PrefsOnboardingStyleProvider(get()) } },
        module {
            // Both services in this module take no constructor arguments and depend on no other
            // binding.
            single<com.bytedance.caijing.sdk.infra.base.api.account.CJAccountService> { com.bytedance.caijing.sdk.infra.base.api.account.HostCJAccountService() }
            single<com.bytedance.caijing.sdk.infra.base.api.plugin.container.PlugInContainerService> { com.bytedance.caijing.sdk.infra.base.api.plugin.container.LocalPlugInContainerService() }
        },
        module { single<com.bytedance.caijing.sdk.infra.base.api.pitaya.PitayaService> { com.bytedance.caijing.sdk.infra.base.api.pitaya.LocalPitayaService() } },
        module { single<rallavo.restrict.RallavoBridge> { rallavo.restrict.RallavoBridgeImpl() } },
        module { single<app.repo2.VfsPathResolver> { app.repo2.AppVfsPathResolver(get<android.app.Application>()) } },
        module { single<com.ss.android.lark.minutes.api.recording.RecordingService> { com.ss.android.lark.mm.module.recordv2.api.LocalRecording } },
        module { single(createdAtStart = true) { com.bytedance.ee.bear.route.RouteNavigator(get()).apply { addInterceptor(route.list.ListRouteInterceptor()); register("/selector/activity", com.bytedance.ee.bear.wikiv2.selector.SelectorActivity::class.java); register("/list/space/activity", com.ss.android.lark.LauncherActivity::class.java, android.os.Bundle().apply { putString(com.ss.android.lark.LauncherActivity.EXTRA_SCREEN, "Documents") }) } } },
        module { single<com.valreria.evdanix.chat.actionbar.IActionBarService> { com.valreria.evdanix.chat.actionbar.MainBotActionBarService() } },
        module { single<com.valreria.audio.sami.IFlowSamiFactory> { com.valreria.audio.sami.OfflineFlowSamiFactory() } },
        module { single<ServiceLocator.Dependency> { ServiceLocatorDependency(get()) } },
        module { single { ServiceLocator.ChatDependency() } },
        module { single<markdown.MarkdownRenderFactory> { markdown.CommonMarkRenderFactory() } },
        module {
            // The sticker push proxy and data provider come from StickerModule's provider
            // functions, each given two graph-resolved arguments chosen by those functions'
            // parameter types, and each is built once.
            single<app.sticker.SelectionListener> { sticker.di.StickerModule.provideStickerSetPushProxy(get(), get()) }
            single<app.sticker.StickerService> { sticker.di.StickerModule.provideStickerDataProvider(get(), get()) }
        },
        module {
            // Outside a user scope a VideoProgressCache request gets this single from
            // VideoProgressModule; inside a UserScope scope the scoped definition below answers
            // instead, one per scope.
            single<video.progress2.VideoProgressCache> { video.progress2.VideoProgressModule.provideVideoProgressCache(get(), get()) }
            // The PiP controller comes from the same module object and is bound to
            // PipUserContainer.
            single<com.ss.android.lark.widget.photo.preview.video.pip.PipUserContainer> { video.progress2.VideoProgressModule.providePipController(get(), get()) }
            // Definitions in this block live in scopes qualified by the UserScope type, and `id`
            // inside them is that scope's id.
            scope(org.koin.core.qualifier.named<com.ss.android.lark.passportc.dwarf.UserScope>()) {
                // Built once per UserScope instance with its own graph-resolved argument, and
                // dropped with that scope when it closes.
                scoped<video.progress2.VideoProgressCache> { video.progress2.VideoProgressCacheImpl(get()) }
            }
        },
        module {
            // A fresh SpeechRecognitionModule is made only to call provideRepository; the single
            // keeps what it returns.
            single<speechrecognition.SpeechRecognitionSource> { speechrecognition.SpeechRecognitionModule().provideRepository(get(), get()) }
            scope(org.koin.core.qualifier.named<com.ss.android.lark.passportc.dwarf.UserScope>()) {
                scoped<speechrecognition.SpeechRecognitionSource> {
                    // One session per user scope: the scope's id goes both to the session and to a
                    // ScopedCybetra made from it, with a new ChatterService each time.
                    speechrecognition.SpeechRecognitionSession(id, rucketservice.ScopedCybetra(id), com.ss.android.lark.im.sdk.service.ChatterService())
                }
            }
        },
        module {
            single<permission.admin.AdminPolicyValidator> { permission.admin.AdminPolicyStore(get()) }
            // ResourceNode and LanguageProvider in this module are bound under their own class
            // types and take no arguments.
            single { com.bytedance.ee.bear.lark.dependency.ResourceNode() }
            // The ConditionalAccess type is named for this get(), so exactly that binding is
            // looked up.
            single<filepolicy.auth.FilePolicyService> { filepolicy.auth.FilePolicyServiceImpl(get<security.policy2.ConditionalAccess>()) }
            // PermissionSdkImpl and PermissionSdkUtils are bound under unrelated interface types,
            // PermissionErrorHandler and BizDomainService, so each is found only through that
            // interface.
            single<permissionsdk.PermissionErrorHandler> { permission.cache.PermissionSdkImpl() }
            single<permission.spi.BizDomainService> { permission.cache.PermissionSdkUtils() }
            single<settings.SharePermissionModule> { permission9.PermissionModuleImpl() }
            scope(org.koin.core.qualifier.named<com.ss.android.lark.passportc.dwarf.UserScope>()) {
                scoped<settings.ShareViewFactory> { permission9.ShareViewFactoryImpl() }
                // The storage provider gets the scope id up to its first ':': an id "u42:main"
                // gives "u42", and an id without ':' is passed whole.
                scoped<doc.bridge.DocReportBridge> { permission8.PermissionServiceImpl(ccm.storage.CcmPrivaRenProvider(id.substringBefore(':'))) }
            }
            // Outside a user scope ShareViewFactory comes from this single; `!!` turns a null from
            // provideSecondaryService into a NullPointerException when the single is first built,
            // so a request never receives null.
            single<settings.ShareViewFactory> { permission8.PermissionModule().provideSecondaryService(get(), com.ss.android.lark.passportc.internal.UserComponentProvider())!! }
            // Each of these two singles makes its own PermissionModule and UserComponentProvider,
            // sharing no instance with the other.
            single<doc.bridge.DocReportBridge> { permission8.PermissionModule().providePermissionService(get(), com.ss.android.lark.passportc.internal.UserComponentProvider()) }
            single<docs.offline.DocumentService> { docs.offline.DefaultDocumentService(get()) }
            single<com.bytedance.ee.bear.lark.dependency.HomePageFragmentFactory> { com.bytedance.ee.bear.lark.dependency.WebHomePageFragmentFactory() }
            single { com.bytedance.ee.bear.contract.LanguageProvider() }
        },
        module { single<app.cache4.CacheService> { app.cache4.PreferencesCacheService(get()) } },
        module {
            single<com.ss.android.lark.todo.dependency.TodoDependencyHolder.ITodoDependency>(createdAtStart = true) { com.ss.android.lark.todo.dependency.TodoDependencyImpl().also { com.ss.android.lark.todo.dependency.TodoDependencyHolder.sDependency = it } }
            single<com.ss.android.lark.todo_api.ITodoApi> { com.ss.android.lark.todo.impl.TodoApiImpl() }
            single<rk6.NotificationService2> { rk6.OfflinePushNotificationService() }
            single<com.ss.lark.android.module.offlinepush.OfflinePushHandler> { todo.offlinepush.TodoOfflinePushHandler() }
        },
        module { single { com.bytedance.ee.bear.renvilix.statistic.TraceManager() } },
        module { single { com.bytedance.ee.bear.quoto.QuotaDialogHelper() } },
        module { single<callbacks2.DlpService> { callbacks2.DlpServiceImpl(get()) } },
        module { single { com.ss.android.lark.export.UrlPreviewService() }; single<com.ss.android.lark.export.api.UrlPreviewApi> { get<com.ss.android.lark.export.UrlPreviewService>() } },
        module { single<com.ss.android.lark.chat.service.IChatManisService> { com.ss.android.lark.chat.service.impl.ChatManisServiceImpl(get()) } },
        module { single<com.ss.android.lark.chat.service.ReplyLoader> { com.ss.android.lark.chat.service.OfflineReplyLoader() }; single<com.ss.android.lark.chat.service.MessageMediaService> { com.ss.android.lark.chat.service.impl.PostService(get()) } },
        module { single<app.repo2.FeatureToggle> { app.repo2.FlashFeatureToggle() } },
        module { single<com.bytedance.ee.bear.lark.dependency.QRCodeService> { com.bytedance.ee.bear.lark.dependency.OfflineQRCodeService() } },
        module { single<app.bridge18.KeyValueStore> { vc.storage.KvStore() }; single<app.bridge18.ValueFetcher> { vc.storage.JsonParser2() }; single<app.bridge18.TaskScheduler> { vc.storage.DelayedTaskScheduler() }; single<com.ss.android.lark.appcontext.applifecycle.RunningProcessChecker> { vc.process.RunningProcessGate() } },
        module { single<com.bytedance.ee.bear.drive.sdk.service.DriveSdkApi> { com.bytedance.ee.bear.drive.sdk.service.OfflineDriveSdkApi() } },
        module { single { com.bytedance.ee.bear.doc.resupdate.ResourceEnvironment(get()) } },
        module {
            // The installer is given the plugin's package name; the sandbox server, push config
            // provider and push host below it take no arguments.
            single<com.ss.android.lark.zaltaza.base.PluginInstaller> { com.ss.android.lark.mira.MiraPluginInstaller("com.ss.android.lark.plugin.flutter_zaltaza") }
            single<com.bytedance.ee.bear.document.analytic.processmonitor.sandbox.ISandboxProcessServer> { com.bytedance.ee.bear.document.analytic.processmonitor.sandbox.SandboxProcessServer() }
            single<com.bytedance.common.push.interfaze.IPushCommonInitConfigProvider> { push.config.PushInitConfigProvider() }
            single<push.offline.PushHost> { push.offline.DefaultPushHost() }
        },
        module { single<chameleon.js.ChameleonJsProvider> { chameleon.js.CacheResourceJsProvider(get()) } },
        module { single<com.bytedance.android.annie.service.network.CommonParamsService> { webview3.AppCommonParamsService(get()) } },
        module { single<docservice.DocService> { docservice.CommonParamsDocService(get()) }; single<webview.bridge3.WebViewListener> { webview.bridge3.DefaultWebViewListener() } },
        module {
            // These three SettingItemProvider bindings share one type and are told apart only by
            // the named qualifiers "efficiency", "feed_swipe" and "system", so a request for one
            // of them must give its qualifier.
            single<app.messages.SettingItemProvider>(org.koin.core.qualifier.named("efficiency")) { setting.items.EfficiencySettingPlugin() }
            single<app.messages.SettingItemProvider>(org.koin.core.qualifier.named("feed_swipe")) { setting.items.WelsaNorSettingPlugin() }
            single<app.messages.SettingItemProvider>(org.koin.core.qualifier.named("system")) { setting.plugin.SettingItemProviderImpl() }
            // UserProfileModel and ClipboardHelper are bound under their own class types.
            single { com.ss.android.lark.profile.func.v3.userprofile.UserProfileModel() }
            single<profile.di.UserProfileViewModelFactory> { profile.di.UserProfileViewModelFactoryImpl(get()) }
            // ProfileOpener and UserProfileNavigator each build their own UserProfileOpener, so
            // the two requests get two separate objects.
            single<ui.links.ProfileOpener> { com.ss.android.lark.profile.func.v3.userprofile.UserProfileOpener() }
            single<com.ss.android.lark.team.TeamModule.UserProfileNavigator> { com.ss.android.lark.profile.func.v3.userprofile.UserProfileOpener() }
            single<com.valreria.uaigc.api.ReviewUgcImageApi> { com.valreria.uaigc.api.ServerReviewUgcImageApi() }
            single<com.ss.android.lark.preload.v2.api.IPrimaryTabService> { preload.tab.PrimaryTabServiceImpl() }
            single { app.clipboard3.ClipboardHelper(get()) }
            // One PriorityDataCacheImpl per user scope, keyed by the scope id before its first
            // ':'; outside a scope the proxy below answers, built with one graph-resolved argument
            // and a new UserComponentProvider.
            scope(org.koin.core.qualifier.named<com.ss.android.lark.passportc.dwarf.UserScope>()) { scoped<priority.cache.PriorityDataCache> { priority.cache.PriorityDataCacheImpl(id.substringBefore(':')) } }
            single<priority.cache.PriorityDataCache> { priority.cache.PriorityDataCacheProxy(get(), com.ss.android.lark.passportc.internal.UserComponentProvider()) }
        },
        module { single<wiki.tree.WikiPageIdSource> { wiki.tree.EldeVikIdSource() } },
        module { single<com.bytedance.ee.bear.contract.route.parcelable.OfflineSyncHandler> { wiki.offline.WikiDatabaseImpl() } },
        module { single<com.bytedance.ee.bear.contract.route.parcelable.ActionTarget> { wiki.selector.WikiSelectorNavigator() } },
        module { single { com.bytedance.ee.bear.more.MoreManager() } },
        module { single<com.ss.android.lark.passport_api.IPassportApi> { com.ss.android.lark.passport_api.PassportApiImpl(get()) } },
        module { single { file.card.FileRendererService() } },
        module { single<bradalor.WikiViewProvider> { bradalor.WikiHomeTreeViewProvider() } },
        module { single<renvilix.create.CreationPanel> { renvilix.create.RenvilixCreationPanel() } },
    )
}
