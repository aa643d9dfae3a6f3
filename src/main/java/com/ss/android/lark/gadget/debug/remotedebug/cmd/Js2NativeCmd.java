/*
 * A plain mutable bean with no logic; unset strings stay null and numbers stay 0. Its fields line
 * up with the arguments of BridgeModule's invoke, publish and setTimer.
 */
package com.ss.android.lark.gadget.debug.remotedebug.cmd;

/** A command the remote JS sends to the native side: its name, the API event and params, the callback, the timer or the webviews it is about. */
public class Js2NativeCmd {
    private String name;
    private String event;
    private String params;
    private int callbackId;
    /**
     * BridgeModule.setTimer treats only setInterval as repeating; any other type fires once.
     */
    private String timerType;
    private int timerId;
    /**
     * When read as setTimer's time, this is a delay in milliseconds.
     */
    private long time;
    /**
     * Kept as text; BridgeModule.publish parses such text as a JSON array of ids, such as [1,2],
     * and treats null as no ids.
     */
    private String webviewIds;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(int callbackId) {
        this.callbackId = callbackId;
    }

    public String getTimerType() {
        return timerType;
    }

    public void setTimerType(String timerType) {
        this.timerType = timerType;
    }

    public int getTimerId() {
        return timerId;
    }

    public void setTimerId(int timerId) {
        this.timerId = timerId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getWebviewIds() {
        return webviewIds;
    }

    public void setWebviewIds(String webviewIds) {
        this.webviewIds = webviewIds;
    }
}
