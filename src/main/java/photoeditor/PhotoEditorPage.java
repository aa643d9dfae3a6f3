/*
 * Builds the editor for a single photo. The constructor resets the shared PhotoEditor session and
 * creates the chrome, show opens it on the crop tool, and the page answers the chrome's host
 * calls. Done saves a bitmap, converts the history into parcelable actions for the Result, then
 * destroys the chrome; close only destroys it.
 */
package photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.ss.android.lark.photoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import editing.BitmapSaveHelper;
import photoeditor.actions.EditActionConverter;

import com.ss.android.lark.photoeditor.impl.editaction.ParcelableEditAction;

/**
 * The photo editor on one photo: its chrome ({@link PluginViewHandler}) in [parent], with the
 * crop and rotate tool. Done writes the photo to the cache and hands the edits on as parcelable
 * actions; cancel takes the editor down.
 */
public class PhotoEditorPage implements PluginViewHandler.EditorHost {
    private final FrameLayout parent;
    private final Bitmap bitmap;
    private final BitmapSaveHelper saveHelper;
    private final PluginViewHandler handler;
    private final Result result;
    private final List<PluginItem2> plugins;

    /** Told of the edits when done. */
    public interface Result {
        void onEdited(File saved, ArrayList<ParcelableEditAction> actions);
    }

    public PhotoEditorPage(FrameLayout parent, Bitmap bitmap, Result result) {
        Context context = parent.getContext();
        this.parent = parent;
        this.bitmap = bitmap;
        this.result = result;
        // Saved files go into a photo_editor folder in the app's cache directory.
        this.saveHelper = new BitmapSaveHelper(new File(context.getCacheDir(), "photo_editor"));
        this.plugins = Collections.singletonList(new PluginItem2(CropRotatePlugin.class,
                ContextCompat.getDrawable(context, R.drawable.photo_editor_crop_icon),
                context.getString(R.string.photo_editor_crop)));
        // Clears the shared history, so isEdited and the saved actions see only this photo's
        // steps.
        PhotoEditor.getInstance().setOriginalBitmap(bitmap);
        this.handler = new PluginViewHandler(context, parent, plugins, this);
    }

    /** Shows the editor with its first tool chosen. */
    public PluginViewHandler show() {
        handler.show();
        // With one tool its icon bar is hidden, so the tool is chosen here.
        handler.selectPlugin(plugins.get(0));
        return handler;
    }

    @Override
    public float getScale() {
        return 1f;
    }

    @Override
    public boolean isEdited() {
        // The photo counts as edited while at least one step is in the shared history; undoing
        // every step makes this false again.
        return !PhotoEditor.getInstance().getHistory().isEmpty();
    }

    @Override
    public void onSave() {
        File saved = saveHelper.save(bitmap);
        ArrayList<ParcelableEditAction> actions =
                EditActionConverter.INSTANCE.convertEditActions(PhotoEditor.getInstance().getHistory());
        // With no Result the edits are not handed on, but the chrome is still destroyed.
        if (result != null) {
            result.onEdited(saved, actions);
        }
        handler.destroy();
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public BitmapSaveHelper getEditState() {
        return saveHelper;
    }

    @Override
    public boolean canEdit() {
        return bitmap != null;
    }

    @Override
    public List<RectF> getCropRects() {
        // One crop rect covering the whole bitmap, for example (0, 0, 1080, 720) for a 1080 by 720
        // photo.
        return Collections.singletonList(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
    }

    @Override
    public void onClose() {
        // Closing skips the save and the Result.
        handler.destroy();
    }
}
