/*
 * Central entry points for opening the settings screens from any Context. Most methods build an
 * explicit intent for the target activity, put arguments under string keys and start it, adding
 * NEW_TASK when the context is not an Activity. The common settings and language settings pages
 * can instead go through the Rallavo router as a floating destination. Both of those record an
 * open event on a background thread after navigating.
 */
package setting.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.navigation.routes.LanguageSettingFragmentRoute;
import settingroutes.SettingPageRoutes;

import com.norriren.framework.thread.CoreThreadPool;
import com.ss.android.lark.forsetiutils.RallavoConfig;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.setting.export.v2.SettingPageType;
import com.ss.android.lark.setting.page.content.common.impl.display.DisplayAppearanceSettingActivity;
import com.ss.android.lark.setting.page.content.common.impl.duallanguage.DualLanguageSettingActivity;
import com.ss.android.lark.setting.page.content.common.impl.font.FontSettingActivity;
import com.ss.android.lark.setting.page.content.common.impl.locale.LanguageSettingActivity;
import com.ss.android.lark.setting.page.content.common.impl.network.NetworkDiagnoseActivity;
import com.ss.android.lark.setting.page.content.common.impl.translate.TargetLanguageSettingActivity;
import com.ss.android.lark.setting.page.content.common.impl.translate.TranslateSettingActivity;
import com.ss.android.lark.setting.page.content.common.impl.translate.v2.effect.auto.AutoTranslateSettingDetailActivity;
import com.ss.android.lark.setting.page.content.common.impl.translate.v2.effect.auto.AutoTranslateSettingFacadeActivity;
import com.ss.android.lark.setting.page.content.common.impl.translate.v2.effect.display.DisplaySettingDetailActivity;
import com.ss.android.lark.setting.page.content.common.impl.translate.v2.effect.display.DisplaySettingFacadeActivity;
import com.ss.android.lark.setting.page.content.common.impl.translate.v2.entity.LanguageAutoTranslateSettingInfo;
import com.ss.android.lark.setting.page.content.common.impl.translate.v2.entity.LanguageDisplaySettingInfo;
import com.ss.android.lark.setting.page.content.common.statistics.SettingStatistics;
import com.ss.android.lark.setting.page.function.SettingPageActivity;
import com.obralix.lark.component.navroute.api.NavRouteCommands;
import com.obralix.lark.component.navroute.rallavo.RallavoNavOptions;
import com.obralix.lark.component.navroute.rallavo.RallavoRouteExtsKt;

import java.util.Objects;

import app.report7.ModuleLogger;

public class SettingNavigator {

