/*
 * Collects drawables under state sets in one StateListDrawable, with each add returning the
 * builder so calls chain. The pressed, selected and default helpers only fill in the state set and
 * go through addState, and getStateDrawable returns that same object.
 */
package drawable.builders;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/** Builds a {@link StateListDrawable}; states are matched in the order they are added. */
public class StateListDrawableBuilder {
    private final StateListDrawable stateDrawable = new StateListDrawable();

    public StateListDrawableBuilder addPressedState(Drawable drawable) {
        return addState(new int[]{android.R.attr.state_pressed}, drawable);
    }

    public StateListDrawableBuilder addSelectedState(Drawable drawable) {
        return addState(new int[]{android.R.attr.state_selected}, drawable);
    }

    public StateListDrawableBuilder addDefaultState(Drawable drawable) {
        // An empty state set matches every state, so add the default last; added first, it would
        // shadow a later pressed entry.
        return addState(new int[]{}, drawable);
    }

    public StateListDrawableBuilder addState(int[] states, Drawable drawable) {
        stateDrawable.addState(states, drawable);
        return this;
    }

    public StateListDrawable getStateDrawable() {
        return stateDrawable;
    }
}
