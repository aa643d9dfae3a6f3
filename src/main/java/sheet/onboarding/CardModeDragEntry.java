/*
 * Shows a text hint pointing upward at a screen rectangle supplied in the step's data, as one
 * sheet onboarding step; it declines when no position was given or the screen is landscape.
 */
package sheet.onboarding;

import android.app.Activity;
import android.graphics.RectF;

import com.bytedance.ee.bear.document.onboarding.OnBoardingData;
import com.bytedance.ee.bear.document.onboarding.OnBoardingHost;
import com.bytedance.ee.bear.onboarding.export.Direction;
import com.bytedance.ee.bear.sheet.R;

import onboarding.tip.TextData;

public class CardModeDragEntry extends SheetOnboardingBase {
    @Override
    public String getId() {
        return "mobile_sheet_cardMode_dragEntry";
    }

    @Override
    protected boolean tryShow(OnBoardingHost onBoardingHost, OnBoardingData onBoardingData) {
        Activity activity = onBoardingHost.getActivity();
        // Checked before isLandscape, so a missing position returns false without registering the
        // orientation observer.
        if (onBoardingData.position == null) {
            return false;
        }
        if (isLandscape()) {
            return false;
        }
        // Position is origin plus size; e.g. x 40, y 100, width 80, height 30 gives left 40, top
        // 100, right 120, bottom 130.
        RectF rectF = new RectF();
        rectF.left = onBoardingData.position.x;
        rectF.top = onBoardingData.position.y;
        rectF.right = rectF.left + onBoardingData.position.width;
        rectF.bottom = rectF.top + onBoardingData.position.height;
        String string = activity.getString(R.string.CreationMobile_Sheets_FullCard);
        TextData textData = new TextData(string, rectF);
        textData.setDirection(Direction.UP);
        onBoardingHost.showText(activity.getWindow(), textData, null);
        return true;
    }
}
