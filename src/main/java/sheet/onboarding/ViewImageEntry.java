/*
 * Shows a text hint over a rectangle taken from the step data when the screen is portrait and a
 * position is present.
 */
package sheet.onboarding;

import android.app.Activity;
import android.graphics.RectF;

import com.bytedance.ee.bear.document.onboarding.OnBoardingData;
import com.bytedance.ee.bear.document.onboarding.OnBoardingHost;
import com.bytedance.ee.bear.sheet.R;

import onboarding.tip.TextData;

public class ViewImageEntry extends SheetOnboardingBase {

    @Override
    public String getId() {
        return "mobile_sheet_redesign_viewImage";
    }

    @Override
    protected boolean tryShow(OnBoardingHost onBoardingHost, OnBoardingData onBoardingData) {
        Activity activity = onBoardingHost.getActivity();
        // isLandscape runs first, so the orientation observer is registered even when the position
        // turns out to be null.
        if (isLandscape() || onBoardingData.position == null) {
            return false;
        }
        String string = activity.getString(R.string.Sheet_Redesign_ViewImage);
        RectF rectF = new RectF();
        rectF.left = onBoardingData.position.x;
        rectF.top = onBoardingData.position.y;
        // Right and bottom are origin plus size: x 10 and width 100 give left 10, right 110.
        rectF.right = rectF.left + onBoardingData.position.width;
        rectF.bottom = rectF.top + onBoardingData.position.height;
        onBoardingHost.showText(activity.getWindow(), new TextData(string, rectF), null);
        return true;
    }
}
