// Stand-in for the maker's push service manager: its external service, whose multi-process
// monitor observes the calls the push processes make in each other (here it logs them).
package com.bytedance.android.service.manager;

import android.util.Log;

import com.bytedance.common.process.cross.IMethodObserver;

import java.util.Arrays;

public final class PushServiceManager {
    private static final PushServiceManager INSTANCE = new PushServiceManager();
    private final PushExternalService externalService = new PushExternalService();

    private PushServiceManager() {
    }

    public static PushServiceManager get() {
        return INSTANCE;
    }

    public PushExternalService getPushExternalService() {
        return externalService;
    }

    public static final class PushExternalService {
        private final Object multiProcessMonitor = (IMethodObserver) (processName, methodName, args) ->
                Log.i("PushMultiProcess", processName + " " + methodName + " " + Arrays.toString(args));

        public Object getIMultiProcessMonitor() {
            return multiProcessMonitor;
        }
    }
}
