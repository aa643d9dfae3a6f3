/*
 * Supplies the gate service and the program-side dependency, preferring what Koin holds and
 * otherwise falling back to built-in defaults. Both getters look Koin up on every call and cache
 * nothing, so a registration made later takes effect from the next call on.
 */
package com.ss.android.lark.syvoria;

import android.app.Application;
import android.content.Context;

import app.di.ResolveKt;
import app.syvoria.service.SyvoRiaServiceImpl;
import app.usercomponent.UserComponent;

import com.ss.android.lark.LarkApplication;
import com.ss.android.lark.passport.signinsdk_api.account.User;
import com.ss.android.lark.statistics.Statistics;
import com.ss.android.lark.syvoria.interfaces.ISyvoRiaService;
import com.ss.android.lark.utils.LarkContext;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * Entry to the feature gates: the gate service and what the gates need from the program.
 * The gate service registered with Koin at the start is used; without one, the program's own
 * {@link SyvoRiaServiceImpl}. A dependency registered with Koin is used; without one, the signed-in
 * user, events to {@link Statistics} and gate changes as {@link FlashFg} tells them.
 */
public final class SyvoRiaModule {

    /** Told of a change of the gates, with the value the change replaced. */
    public interface FgChangeListener {
        /**
         * Receives only the replaced value, not the key or the new value. With FlashFg it is
         * called once per key whose value changed.
         */
        void onFlagChanged(boolean oldFlag);
    }

    /** What the gates need from the program. */
    public interface Dependency {
        Context getContext();

        String getUserId();

        void sendEvent(String event, JSONObject params);

        void registerFgChangeListener(FgChangeListener listener);

        /** True when recording the use of gates is off; null when not set. */
        Boolean isFgTrackDisabled();

        int getFgUseReportThreshold();

        int getFgUseReportBatchSize();
    }

    /**
     * Used whenever Koin holds no Dependency. It keeps no state, so one shared instance serves
     * every caller.
     */
    private static final Dependency DEFAULT_DEPENDENCY = new Dependency() {
        @Override
        public Context getContext() {
            return LarkApplication.getInstance();
        }

        @Override
        public String getUserId() {
            // The signed-in user, as the manifest sync reads it; "" while nobody is signed in.
            Application application = LarkContext.getApplication();
            // Also yields "" when the application isn't set yet or the user has no id, so callers
            // never get null here.
            User user = application == null ? null
                    : ResolveKt.resolveApplication(application, UserComponent.class).getPassportService().getUser();
            return user != null && user.getUserId() != null ? user.getUserId() : "";
        }

        @Override
        public void sendEvent(String event, JSONObject params) {
            Statistics.sendEvent(event, params);
        }

        @Override
        public void registerFgChangeListener(FgChangeListener listener) {
            FlashFg.getInstance().addChangeListener(listener);
        }

        @Override
        public Boolean isFgTrackDisabled() {
            // Callers must handle a null Boolean here rather than unbox it.
            return null;
        }

        @Override
        public int getFgUseReportThreshold() {
            // Fixed values, not read from any setting; a Dependency registered with Koin may
            // return others.
            return 100;
        }

        @Override
        public int getFgUseReportBatchSize() {
            return 20;
        }
    };

    private SyvoRiaModule() {
    }

    public static ISyvoRiaService getSyvoRiaService() {
        // getOrNull returns null instead of failing when nothing is registered, which lets the
        // fallback apply.
        ISyvoRiaService service = KoinJavaComponent.getOrNull(ISyvoRiaService.class);
        return service != null ? service : SyvoRiaServiceImpl.getInstance();
    }

    public static Dependency getDependency() {
        Dependency dependency = KoinJavaComponent.getOrNull(Dependency.class);
        return dependency != null ? dependency : DEFAULT_DEPENDENCY;
    }
}
