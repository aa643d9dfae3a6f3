/*
 * Supplies the push common layer with its configuration and its method observer list, both built
 * from the object returned by c_2.a(); the observer list is rebuilt on every call.
 */
package push.config;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.common.model.PushCommonConfiguration;
import com.bytedance.common.process.cross.IMethodObserver;
import com.bytedance.common.push.interfaze.IPushCommonInitConfigProvider;
import com.bytedance.push.c_2;
import com.ss.android.message.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class PushInitConfigProvider implements IPushCommonInitConfigProvider {

    @Override
    public PushCommonConfiguration getConfiguration() {
        return c_2.a().b();
    }

    @Override
    public List<IMethodObserver> getMethodObservers() {
        List<IMethodObserver> observers = new ArrayList<>();
        // The multi-process monitor is added only in the main process, so any other process gets a
        // one-element list.
        if (ToolUtils.isMainProcess(c_2.a().a)) {
            observers.add(
                    (IMethodObserver) PushServiceManager.get().getPushExternalService()
                            .getIMultiProcessMonitor()
            );
        }
        // Added in every process, after the monitor, so it sits second in the main process.
        observers.add(evnerel.MethodObserverProvider.getObserver());
        return observers;
    }
}
