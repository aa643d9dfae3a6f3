/*
 * Highlights one toolbar button, the item tagged editRowInCard, with a tip. tryShow finds the edit
 * toolbar and the toolbar item list, checks that the tagged item and toolbar exist and the screen
 * is portrait, then schedules showCardEntry 200 ms later, which builds the highlight rectangle
 * from both views and hands the tip to the host.
 */
package sheet.onboarding;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ee.bear.document.onboarding.OnBoardingData;
import com.bytedance.ee.bear.document.onboarding.OnBoardingHost;
import com.bytedance.ee.bear.onboarding.export.ui.FlowStyleHollowShape;
import com.bytedance.ee.bear.sheet.R;
import com.bytedance.ee.bear.sheet.inputbar.toolbar.ToolbarItemEnum;
import com.bytedance.ee.util.ui.ScreenUtils;

import tips.OnboardTipConfig;

public class CardModeToolbarEntry extends SheetOnboardingBase {

    @Override
    public String getId() {
        return "mobile_sheet_cardMode_toolbarEntry";
    }


    @Override
    protected boolean tryShow(OnBoardingHost onBoardingHost, OnBoardingData onBoardingData) {
        FragmentActivity activity = onBoardingHost.getActivity();
        View findViewById = onBoardingHost.getRootView().findViewById(R.id.sheet_edit_toolbar);
        ViewGroup recyclerView = (RecyclerView) onBoardingHost.getRootView().findViewById(R.id.toolbar_items_rv);
        // The list is checked on its own first because findViewWithTag is called on it next.
        if (recyclerView == null) {
            return false;
        }
        View findViewWithTag = recyclerView.findViewWithTag(ToolbarItemEnum.editRowInCard.name());
        if (findViewById == null || findViewWithTag == null || isLandscape()) {
            return false;
        }
        recyclerView.postDelayed(() -> showCardEntry(findViewById, findViewWithTag, activity, onBoardingHost), 200);
        return true;
    }

    private static void showCardEntry(View view, View view2, FragmentActivity fragmentActivity, OnBoardingHost onBoardingHost) {
        RectF toolbarRect = ScreenUtils.getViewRect(view, 0, 0, 0, 0);
        RectF itemRect = ScreenUtils.getViewRect(view2, 0, 0, 0, 0);
        // The item keeps its own left and right but takes the toolbar's top and bottom, so the
        // cutout covers the full toolbar height; e.g. item 300..360 by 20..60 inside toolbar rows
        // 0..80 becomes 300..360 by 0..80.
        itemRect.top = toolbarRect.top;
        itemRect.bottom = toolbarRect.bottom;
        OnboardTipConfig tipConfig = new OnboardTipConfig(fragmentActivity.getString(R.string.CreationMobile_Sheets_CardViewTitle), true, itemRect);
        tipConfig.setBody(fragmentActivity.getString(R.string.CreationMobile_Sheets_CardViewText));
        tipConfig.setShape(FlowStyleHollowShape.CustomRadius);
        tipConfig.setTimerDuration(0);
        tipConfig.setDismissAction(() -> doNothing());
        tipConfig.setView(view2);
        onBoardingHost.showTip(fragmentActivity.getWindow(), tipConfig, null);
    }

    private static void doNothing() {

    }
}
