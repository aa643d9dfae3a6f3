/*
 * Points a circular tip at the floating button tagged with FabItemEnum.input. tryShow loads the
 * title and hint, checks that the button exists and the screen is portrait, then posts
 * showEditHint, which measures the button and asks the host to show the tip.
 */
package sheet.onboarding;

import android.graphics.RectF;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.ee.bear.document.onboarding.OnBoardingData;
import com.bytedance.ee.bear.document.onboarding.OnBoardingHost;
import com.bytedance.ee.bear.onboarding.export.ui.FlowStyleHollowShape;
import com.bytedance.ee.bear.sheet.R;
import com.bytedance.ee.bear.sheet.fab.FabItemEnum;
import com.bytedance.ee.util.ui.ScreenUtils;

import tips.OnboardTipConfig;

public class NewbieEditEntry extends SheetOnboardingBase {

    @Override
    public String getId() {
        return "mobile_sheet_newbie_edit";
    }

    @Override
    protected boolean tryShow(OnBoardingHost onBoardingHost, OnBoardingData onBoardingData) {
        FragmentActivity activity = onBoardingHost.getActivity();
        View rootView = onBoardingHost.getRootView();
        String string = activity.getString(R.string.Sheet_Newbie_Edit);
        String string2 = activity.getString(R.string.Sheet_Newbie_EditHint);
        View findViewWithTag = rootView.findViewWithTag(FabItemEnum.input.name());
        // Strings are fetched before this check, so they are loaded even when the step declines.
        if (findViewWithTag == null || isLandscape()) {
            return false;
        }
        findViewWithTag.post(() -> showEditHint(findViewWithTag, string, onBoardingData, string2, onBoardingHost, activity));
        return true;
    }

    private static void showEditHint(View view, String str, OnBoardingData onBoardingData, String str2, OnBoardingHost onBoardingHost, FragmentActivity fragmentActivity) {
        // Offsets of -5 on every side, where the other entries pass 0.
        RectF rect = ScreenUtils.getViewRect(view, -5, -5, -5, -5);
        // isLast from the step data is passed straight through as the second argument, unlike the
        // entries that pass true.
        OnboardTipConfig tipConfig = new OnboardTipConfig(str, onBoardingData.isLast, rect);
        tipConfig.setBody(str2).setShape(FlowStyleHollowShape.Circle);
        onBoardingHost.showTip(fragmentActivity.getWindow(), tipConfig, null);
    }
}
