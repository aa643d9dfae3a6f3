package com.ss.android.lark.pin;

/** The pin module: the settings and handlers its list and cells share. */
public class PinModule {

    private static final PinModule INSTANCE = new PinModule();

    public final PinActionHandler pinActionHandler = new PinActionHandler();

    public static PinModule getInstance() {
        return INSTANCE;
    }

    /** The user's choices for the pin list's actions and texts. */
    public static class PinActionHandler {
        private volatile boolean showAbsoluteTime;

        /** Times shown as a date and time rather than "5 minutes ago". */
        public boolean isShowAbsoluteTime() {
            return showAbsoluteTime;
        }

        public void setShowAbsoluteTime(boolean showAbsoluteTime) {
            this.showAbsoluteTime = showAbsoluteTime;
        }
    }
}
