/*
 * Shows a short text hint anchored directly to the view tagged "list" in the root view, rather
 * than to a computed rectangle, when that view exists and the screen is portrait.
 */
package sheet.onboarding;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.ee.bear.document.onboarding.OnBoardingData;
import com.bytedance.ee.bear.document.onboarding.OnBoardingHost;
import com.bytedance.ee.bear.sheet.R;

import onboarding.tip.TextData;

public class ListModeEntry extends SheetOnboardingBase {

    @Override
    public String getId() {
        return "mobile_sheet_redesign_listMode";
    }


    @Override
    protected boolean tryShow(OnBoardingHost onBoardingHost, OnBoardingData onBoardingData) {
        FragmentActivity activity = onBoardingHost.getActivity();
        View findViewWithTag = onBoardingHost.getRootView().findViewWithTag("list");
        if (findViewWithTag == null || isLandscape()) {
            return false;
        }
        String string = activity.getString(R.string.Sheet_Redesign_ListMode);
        // The string is resolved now, but the hint is posted to the anchor's queue, so it is shown
        // after tryShow has already returned true.
        findViewWithTag.post(() -> showListModeHint(onBoardingHost, activity, string, findViewWithTag));
        return true;
    }

    private static void showListModeHint(OnBoardingHost onBoardingHost, FragmentActivity fragmentActivity, String str, View view) {
        onBoardingHost.showText(fragmentActivity.getWindow(), new TextData(str, view), null);
    }
}
