/*
 * Keeps the assistant's state in volatile fields and three copy-on-write action lists fired on
 * load, stop and dismiss: start and setAiInitialized(true) run every load action, stop runs every
 * stop action, and setAiHidden(true) runs every dismiss action. Actions stay registered and run on
 * the calling thread each time the event recurs. Several getters read the same field, e.g.
 * isAiMuted and isAiHidden, or isAiWaiting and isAiAnswerPending.
 */
package com.ss.vc.core.inmeeting.module.myai;

import com.ss.android.vc.entity.VcI18nKeyInfo;
import com.ss.android.vc.entity.aiquota.AIUsage;

import android.content.Context;
import android.widget.TextView;

import com.ss.vc.core.inmeeting.module.ModelKey;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The meeting's AI assistant ("My AI") as the meeting's screens read it: whether it runs, how its
 * card shows, its quota and notices. A meeting keeps one in its model container under {@link #key()}.
 */
public class MyAIModel2 implements MyAIModel {
    /** Hears a text from the AI assistant. */
    public interface StringCallback {
        void onResult(String value);
    }

    /**
     * key, getKey and peek all return this, and companion wraps it; the ModelKey and the bare
     * string are different map keys.
     */
    private static final String KEY = "vc_my_ai_model";

    /** The key, as the view modes read it. */
    public static final ModelKey companion = new ModelKey(KEY);

    /**
     * Iteration works on a snapshot, so an action may register another during a run; the newcomer
     * is not called in that pass.
     */
    private final List<Function0<Unit>> onLoaded = new CopyOnWriteArrayList<>();
    private final List<Function0<Unit>> onStop = new CopyOnWriteArrayList<>();
    private final List<Function0<Unit>> onDismiss = new CopyOnWriteArrayList<>();
    private volatile StringCallback summaryCallback;

    private volatile boolean initialized;
    private volatile boolean started;
    private volatile boolean hidden;
    private volatile boolean collapsed;
    private volatile boolean cardExpanded;
    private volatile boolean quotaExhausted;
    private volatile boolean summaryActive;
    private volatile boolean aiAnswerPending;
    private volatile boolean hintShown;
    private volatile Pair<Boolean, Pair<String, VcI18nKeyInfo>> aiNoticeInfo;
    private volatile AIUsage aiUsage;
    private volatile summary.MeetingAISummaryEntity lastAiSummary;

    /** The key a meeting's model container keeps this model under. */
    public static String key() {
        return KEY;
    }

    public static String getKey() {
        return KEY;
    }

    public static String peek() {
        return KEY;
    }

    public boolean isAiInitialized() { return initialized; }

    public void setAiInitialized(boolean initialized) {
        this.initialized = initialized;
        if (initialized) run(onLoaded);
    }

    public boolean isAiStarted() { return started; }

    /** Starts the assistant: it is ready, and shows. */
    public void start() {
        // Unlike setAiInitialized, start also marks started and unhides, and runs the load actions
        // even when already initialized.
        initialized = true;
        started = true;
        hidden = false;
        run(onLoaded);
    }

    public void stop() {
        // Leaves initialized, hidden and the notice as they were.
        started = false;
        summaryActive = false;
        aiAnswerPending = false;
        run(onStop);
    }

    /** Reads the quota afresh: an exhausted quota stops the summary. */
    public void refresh() {
        // Acts only on exhaustion; with quota left nothing changes, so a stopped summary is not
        // restarted here.
        if (quotaExhausted) {
            summaryActive = false;
        }
    }

    public boolean isAiHidden() { return hidden; }

    public void setAiHidden(boolean hidden) {
        this.hidden = hidden;
        // Fires on every set to true, even when already hidden; showing again fires nothing.
        if (hidden) run(onDismiss);
    }

    public boolean isAiCollapsed() { return collapsed; }

    public void setAiCollapsed(boolean collapsed) { this.collapsed = collapsed; }

    public boolean isAiCardExpanded() { return cardExpanded; }

    public void setAiCardExpanded(boolean expanded) { this.cardExpanded = expanded; }

    public boolean isAiQuotaExhausted() { return quotaExhausted; }

    public void setAiQuotaExhausted(boolean exhausted) { this.quotaExhausted = exhausted; }

    public boolean isSummaryActive() { return summaryActive; }

    /**
     * The quota wins: e.g. setSummaryActive(true) while exhausted leaves it false; exhausting the
     * quota later leaves an active summary on until refresh, stop or stopAiSummary.
     */
    public void setSummaryActive(boolean active) { this.summaryActive = active && !quotaExhausted; }

    @Override
    public void stopAiSummary() { summaryActive = false; }

    public boolean isAiAnswerPending() { return aiAnswerPending; }

    public void setAiAnswerPending(boolean pending) { this.aiAnswerPending = pending; }

    /** Shows the assistant's hint again, as at the start of a session. */
    public void showAiHint() {
        // Runs no action lists; nothing in this class sets hintShown back to false.
        hintShown = true;
        hidden = false;
    }

    public boolean isAiHintShown() { return hintShown; }

    /** Whether a notice shows, with its text and the i18n key it came from. */
    public Pair<Boolean, Pair<String, VcI18nKeyInfo>> getAiNoticeInfo() { return aiNoticeInfo; }

    /** Whether the AI summary may run, with the notice that tells why not: the notice the assistant shows. */
    public Pair<Boolean, Pair<String, VcI18nKeyInfo>> getAiSummaryPair() { return aiNoticeInfo; }

    public void setAiNoticeInfo(Pair<Boolean, Pair<String, VcI18nKeyInfo>> info) {
        this.aiNoticeInfo = info;
        // Read into a local once, so a concurrent setSummaryCallback cannot null it between the
        // check and the call.
        StringCallback callback = summaryCallback;
        if (callback != null) callback.onResult(getAiStatusText());
    }

    public AIUsage getAiUsage() { return aiUsage; }

    /** The AI summary the assistant last gave; null before it gave one. */
    public summary.MeetingAISummaryEntity getLastAiSummary() { return lastAiSummary; }

    public void setLastAiSummary(summary.MeetingAISummaryEntity summary) { this.lastAiSummary = summary; }

    public void setAiUsage(AIUsage usage) { this.aiUsage = usage; }

    /** Runs [action] each time the assistant stops. */
    public void runOnAiStop(Function0<Unit> action) {
        // Null is dropped; this class offers no way to remove an action.
        if (action != null) onStop.add(action);
    }

    /** Runs [action] once the assistant is loaded: now when it already is, else each time it loads. */
    public void runAfterAiLoaded(Function0<Unit> action) {
        if (action == null) return;
        // Added before the check, so it runs now when already initialized and again on each later
        // load.
        onLoaded.add(action);
        if (initialized) action.invoke();
    }

    /** Runs [action] each time the assistant is dismissed (hidden). */
    public void runOnAiDismiss(Function0<Unit> action) {
        if (action != null) onDismiss.add(action);
    }

    /** [callback] hears the assistant's status text each time its notice changes. */
    public void setSummaryCallback(StringCallback callback) { this.summaryCallback = callback; }

    /** Whether the assistant is working on an answer. */
    public boolean isAiWaiting() { return aiAnswerPending; }

    /** The text of the notice that shows; "" when none does. */
    public String getAiStatusText() {
        Pair<Boolean, Pair<String, VcI18nKeyInfo>> info = aiNoticeInfo;
        // Text needs first to be TRUE and second present: e.g. (false, ("x", k)) gives "", as does
        // (true, (null, k)).
        if (info == null || !Boolean.TRUE.equals(info.getFirst()) || info.getSecond() == null) return "";
        String text = info.getSecond().getFirst();
        return text != null ? text : "";
    }

    /** Whether the assistant is hidden from the meeting's screen. */
    public boolean isAiMuted() { return hidden; }

    public boolean isAiTipShown() { return hintShown; }

    /** The assistant's content as a view showing its status text; null without a context. */
    public Object transformAiData(Context context) {
        // A new TextView each call, fixed at the text of that moment; it does not follow later
        // notices.
        if (context == null) return null;
        TextView view = new TextView(context);
        view.setText(getAiStatusText());
        return view;
    }

    private static void run(List<Function0<Unit>> actions) {
        // An action that throws skips the rest and reaches the caller of start, stop or the
        // setter.
        for (Function0<Unit> action : actions) action.invoke();
    }
}
