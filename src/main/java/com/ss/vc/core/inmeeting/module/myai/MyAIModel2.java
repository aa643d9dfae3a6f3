package com.ss.vc.core.inmeeting.module.myai;

import com.ss.android.vc.entity.VcI18nKeyInfo;
import com.ss.android.vc.entity.aiquota.AIUsage;

import kotlin.Pair;

/**
 * The meeting's AI assistant ("My AI") as the meeting's screens read it: whether it runs, how its
 * card shows, its quota and notices. A meeting keeps one in its model container under {@link #key()}.
 */
public class MyAIModel2 {
    /** Hears a text from the AI assistant. */
    public interface StringCallback {
        void onResult(String value);
    }

    private static final String KEY = "vc_my_ai_model";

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

    public void setAiInitialized(boolean initialized) { this.initialized = initialized; }

    public boolean isAiStarted() { return started; }

    /** Starts the assistant: it is ready, and shows. */
    public void start() {
        initialized = true;
        started = true;
        hidden = false;
    }

    public void stop() {
        started = false;
        summaryActive = false;
        aiAnswerPending = false;
    }

    /** Reads the quota afresh: an exhausted quota stops the summary. */
    public void refresh() {
        if (quotaExhausted) {
            summaryActive = false;
        }
    }

    public boolean isAiHidden() { return hidden; }

    public void setAiHidden(boolean hidden) { this.hidden = hidden; }

    public boolean isAiCollapsed() { return collapsed; }

    public void setAiCollapsed(boolean collapsed) { this.collapsed = collapsed; }

    public boolean isAiCardExpanded() { return cardExpanded; }

    public void setAiCardExpanded(boolean expanded) { this.cardExpanded = expanded; }

    public boolean isAiQuotaExhausted() { return quotaExhausted; }

    public void setAiQuotaExhausted(boolean exhausted) { this.quotaExhausted = exhausted; }

    public boolean isSummaryActive() { return summaryActive; }

    public void setSummaryActive(boolean active) { this.summaryActive = active && !quotaExhausted; }

    public boolean isAiAnswerPending() { return aiAnswerPending; }

    public void setAiAnswerPending(boolean pending) { this.aiAnswerPending = pending; }

    /** Shows the assistant's hint again, as at the start of a session. */
    public void showAiHint() {
        hintShown = true;
        hidden = false;
    }

    public boolean isAiHintShown() { return hintShown; }

    /** Whether a notice shows, with its text and the i18n key it came from. */
    public Pair<Boolean, Pair<String, VcI18nKeyInfo>> getAiNoticeInfo() { return aiNoticeInfo; }

    public void setAiNoticeInfo(Pair<Boolean, Pair<String, VcI18nKeyInfo>> info) { this.aiNoticeInfo = info; }

    public AIUsage getAiUsage() { return aiUsage; }

    /** The AI summary the assistant last gave; null before it gave one. */
    public summary.MeetingAISummaryEntity getLastAiSummary() { return lastAiSummary; }

    public void setLastAiSummary(summary.MeetingAISummaryEntity summary) { this.lastAiSummary = summary; }

    public void setAiUsage(AIUsage usage) { this.aiUsage = usage; }
}