    /**
     * Shared launcher: the bundle's entries are added to the intent extras, and every caller here
     * passes a non-null bundle, empty when the target needs no arguments. NEW_TASK is needed
     * because the platform rejects starting an activity from a non-Activity context, such as the
     * application, without it.
     */
    private static void launchActivity(Context context, Bundle bundle, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts the activity with no extras and no flags added, whatever the context type.
     */
    public static void openDisplayAppearance(Context context) {
        context.startActivity(new Intent(context, DisplayAppearanceSettingActivity.class));
    }

    public static void openDualLanguage(Context context) {
        context.startActivity(new Intent(context, DualLanguageSettingActivity.class));
    }

    public static void openFontSetting(Context context) {
        Intent intent = new Intent(context, FontSettingActivity.class);
        if (!(context instanceof Activity)) {
            // setFlags replaces the whole flag set, which on this fresh intent has the same effect
            // as addFlags.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Tries the Rallavo router first as a floating destination and falls back to
     * SettingPageActivity when Rallavo is off for this context or has no router.
     */
    public static void openCommonSetting(Context context) {
        int result = 0;// 1 once the page was opened through the Rallavo router
        // Three outcomes: Rallavo disabled for this context leaves result at 0, and so does an
        // enabled context with no router. An enabled context with a router navigates and sets 1,
        // which skips the intent below.
        if (RallavoConfig.INSTANCE.shouldEnableForActivity(context)) {
            NavRouteCommands router =
                    RallavoRouteExtsKt.getRallavoRouter(context);
            if (router != null) {
                Bundle arg = new Bundle();
                // The route argument uses the same "setting_page_type" key and COMMON_SETTING
                // value as the fallback intent, so the page sees the same type on either path.
                arg.putSerializable("setting_page_type",SettingPageType.COMMON_SETTING);
                router.navigateWithOptions(
                        SettingPageRoutes.INSTANCE.toRoute(arg),
                        new RallavoNavOptions.RallavoNavOptionsBuilder().withStyle(RallavoNavOptions.DestinationStyle.FLOAT)
                                .build());
                ModuleLogger.d("modules/biz/core/setting/", "CommonSettingLauncher", "55");
                Log.i("SettingLauncher","startLanguageAndTranslate use rallavo");
                result = 1;
            }
        }
        // This fallback intent gets NEW_TASK for a non-Activity context, like launchActivity.
        if (result == 0){
            Intent intent = new Intent(context, SettingPageActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("setting_page_type", SettingPageType.COMMON_SETTING);
            context.startActivity(intent);
        }
        // The statistics call runs on the cached pool after either path. Recording does not block
        // the caller's thread and does not depend on which route was taken.
        CoreThreadPool.getDefault().getCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                SettingStatistics.INSTANCE.recordOpenCommonSetting();
            }
        });
    }

    public static void openAutoTranslateDetail(Context context, LanguageAutoTranslateSettingInfo info) {
        Bundle args = new Bundle();
        // The detail activity has to read this parcelable back under the same key.
        args.putParcelable("language_auto_translate_setting_info", info);
        launchActivity(context, args, AutoTranslateSettingDetailActivity.class);
    }

    public static void openAutoTranslateFacade(Context context) {
        launchActivity(context, new Bundle(), AutoTranslateSettingFacadeActivity.class);
    }

    public static void openDisplaySettingDetail(Context context, LanguageDisplaySettingInfo displaySettingInfo) {
        Bundle args = new Bundle();
        args.putParcelable("arg1", displaySettingInfo);
        launchActivity(context, args, DisplaySettingDetailActivity.class);
    }

    public static void openDisplaySettingFacade(Context context) {
        launchActivity(context, new Bundle(), DisplaySettingFacadeActivity.class);
    }

    public static void openLanguageSetting(Context context, Bundle args) {
        Bundle bundle = args;
        // A null args becomes an empty bundle, so putExtras always has a bundle to add.
        if (args == null) {
            bundle = new Bundle();
        }

        Intent intent = new Intent(context, LanguageSettingActivity.class);
        intent.putExtras(bundle);
        // The route is built from the intent's own extras, so both possible targets carry
        // identical arguments.
        Bundle arg = Objects.requireNonNull(intent.getExtras());

        // RallavoRouteExtsKt.navigate is given both the intent and the route and picks which one
        // to use.
        RallavoRouteExtsKt.navigate(
                context,
                intent,
                new LanguageSettingFragmentRoute(arg),
                new RallavoNavOptions.RallavoNavOptionsBuilder().withStyle(RallavoNavOptions.DestinationStyle.FLOAT)
                        .build()
        );

        // Recorded after the navigate call whichever target it picked, again on the cached pool.
        CoreThreadPool.getDefault().getCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                SettingStatistics.INSTANCE.recordOpenLanguageSetting();
            }
        });
    }

    public static void openTranslateSetting(Context context) {
        launchActivity(context, new Bundle(), TranslateSettingActivity.class);
    }

    public static void openNetworkDiagnose(Context context, String source){
        Bundle args = new Bundle();
        // The caller's source string is passed through unchanged under "source_type".
        args.putString("source_type",source);
        launchActivity(context, args, NetworkDiagnoseActivity.class);
    }

    public static void openTargetLanguageSetting(Context context) {
        launchActivity(context, new Bundle(), TargetLanguageSettingActivity.class);
    }
}
