/*
 * Wraps a PhotoClipView as an editor tool, records each rotation in the shared PhotoEditor
 * history, and on undo restores the latest clip status still recorded. create must run before
 * start, because start uses the view that create makes.
 */
package photoeditor;

import android.content.Context;
import android.view.View;

import com.ss.android.photoeditor.crop_rotate.PhotoClipView;

/**
 * The editor's crop and rotate tool: a {@link PhotoClipView} over the photo. Each rotation or
 * crop is a step of the editor's history (its {@link PhotoClipView.ClipStatus}); undo goes back
 * to the status before the last step.
 */
public class CropRotatePlugin extends EditPlugin {
    private PhotoClipView clipView;

    public CropRotatePlugin(Context context) {
        super(context);
    }

    @Override
    public void create() {
        clipView = new PhotoClipView(context);
        // A tap on the clip view rotates, so every tap adds a history step.
        clipView.setOnClickListener(v -> rotate());
    }

    @Override
    public void start() {
        clipView.setImageBitmap(bitmap);
    }

    @Override
    public View getEditView() {
        return clipView;
    }

    /** Turns the photo a quarter to the right, as a step of the history. */
    public void rotate() {
        clipView.rotate90();
        PhotoEditor.getInstance().addHistory(clipView.getClipStatus());
    }

    @Override
    public void undo() {
        PhotoEditor editor = PhotoEditor.getInstance();
        editor.undo();
        // After the last step is dropped, the last ClipStatus left in the history wins. With none
        // left, null is passed.
        PhotoClipView.ClipStatus previous = null;
        for (PhotoEditor.PhotoItemEntry entry : editor.getHistory()) {
            if (entry instanceof PhotoClipView.ClipStatus) {
                previous = (PhotoClipView.ClipStatus) entry;
            }
        }
        clipView.setClipStatus(previous);
    }

    public PhotoClipView getClipView() {
        return clipView;
    }
}
