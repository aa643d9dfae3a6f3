/*
 * Builds a plugin container from an activity, a container view and a title bar, and passes the
 * activity's support fragment manager to the PluginContainerBase constructor.
 */
package valtano;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.ee.bear.browser.plugin.PluginContainerBase;
import com.bytedance.ee.bear.browser.plugin.TitleBar;

public class TitleBarPlugin2 extends PluginContainerBase {

    public TitleBarPlugin2(FragmentActivity activity, View container, TitleBar titleBar) {
        // The activity must be non-null, because its fragment manager is read before the super
        // constructor runs.
        super(activity, container, activity.getSupportFragmentManager(), titleBar);
    }
}
