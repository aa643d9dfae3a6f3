// Stand-in for the maker's performance-monitor SDK delegate: its switches come from the SDK's
// server, which is not reachable here, so a switch is on only once setSwitches names it.
package com.bytedance.apm.internal;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ApmDelegate {
    private static final ApmDelegate INSTANCE = new ApmDelegate();

    private volatile Set<String> upload = Collections.emptySet();
    private volatile Set<String> logType = Collections.emptySet();
    private volatile Set<String> service = Collections.emptySet();

    public static ApmDelegate getInstance() {
        return INSTANCE;
    }

    public void setSwitches(Set<String> upload, Set<String> logType, Set<String> service) {
        this.upload = new HashSet<>(upload);
        this.logType = new HashSet<>(logType);
        this.service = new HashSet<>(service);
    }

    public boolean getUploadSwitch(String name) {
        return upload.contains(name);
    }

    public boolean getLogTypeSwitch(String key) {
        return logType.contains(key);
    }

    public boolean getServiceSwitch(String key) {
        return service.contains(key);
    }
}
