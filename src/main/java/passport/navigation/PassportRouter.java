/*
 * Declares the contract the passport code calls out through. Getters hand back narrow nested
 * dependency interfaces, and the open methods navigate using a string tag and a Bundle. Most
 * results come back asynchronously, through callback objects, an RxJava Observer or a Kotlin Flow
 * of Result. The interface holds no state of its own and fixes no order of calls.
 */
package passport.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.norriren.framework.callback.IGetDataCallback;
import com.ss.android.lark.openapi.move.AbstractInjectJSApiHandler;
import com.ss.android.lark.passport.signinsdk_api.account.TenantInfo;
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload;
import com.ss.android.lark.passport_api.IPassportRouterApi;
import app.passport.callback.ResultCallback2;
import app.passport.callback.MelbeBexRunner;
import melbebex.DataCallback;
import melbebex.LogoutTask;
import account.UserSwitchListener;

import io.reactivex.Observer;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public interface PassportRouter {
    public PassportDependency getPassportDependency();

    /**
     * The Fragment is returned at once, while the String it produces is delivered later through
     * dataCallback, so callers must not look for that value in the return.
     */
    public Fragment getSettingTeamNameFrg(String tag, String value, String tag1, String value1, IGetDataCallback<String> dataCallback);

    public String getLang();

    public void openOverseaRegisterRouterUri(String tag, Bundle bundle, boolean b);

    public void openSimpleRegisterRouterUri(String tag, Bundle bundle);

    public void openMainActivity(String tag, Bundle bundle);

    public void openOverseaRouterUri(String tag, Bundle bundle);

    public void openRouterUri(String tag, Bundle bundle, boolean b);

    public LoginDependency getLoginDependency();

    public MainModuleDependency getMainModuleDependency();

    public FeedDependency getFeedDependency();

    public MainTabDependency getMainTabDependency();

    public BrowserDependency2 getBrowserDependency();

    public ProfileDependency getProfileDependency();

    public interface ProfileDependency {
        /**
         * The callback is typed Object, so the caller has to cast whatever loadProfile delivers.
         */
        void loadProfile(IGetDataCallback<Object> callback);
    }

    public interface BrowserDependency2 {
        void openUrl(String url);

        /**
         * The handler is passed as a Kotlin Function0 factory rather than as an instance, so
         * building it is left to whenever the implementation invokes the function.
         */
        void registerJsApi(String name, Function0<AbstractInjectJSApiHandler<?>> func);
    }

    public interface MainTabDependency {
        void setRegisterRole(String role);
    }

    public interface FeedDependency {
        void startNextOnBoardingFlow(String stage, Bundle data);
    }

    public interface LoginDependency {
        /**
         * Two outcomes are kept apart here: a LogoutTask is returned synchronously, while success
         * or failure arrives later as a Boolean through the callback.
         */
        LogoutTask loginWithTenant(Context context, String tenant, IGetDataCallback<Boolean> callback);

        TenantInfo getTenantInfo();
    }

    public interface MainModuleDependency {
        void subscribeTabSwitch(Observer<Pair<Activity, String>> callback);
    }

    public interface PassportDependency {
        void verifyCode(String action, MelbeBexPayload payload, ResultCallback2 callback);

        void signUp(String action, MelbeBexRunner runner);

        void logout(String force);

        void bindAccount(String step, String session, MelbeBexPayload payload, ResultCallback2 callback);

        void clearSession();

        void switchLang(String lang);

        void signIn(String number, MelbeBexPayload payload, ResultCallback2 callback);

        /**
         * Unlike the callback-based members, this returns a Kotlin Flow, so failures surface as
         * Result values that the collector must unwrap.
         */
        Flow<Result<IPassportRouterApi.LoginCallback>> preTenantCreate(MelbeBexPayload bizPayload, String tenant);

        void loadUserList(IGetDataCallback<Object> callback);

        void registerUserSwitchListener(UserSwitchListener listener);

        /**
         * Reports through a DataCallback typed with the same LoginCallback that preTenantCreate
         * wraps in its Flow.
         */
        void doDoubaoLogin(Context ctx, MelbeBexPayload second, DataCallback<IPassportRouterApi.LoginCallback> callback);
    }
}
