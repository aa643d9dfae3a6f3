/*
 * Common base for the sheet onboarding steps: it reports the "sheet" business, no dependency, and
 * the next step id from the step data, and supplies isLandscape, which each subclass's tryShow
 * calls to refuse showing in landscape.
 */
package sheet.onboarding;

import android.app.Activity;

import com.bytedance.ee.bear.browser.plugin.PluginHost;
import com.bytedance.ee.bear.document.onboarding.OnBoardingStep;
import com.bytedance.ee.bear.document.orientation.BaseSensorOrientationDetectorPlugin;
import com.bytedance.ee.bear.document.orientation.BaseUnspecifiedOrientationPlugin;
import com.bytedance.ee.util.orientation.SceneContext;

import callback.LifecycleEvent;

public abstract class SheetOnboardingBase extends OnBoardingStep implements LifecycleEvent {
    /**
     * Last orientation reported by the sensor observer; stays false until an observer delivers a
     * landscape scene.
     */
    private boolean landscape;

    private void updateOrientation(SceneContext sceneContext) {
        // A null scene leaves the previous value in place.
        if (sceneContext != null) {
            if (sceneContext.isLandscape()) {
                this.landscape = true;
            } else {
                this.landscape = false;
            }
        }
    }

    @Override
    public String getNextId() {
        if (getData() != null) {
            return getData().nextID;
        }
        return null;
    }

    @Override
    public String getBiz() {
        return "sheet";
    }

    @Override
    public String getDependency() {
        return null;
    }

    // Also starts tracking sensor orientation when both orientation plugins are available.
    protected boolean isLandscape() {
        PluginHost host = getPluginHost();
        BaseUnspecifiedOrientationPlugin unspecifiedOrientation = host.findPlugin(BaseUnspecifiedOrientationPlugin.class);
        BaseSensorOrientationDetectorPlugin sysOrientation = host.findPlugin(BaseSensorOrientationDetectorPlugin.class);
        if (unspecifiedOrientation != null && sysOrientation != null) {
            sysOrientation.getOrientation().observe(getPluginHost().getLifecycleOwner(), sceneContext -> updateOrientation(sceneContext));
        }
        Activity activity = getPluginHost().getActivity();
        boolean z = false;
        // Value 2 is Configuration.ORIENTATION_LANDSCAPE; a null activity counts as not landscape
        // here.
        if (activity != null && activity.getResources().getConfiguration().orientation == 2) {
            z = true;
        }
        // Either source reporting landscape is enough, so a true left in the field keeps the
        // result true even after the configuration turns portrait, until the observer delivers a
        // portrait scene.
        if (z || this.landscape) {
            return true;
        }
        return false;
    }
}
