/*
 * Supplies an OPTrace, accepts an EvbeVex monitor to attach, and returns an ApiLogger through
 * getConfig.
 */
package plugin.api;

import com.ss.android.lark.evbevex.service.EvbeVex;
import com.ss.android.lark.evbevex.trace.OPTrace;

import logging.ApiLogger;

public interface TraceHost {
    OPTrace getTrace();
    void attachMonitor(EvbeVex monitor);
    ApiLogger getConfig();
}
