/*
 * Sets a scene tag on a RecyclerView only when it is a CommonRecyclerView; any other RecyclerView,
 * or null, is left untouched without error.
 */
package widget.list;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.widget.recyclerview.CommonRecyclerView;

public class SceneTagHelper {
    public static void applySceneTag(RecyclerView recyclerView, String str) {
        if (recyclerView instanceof CommonRecyclerView) {
            ((CommonRecyclerView) recyclerView).setSceneTag(str);
        }
    }
}
