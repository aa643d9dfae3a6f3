package com.zenlafen.animax.service;

import events.PlayerError;
import java.util.Map;

/**
 * Stand-in for the vendor's AnimaX animation SDK monitor service: where a player's metrics and
 * errors are reported, and which page they come from. The host or the program registers one.
 */
public interface IAnimaXMonitorService {
    void reportError(PlayerError error);

    void setCurrentUrl(String url);

    /** Reports one metrics event with its params. */
    void report(String event, Map<String, Object> params);
}
