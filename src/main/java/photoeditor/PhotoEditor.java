/*
 * Holds one process-wide editing session. A single instance keeps the photo and an ordered list of
 * edit steps, and reports the step count to at most one listener after every change. Tools push
 * steps with addHistory and pop them with undo; setOriginalBitmap resets the list for a new photo.
 */
package photoeditor;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The editing session of one photo: the original bitmap and the history of the edits made on it
 * (each a {@link PhotoItemEntry}). The listener is told the number of steps after each change.
 */
public class PhotoEditor {
    private static final PhotoEditor INSTANCE = new PhotoEditor();

    private Bitmap originalBitmap;
    private final List<PhotoItemEntry> history = new ArrayList<>();
    private Cached historyListener;

    public static PhotoEditor getInstance() {
        return INSTANCE;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    /** Starts a session on [bitmap]; the history of the previous one is dropped. */
    public void setOriginalBitmap(Bitmap bitmap) {
        originalBitmap = bitmap;
        history.clear();
        notifyHistory();
    }

    public void setHistoryListener(Cached listener) {
        historyListener = listener;
        // A new listener hears the current count at once, not only after the next change.
        notifyHistory();
    }

    public void addHistory(PhotoItemEntry entry) {
        history.add(entry);
        notifyHistory();
    }

    /** Drops the last step and returns it, or null when there is none. */
    public PhotoItemEntry undo() {
        if (history.isEmpty()) {
            return null;
        }
        PhotoItemEntry entry = history.remove(history.size() - 1);
        notifyHistory();
        return entry;
    }

    /** The steps so far, oldest first. */
    public List<PhotoItemEntry> getHistory() {
        // Returns a copy, so callers may loop over it while undo or addHistory change the list.
        return new ArrayList<>(history);
    }

    private void notifyHistory() {
        // With no listener set, changes go unreported.
        if (historyListener != null) {
            historyListener.onHistoryChanged(history.size());
        }
    }

    /** One step of the edit history. */
    public interface PhotoItemEntry {
    }

    /** Told the number of history steps after each change. */
    public interface Cached {
        void onHistoryChanged(int step);
    }
}
