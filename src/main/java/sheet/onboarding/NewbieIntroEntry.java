/*
 * Shows a card with an image, title and body once the floating button tagged with
 * FabItemEnum.operation exists and the screen is portrait. That button only gates and posts the
 * card; the card is not anchored to it.
 */
package sheet.onboarding;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.ee.bear.document.onboarding.OnBoardingData;
import com.bytedance.ee.bear.document.onboarding.OnBoardingHost;
import com.bytedance.ee.bear.sheet.R;
import com.bytedance.ee.bear.sheet.fab.FabItemEnum;

import onboarding.tip.OnboardCardConfig;

public class NewbieIntroEntry extends SheetOnboardingBase {

    @Override
    public String getId() {
        return "mobile_sheet_newbie_intro";
    }


    @Override
    public boolean tryShow(OnBoardingHost onBoardingHost, OnBoardingData onBoardingData) {
        FragmentActivity activity = onBoardingHost.getActivity();
        View rootView = onBoardingHost.getRootView();
        String string = activity.getString(R.string.Sheet_Newbie_Intro);
        String string2 = activity.getString(R.string.Sheet_Newbie_IntroHint);
        View findViewWithTag = rootView.findViewWithTag(FabItemEnum.operation.name());
        if (findViewWithTag == null || isLandscape()) {
            return false;
        }
        // Returns true while the card is still waiting on the button's message queue.
        findViewWithTag.post(() -> showIntro(onBoardingHost, activity, string, string2));
        return true;
    }

    private static void showIntro(OnBoardingHost onBoardingHost, FragmentActivity fragmentActivity, String str, String str2) {
        onBoardingHost.showCard(fragmentActivity.getWindow(), new OnboardCardConfig(str, R.drawable.ccm_onboarding_welcome_sheet_mobile).setBody(str2), null);
    }
}
