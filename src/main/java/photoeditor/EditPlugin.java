/*
 * Defines the lifecycle and shared state of a photo editor tool, plus the PluginContext through
 * which the editor serves its tools. The image location and the state Bundle pass from one tool to
 * the next through restoreState.
 */
package photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Stack;

import editing.BitmapSaveHelper;

/**
 * One tool of the photo editor (crop and rotate, ...). The editor creates it by its
 * {@code (Context)} constructor on first use, hands it the photo and the {@link PluginContext},
 * then runs {@link #create()} once and {@link #start()}/{@link #stop()} each time it is switched
 * to and away from; {@link #restart()} when switched back to. When the user switches tools, the
 * next one takes over where the image is shown ({@link #getLocation()}) and the tool's state.
 */
public abstract class EditPlugin {
    protected final Context context;
    protected Bitmap bitmap;
    protected PluginContext pluginContext;
    /**
     * These start empty rather than null, so getLocation and getState return an object even before
     * restoreState runs.
     */
    protected RectF location = new RectF();
    protected Bundle state = new Bundle();

    public EditPlugin(Context context) {
        this.context = context;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPluginContext(PluginContext pluginContext) {
        this.pluginContext = pluginContext;
    }

    /** Takes over the image's place and the state the previous tool left. */
    public void restoreState(RectF location, Bundle state) {
        // Copies, so later changes by the previous tool do not reach this one; null becomes an
        // empty value.
        this.location = location == null ? new RectF() : new RectF(location);
        this.state = state == null ? new Bundle() : new Bundle(state);
    }

    /**
     * Returns the field itself, not a copy, so a caller's changes reach this tool.
     */
    public RectF getLocation() {
        return location;
    }

    public Bundle getState() {
        return state;
    }

    /** The view the tool edits in, shown in the editor's plugin container. */
    public abstract View getEditView();

    public void create() {
    }

    public void start() {
    }

    /**
     * By default a restart is a plain start; a tool overrides this to tell the two apart.
     */
    public void restart() {
        start();
    }

    public void stop() {
    }

    /** Takes back the tool's last step. */
    public void undo() {
    }

    public void destroy() {
    }

    /** What the editor gives its tools. */
    public interface PluginContext {
        float getScale();

        boolean isEdited();

        Bitmap getBitmap();

        BitmapSaveHelper getEditState();

        boolean canEdit();

        List<RectF> getCropRects();

        View getBottomBar();

        Stack<Class<? extends EditPlugin>> getPluginHistory();

        void save();

        int getPluginCount();

        void undo();

        View getTopBar();

        void selectPlugin(Class pluginClass);
    }
}
