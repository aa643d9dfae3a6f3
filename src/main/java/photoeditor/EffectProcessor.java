/*
 * Contract for an effect stage that returns its result bitmap and photo item entries through a
 * callback, with destroy to release it.
 */
package photoeditor;

import android.graphics.Bitmap;

import java.util.ArrayList;

public interface EffectProcessor {

    public EffectProcessor setCallback(ResultCallback2 callback);

    public void destroy();

    public interface ResultCallback2 {
        void onResult(Bitmap bitmap, ArrayList<PhotoEditor.PhotoItemEntry> itemEntryList);
    }
}
