// Stand-in for the maker's push SDK's init config slot: the host hands it the configuration and
// the method observers of its processes.
package com.bytedance.common.push.interfaze;

import com.bytedance.common.model.PushCommonConfiguration;
import com.bytedance.common.process.cross.IMethodObserver;

import java.util.List;

public interface IPushCommonInitConfigProvider {
    PushCommonConfiguration getConfiguration();

    List<IMethodObserver> getMethodObservers();
}
