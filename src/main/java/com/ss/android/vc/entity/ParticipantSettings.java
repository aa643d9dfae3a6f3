/*
 * Holds a participant's reported media and status state as a mutable bean: camera and microphone
 * mute, whether their phone is in a system call, and an optional ConditionEmojiInfo for a raised
 * hand or stepping away. The booleans start false and the emoji info starts null. Nothing here
 * links one field to another.
 */
package com.ss.android.vc.entity;

/** A participant's in-meeting settings as the meeting reports them: their camera and their status emoji. */
public class ParticipantSettings {
    /**
     * Starts false, so a new instance reads as camera and microphone not muted.
     */
    private boolean cameraMuted;
    private ConditionEmojiInfo conditionEmojiInfo;

    private boolean microphoneMuted;
    private boolean mobileCalling;
    /** The participant's phone is in a system call, so the meeting can't hear them. */
    public boolean isMobileCalling() { return mobileCalling; }
    public void setMobileCalling(boolean mobileCalling) { this.mobileCalling = mobileCalling; }
    public boolean isMicrophoneMuted() { return microphoneMuted; }
    public void setMicrophoneMuted(boolean microphoneMuted) { this.microphoneMuted = microphoneMuted; }
    public boolean isCameraMuted() { return cameraMuted; }
    public void setCameraMuted(boolean cameraMuted) { this.cameraMuted = cameraMuted; }
    /** The participant's raised hand or quick-leave status; null when they show none. */
    public ConditionEmojiInfo getConditionEmojiInfo() { return conditionEmojiInfo; }
    public void setConditionEmojiInfo(ConditionEmojiInfo conditionEmojiInfo) { this.conditionEmojiInfo = conditionEmojiInfo; }

    /** The status a participant shows beside their video: a raised hand (with its emoji) or stepping away. */
    public static class ConditionEmojiInfo {
        /**
         * handsUp and handsUpEmojiKey are set separately, and nothing here ties the key to the
         * flag or clears it when the hand goes down.
         */
        private boolean handsUp;
        private String handsUpEmojiKey;
        /**
         * Independent of handsUp, so both can be true at once; no setter clears the other flag.
         */
        private boolean stepUp;

        public boolean isHandsUp() { return handsUp; }
        public void setHandsUp(boolean handsUp) { this.handsUp = handsUp; }
        public String getHandsUpEmojiKey() { return handsUpEmojiKey; }
        public void setHandsUpEmojiKey(String handsUpEmojiKey) { this.handsUpEmojiKey = handsUpEmojiKey; }
        /** The participant has stepped away from the meeting for a moment (quick leave). */
        public boolean isStepUp() { return stepUp; }
        public void setStepUp(boolean stepUp) { this.stepUp = stepUp; }
    }
}
