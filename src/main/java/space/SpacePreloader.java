/*
 * Keeps at most one prebuilt list-home layout so that a later screen can take it instead of
 * building its own. preload builds and stores it, takeMainTabView hands it out, and clearView
 * drops it. The single instance is created lazily through a holder class.
 */
package space;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.ee.bear.lark.ListHomeLayoutFactory;

import log3.BearLogger;

public class SpacePreloader {

    // 布局缓存
    private ViewGroup view;

    private SpacePreloader() {}

    public static SpacePreloader getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final SpacePreloader instance = new SpacePreloader();
    }

    public void clearView() {
        BearLogger.infoTagged("SpaceUIPreloader", "clear()...");
        view = null;
    }

    public ViewGroup takeMainTabView() {
        // The cache is emptied on read, so a second call returns null until preload runs again.
        ViewGroup layoutView = view;
        view = null;
        BearLogger.infoTagged("SpaceUIPreloader", "getMainTabView()...layoutView = " + layoutView);
        return layoutView;
    }

    public void preload(Context context) {
        BearLogger.infoTagged("SpaceUIPreloader", "preload()...");
        // A layout that was not yet taken is replaced.
        view = ListHomeLayoutFactory.create(context);
    }

}
