/*
 * A frame view that a player layer lays over the video. It keeps the dependency its layer hands it
 * through setDepend, and getDepend returns it later. Subclasses decide how they show, hide and
 * react to the player's status, and each gives a name.
 */
package layer;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of one player layer, laid over the video. Its layer hands it a dependency to call
 * back through.
 */
public abstract class PlayerLayer<D extends PlayerDepend> extends FrameLayout {
    private D depend;

    public PlayerLayer(Context context) {
        super(context);
    }

    /**
     * Until this is called, getDepend returns null, so subclasses should not read the dependency
     * before the layer has set it.
     */
    public void setDepend(D depend) {
        this.depend = depend;
    }

    public D getDepend() {
        return depend;
    }

    public abstract void show();

    public abstract void hide();

    /** Shows or hides the view for the player's current status; userAction says whether a user asked. */
    public abstract void updateVisibility(boolean userAction);

    public abstract String getName();
}
