/*
 * Introduces the sheet edit toolbar with a tip anchored to the toolbar view. tryShow requires the
 * toolbar, its item list and a portrait screen, then schedules showToolbarTip 200 ms later; for a
 * long list that method first scrolls the list to its end and back, and only shows the tip once
 * the return scroll has settled.
 */
package sheet.onboarding;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ee.bear.document.onboarding.OnBoardingData;
import com.bytedance.ee.bear.document.onboarding.OnBoardingHost;
import com.bytedance.ee.bear.onboarding.export.ui.FlowStyleHollowShape;
import com.bytedance.ee.bear.sheet.R;

import tips.OnboardTipConfig;

public class ToolbarIntroEntry extends SheetOnboardingBase {


    @Override
    public String getId() {
        return "mobile_sheet_toolbar_intro";
    }

    @Override
    protected boolean tryShow(OnBoardingHost onBoardingHost, OnBoardingData onBoardingData) {
        FragmentActivity activity = onBoardingHost.getActivity();
        View findViewById = onBoardingHost.getRootView().findViewById(R.id.sheet_edit_toolbar);
        RecyclerView recyclerView = (RecyclerView) onBoardingHost.getRootView().findViewById(R.id.toolbar_items_rv);
        if (findViewById == null || recyclerView == null || isLandscape()) {
            return false;
        }
        findViewById.postDelayed(() -> showToolbarTip(activity, findViewById, recyclerView, onBoardingHost), 200);
        return true;
    }

    private void showToolbarTip(FragmentActivity fragmentActivity, View view, RecyclerView recyclerView, OnBoardingHost onBoardingHost) {
        OnboardTipConfig tipConfig = new OnboardTipConfig(fragmentActivity.getString(R.string.CreationMobile_Tips_Title), true, view);
        tipConfig.setBody(fragmentActivity.getString(R.string.CreationMobile_Tips_Bodytext));
        tipConfig.setShape(FlowStyleHollowShape.CustomRadius);
        tipConfig.setTimerDuration(0);
        tipConfig.setDismissAction(() -> doNothing());
        tipConfig.setView(view);
        // getChildCount counts the attached item views, not adapter items; with 6 or fewer the tip
        // is shown at once below.
        if (recyclerView.getChildCount() > 6) {
            // Scroll to the end and back to the start before showing the tip.
            recyclerView.smoothScrollToPosition(recyclerView.getChildCount() - 1);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // jumped marks that the return scroll to position 0 was started; shown guards
                // against showing the tip twice.
                boolean jumped;
                boolean shown;

                @Override
                public void onScrollStateChanged(RecyclerView scrolledView, int i) {
                    super.onScrollStateChanged(scrolledView, i);
                    // State 0 is SCROLL_STATE_IDLE; e.g. with 8 children the first idle follows
                    // the scroll to position 7 and starts the scroll to 0, and the second idle
                    // shows the tip.
                    if (i == 0) {
                        if (!this.jumped) {
                            this.jumped = true;
                            recyclerView.smoothScrollToPosition(0);
                        } else if (!this.shown) {
                            this.shown = true;
                            onBoardingHost.showTip(fragmentActivity.getWindow(), tipConfig, null);
                            // The listener removes itself after showing the tip, so later user
                            // scrolls do nothing.
                            recyclerView.removeOnScrollListener(this);
                        }
                    }
                }
            });
            return;
        }
        onBoardingHost.showTip(fragmentActivity.getWindow(), tipConfig, null);
    }

    private static void doNothing() {

    }
}
