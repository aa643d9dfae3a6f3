/*
 * Shows a tip over the draggable floating panel view, stretched down to the bottom of the screen,
 * when that view exists and the screen is portrait; the tip is built in a posted call, so the
 * view's bounds are read there rather than during tryShow.
 */
package sheet.onboarding;

import android.graphics.RectF;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.ee.bear.document.onboarding.OnBoardingData;
import com.bytedance.ee.bear.document.onboarding.OnBoardingHost;
import com.bytedance.ee.bear.sheet.R;
import com.bytedance.ee.util.ui.ScreenUtils;

import tips.OnboardTipConfig;

public class OppanelOperateEntry extends SheetOnboardingBase {

    @Override
    public String getId() {
        return "mobile_sheet_oppanel_operate";
    }

    @Override
    protected boolean tryShow(OnBoardingHost onBoardingHost, OnBoardingData onBoardingData) {
        FragmentActivity activity = onBoardingHost.getActivity();
        View findViewById = onBoardingHost.getRootView().findViewById(R.id.fab_dragview);
        if (findViewById == null || isLandscape()) {
            return false;
        }
        findViewById.post(() -> showOperateTip(findViewById, activity, onBoardingHost));
        return true;
    }

    private static void showOperateTip(View view, FragmentActivity fragmentActivity, OnBoardingHost onBoardingHost) {
        RectF rect = ScreenUtils.getViewRect(view, 0, 0, 0, 0);
        // Only the bottom is replaced, so the highlight keeps the view's left, top and right but
        // reaches the screen's bottom edge; e.g. a view with top 1500 on a 2000 px screen yields
        // rows 1500..2000.
        rect.bottom = ScreenUtils.getScreenHeight(view.getContext());
        OnboardTipConfig tipConfig = new OnboardTipConfig(fragmentActivity.getString(R.string.CreationMobile_Tips_Title), true, rect);
        tipConfig.setBody(fragmentActivity.getString(R.string.CreationMobile_Toolbox_Action));
        tipConfig.setDismissAction(() -> doNothing());
        onBoardingHost.showTip(fragmentActivity.getWindow(), tipConfig, null);
    }

    private static void doNothing() {

    }
}
