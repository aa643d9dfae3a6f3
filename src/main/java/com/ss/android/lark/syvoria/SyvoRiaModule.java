package com.ss.android.lark.syvoria;

import android.content.Context;

import com.ss.android.lark.LarkApplication;
import com.ss.android.lark.statistics.Statistics;
import com.ss.android.lark.syvoria.interfaces.ISyvoRiaService;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry to the feature gates: the gate service and what the gates need from the program.
 * A service or dependency registered with Koin at the start is used; without one, every gate
 * answers its default (off unless a default is given) and events go to {@link Statistics}.
 */
public final class SyvoRiaModule {

    /** Told of a change of the gates, with the value the change replaced. */
    public interface FgChangeListener {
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

    private static final ISyvoRiaService DEFAULT_SERVICE = new ISyvoRiaService() {
        @Override
        public boolean isEnable(String key) {
            return false;
        }

        @Override
        public boolean isEnable(String key, boolean defaultValue) {
            return defaultValue;
        }

        @Override
        public boolean isCurrentEnable(String key) {
            return false;
        }

        @Override
        public List<String> allFg(String userId) {
            return new ArrayList<>();
        }
    };

    private static final Dependency DEFAULT_DEPENDENCY = new Dependency() {
        private final List<FgChangeListener> listeners = new CopyOnWriteArrayList<>();

        @Override
        public Context getContext() {
            return LarkApplication.getInstance();
        }

        @Override
        public String getUserId() {
            return "";
        }

        @Override
        public void sendEvent(String event, JSONObject params) {
            Statistics.sendEvent(event, params);
        }

        @Override
        public void registerFgChangeListener(FgChangeListener listener) {
            listeners.add(listener);
        }

        @Override
        public Boolean isFgTrackDisabled() {
            return null;
        }

        @Override
        public int getFgUseReportThreshold() {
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
        ISyvoRiaService service = KoinJavaComponent.getOrNull(ISyvoRiaService.class);
        return service != null ? service : DEFAULT_SERVICE;
    }

    public static Dependency getDependency() {
        Dependency dependency = KoinJavaComponent.getOrNull(Dependency.class);
        return dependency != null ? dependency : DEFAULT_DEPENDENCY;
    }
}
