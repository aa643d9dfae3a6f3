// Stand-in for the maker's privacy monitor SDK (helios): one call of a sensitive API, with its
// members under the SDK's shrunk names (s: event id, u: API name, r: current page, v: page stack,
// g: call site).
package com.bytedance.helios.api.consumer;

public class PrivacyEvent {
    private final int eventId;
    private final String eventName;
    private final String currentPage;
    private final String pageStack;
    private final String callSite;

    public PrivacyEvent(int eventId, String eventName, String currentPage, String pageStack, String callSite) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.currentPage = currentPage;
        this.pageStack = pageStack;
        this.callSite = callSite;
    }

    public int s() {
        return eventId;
    }

    public String u() {
        return eventName;
    }

    public String r() {
        return currentPage;
    }

    public String v() {
        return pageStack;
    }

    public String g() {
        return callSite;
    }
}
