package com.zenlafen.animax.util;

import com.zenlafen.animax.service.IAnimaXMonitorService;
import java.util.Map;

/**
 * Stand-in for the vendor's AnimaX animation SDK metrics callback: run by a player, it reports
 * the event and its params to the monitor service.
 */
public class AnimaXMetricsCallback implements Runnable {
    private final IAnimaXMonitorService service;
    private final String event;
    private final Map<String, Object> params;

    public AnimaXMetricsCallback(IAnimaXMonitorService service, String event, Map<String, Object> params) {
        this.service = service;
        this.event = event;
        this.params = params;
    }

    @Override
    public void run() {
        service.report(event, params);
    }
}
