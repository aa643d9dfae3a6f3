/*
 * Points a circular tip at the view the host's view finder returns for the key "SEARCH". Once that
 * view is found and the screen is portrait, showSearchHint is posted; it takes the view's bounds,
 * trims 10 dp off top and bottom and squares the width to the height before showing the tip.
 */
package sheet.onboarding;

import android.graphics.RectF;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.ee.bear.document.onboarding.OnBoardingData;
import com.bytedance.ee.bear.document.onboarding.OnBoardingHost;
import com.bytedance.ee.bear.onboarding.export.ui.FlowStyleHollowShape;
import com.bytedance.ee.bear.sheet.R;
import com.bytedance.ee.util.ui.ScreenUtils;

import tips.OnboardTipConfig;

public class NewbieSearchEntry extends SheetOnboardingBase {

    @Override
    public String getId() {
        return "mobile_sheet_newbie_search";
    }

    @Override
    protected boolean tryShow(OnBoardingHost onBoardingHost, OnBoardingData onBoardingData) {
        FragmentActivity activity = onBoardingHost.getActivity();
        String string = activity.getString(R.string.Sheet_Newbie_Search);
        String string2 = activity.getString(R.string.Sheet_Newbie_SearchHint);
        View findViewByKey = onBoardingHost.getViewFinder().findViewByKey("SEARCH");
        if (findViewByKey == null || isLandscape()) {
            return false;
        }
        findViewByKey.post(() -> showSearchHint(findViewByKey, string, onBoardingData, string2, onBoardingHost, activity));
        return true;
    }

    private static void showSearchHint(View view, String str, OnBoardingData onBoardingData, String str2, OnBoardingHost onBoardingHost, FragmentActivity fragmentActivity) {
        RectF rect = ScreenUtils.getViewRect(view, 0, 0, 0, 0);
        int padding = ScreenUtils.dp2px(10);
        // Top grows and bottom shrinks by the same amount, so the height drops by twice the
        // padding.
        rect.top += (float) padding;
        rect.bottom -= (float) padding;
        // Shrink the wider side so the highlight becomes a centered square.
        float f = (rect.right - rect.left) - (rect.bottom - rect.top);
        // E.g. width 60, height 44 and 10 px padding: height becomes 24, f is 36, left moves in by
        // 18 and right by 18, leaving width 24; a taller view gives a negative f and widens
        // instead.
        rect.left = (f / 2.0f) + rect.left;
        rect.right = rect.right + (-f / 2.0f);
        OnboardTipConfig tipConfig = new OnboardTipConfig(str, onBoardingData.isLast, rect);
        tipConfig.setBody(str2).setShape(FlowStyleHollowShape.Circle);
        onBoardingHost.showTip(fragmentActivity.getWindow(), tipConfig, null);
    }
}
