/*
 * A plain mutable bean with no logic. Its name, callback id, event, params and webview ids repeat
 * those of Js2NativeCmd without the timer fields, and it adds result; unset strings stay null and
 * the id stays 0.
 */
package com.ss.android.lark.gadget.debug.remotedebug.cmd;

/** The native side's reply to a remote JS command: the command echoed, with its result. */
public class Result2JsCmd {
    private String name;
    private int callbackId;
    private String event;
    private String params;
    /**
     * Uses the same text form as Js2NativeCmd's list of webview ids.
     */
    private String webviewIds;
    /**
     * Text only; nothing here parses it or checks its format.
     */
    private String result;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(int callbackId) {
        this.callbackId = callbackId;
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

    public String getWebviewIds() {
        return webviewIds;
    }

    public void setWebviewIds(String webviewIds) {
        this.webviewIds = webviewIds;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
