/*
 * Immutable holder of a string resource id, built through of(). getText resolves the id on each
 * call against the given context, so that context's resources decide the text.
 */
package meeting.live;

import android.content.Context;

/** A dialog's message text, given as a string resource and read in the dialog's context. */
public final class ActionParams2 {
    private final int textRes;

    private ActionParams2(int textRes) {
        this.textRes = textRes;
    }

    public static ActionParams2 of(int textRes) {
        return new ActionParams2(textRes);
    }

    public int getTextRes() {
        return textRes;
    }

    public CharSequence getText(Context context) {
        return context.getText(textRes);
    }
}
