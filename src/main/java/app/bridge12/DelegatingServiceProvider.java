/*
 * Collects the host services the workplace calls into one singleton, each a field built once and
 * handed out by its getter. Device id, version, gates and link opening pass straight to program
 * services; the mini-program host only logs. User and tenant ids come from foregroundUser, which
 * asks Koin for the passport controller on every call, so they follow whoever is signed in then
 * and fall back to empty strings.
 */
package app.bridge12;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import com.ss.android.lark.passport.signinsdk_api.account.User;
import com.ss.android.lark.passportc.api.PassportController;
import com.ss.android.lark.syvoria.SyvoRiaModule;
import com.ss.android.lark.utils.LarkContext;
import com.ss.android.vc.dependency.DependencyProvider;

import org.koin.java.KoinJavaComponent;

import lark.lifecycle.events.UserWithSession;

/**
 * What the workplace needs from the program around it, each part handed on to the program's own
 * service: the device id, the app's version, the mini-program host, the signed-in user, the
 * feature gates and the opening of links.
 */
public final class DelegatingServiceProvider {
    private static final String TAG = "DelegatingServiceProvider";
    /**
     * Built when the class loads; with the private constructor it stays the only instance.
     */
    private static final DelegatingServiceProvider INSTANCE = new DelegatingServiceProvider();

    public interface DeviceInfoProvider {
        String getDeviceId();
    }

    public interface EnvironmentInfo {
        String getAppVersionName();
    }

    /** The engine that runs mini programs. */
    public interface MiniProgramHost {
        /** Warms the engine up before a mini program is opened. */
        void preload();
    }

    public interface FeatureToggle {
        boolean isEnable(String key);
    }

    public interface AppLinkRouter {
        /** Opens [url] in a web page. */
        void startWebPageActivity(Context context, String url, @Nullable String title, boolean hideTitleBar,
                                  @Nullable String appId, @Nullable String from);

        /** Opens the chat with the bot [botId]. */
        void openChat(Context context, String botId);
    }

    /**
     * A method reference, so every call asks DependencyProvider anew and nothing is cached here.
     */
    private final DeviceInfoProvider deviceInfoProvider = DependencyProvider::getDeviceId;

    /**
     * Asks the package manager for the app's own package at each call and returns its version
     * name.
     */
    private final EnvironmentInfo environmentInfo = () -> {
        Context context = LarkContext.getApplication();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup gives an empty string instead of an exception.
            return "";
        }
    };

    // No mini-program engine is part of this program: there is nothing to warm up.
    private final MiniProgramHost miniProgramHost = () -> Log.i(TAG, "no mini-program engine to preload");

    /**
     * Both getters look the foreground user up again per call and turn a missing controller,
     * session, user or id into an empty string.
     */
    private final UserInfoProvider userInfoProvider = new UserInfoProvider() {
        @Override
        public String getUserId() {
            User user = foregroundUser();
            return user != null && user.getUserId() != null ? user.getUserId() : "";
        }

        @Override
        public String getTenantId() {
            User user = foregroundUser();
            return user != null && user.getTenantId() != null ? user.getTenantId() : "";
        }
    };

    /**
     * Each check goes to the SyvoRia service at call time; no result is kept here.
     */
    private final FeatureToggle featureToggle = key -> SyvoRiaModule.getSyvoRiaService().isEnable(key);

    private final AppLinkRouter appLinkRouter = new AppLinkRouter() {
        @Override
        public void startWebPageActivity(Context context, String url, @Nullable String title, boolean hideTitleBar,
                                         @Nullable String appId, @Nullable String from) {
            // Only the URL is used; the title, title-bar flag, app id and source do not reach the
            // intent.
            open(context, Uri.parse(url));
        }

        @Override
        public void openChat(Context context, String botId) {
            // Builds a URI with scheme app, authority client, path chat/open and the bot id as the
            // chatterId query value, which Uri.Builder encodes.
            open(context, new Uri.Builder().scheme("app").authority("client").appendPath("chat")
                    .appendPath("open").appendQueryParameter("chatterId", botId).build());
        }

        // Both routes end here: an ACTION_VIEW intent lets the system pick the activity for the
        // URI.
        private void open(Context context, Uri uri) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // A context that is not an activity, such as the application, cannot start an activity
            // without NEW_TASK; Android would throw.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // With no activity for the URI the call only logs, so callers get no error back.
                Log.w(TAG, "nothing opens " + uri, e);
            }
        }
    };

    private DelegatingServiceProvider() {
    }

    public static DelegatingServiceProvider getInstance() {
        return INSTANCE;
    }

    @Nullable
    private static User foregroundUser() {
        // getOrNull gives null instead of throwing when Koin has no PassportController bound.
        PassportController passport = KoinJavaComponent.getOrNull(PassportController.class);
        UserWithSession foreground = passport != null ? passport.getForeground() : null;
        return foreground != null ? foreground.getUser() : null;
    }

    public DeviceInfoProvider getDeviceInfoProvider() {
        return deviceInfoProvider;
    }

    public EnvironmentInfo getEnvironmentInfo() {
        return environmentInfo;
    }

    public MiniProgramHost getMiniProgramHost() {
        return miniProgramHost;
    }

    public UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public FeatureToggle getFeatureToggle() {
        return featureToggle;
    }

    public AppLinkRouter getAppLinkRouter() {
        return appLinkRouter;
    }
}
