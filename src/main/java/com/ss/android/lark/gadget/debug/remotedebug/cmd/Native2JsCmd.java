/*
 * A plain mutable bean with no logic; unset strings stay null and numbers stay 0, and nothing here
 * checks that the fields agree with one another.
 */
package com.ss.android.lark.gadget.debug.remotedebug.cmd;

/** A message the native side sends to the remote JS: the handler it calls (name), its argument count, and the callback, event, webview and data it carries. */
public class Native2JsCmd {
    private String name;
    /**
     * Stored as a float; nothing here rounds it or checks its range.
     */
    private float argc;
    private int callbackId;
    private String event;
    /**
     * A single id, unlike the text list of ids that Js2NativeCmd and Result2JsCmd carry.
     */
    private int webviewId;
    private String data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getArgc() {
        return argc;
    }

    public void setArgc(float argc) {
        this.argc = argc;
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

    public int getWebviewId() {
        return webviewId;
    }

    public void setWebviewId(int webviewId) {
        this.webviewId = webviewId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
