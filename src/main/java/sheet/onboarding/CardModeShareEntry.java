/*
 * Shows a skippable tip over a rectangle from the step data, with a title, body and
 * acknowledgement button and no hollow cutout shape, provided a position exists and the screen is
 * portrait.
 */
package sheet.onboarding;

import android.app.Activity;
import android.graphics.RectF;

import com.bytedance.ee.bear.document.onboarding.OnBoardingData;
import com.bytedance.ee.bear.document.onboarding.OnBoardingHost;
import com.bytedance.ee.bear.onboarding.export.ui.FlowStyleHollowShape;
import com.bytedance.ee.bear.sheet.R;

import tips.OnboardTipConfig;

public class CardModeShareEntry extends SheetOnboardingBase {
    @Override
    public String getId() {
        return "mobile_sheet_cardMode_share";
    }

    @Override
    protected boolean tryShow(OnBoardingHost onBoardingHost, OnBoardingData onBoardingData) {
        Activity activity = onBoardingHost.getActivity();
        // Both strings are loaded before the checks below, so they are read even when the step
        // then declines.
        String string = activity.getResources().getString(R.string.CreationMobile_Sheets_ShareCardTitle);
        String string2 = activity.getResources().getString(R.string.CreationMobile_Sheets_ShareCard);
        if (onBoardingData.position == null) {
            return false;
        }
        if (isLandscape()) {
            return false;
        }
        // Rectangle runs from x, y to x + width, y + height; e.g. 0, 500, 200, 50 spans 0 to 200
        // across and 500 to 550 down.
        RectF rectF = new RectF();
        rectF.left = onBoardingData.position.x;
        rectF.top = onBoardingData.position.y;
        rectF.right = rectF.left + onBoardingData.position.width;
        rectF.bottom = rectF.top + onBoardingData.position.height;
        OnboardTipConfig tipConfig = new OnboardTipConfig(string, true, rectF);
        tipConfig.setBody(string2).setShape(FlowStyleHollowShape.None).setSkippable(true).setButtonText(activity.getResources().getString(R.string.Doc_Facade_GotIt));
        onBoardingHost.showTip(activity.getWindow(), tipConfig, null);
        return true;
    }
}
