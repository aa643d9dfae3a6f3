/*
 * Shows a card with an image, title, body and button text straight away, with no anchor view and
 * no posting, whenever the screen is currently portrait.
 */
package sheet.onboarding;

import android.app.Activity;

import com.bytedance.ee.bear.document.onboarding.OnBoardingData;
import com.bytedance.ee.bear.document.onboarding.OnBoardingHost;
import com.bytedance.ee.bear.sheet.R;

import onboarding.tip.OnboardCardConfig;

public class LandscapeIntroEntry extends SheetOnboardingBase {

    @Override
    public String getId() {
        return "mobile_sheet_landscape_intro";
    }

    @Override
    protected boolean tryShow(OnBoardingHost onBoardingHost, OnBoardingData onBoardingData) {
        // In landscape the step returns false and shows nothing; no data or view is checked, so in
        // portrait it always returns true.
        if (isLandscape()) {
            return false;
        }
        Activity activity = onBoardingHost.getActivity();
        String string = activity.getString(R.string.Sheet_Landscape_Intro);
        String string2 = activity.getString(R.string.Sheet_Landscape_IntroHint);
        String string3 = activity.getString(R.string.Onboarding_Got_It);
        OnboardCardConfig onboardCardConfig = new OnboardCardConfig(string, R.drawable.ccm_onboarding_horizontal_mobile);
        onboardCardConfig.setBody(string2);
        onboardCardConfig.setButtonText(string3);
        onBoardingHost.showCard(activity.getWindow(), onboardCardConfig, null);
        return true;
    }
}
