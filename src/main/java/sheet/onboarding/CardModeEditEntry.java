/*
 * Shows a full card with an image, title and body once the card title bar exists in the root view
 * and the screen is portrait. The title bar only serves as a presence check and a handle for
 * posting; the card itself is not anchored to it.
 */
package sheet.onboarding;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.ee.bear.document.onboarding.OnBoardingData;
import com.bytedance.ee.bear.document.onboarding.OnBoardingHost;
import com.bytedance.ee.bear.sheet.R;

import onboarding.tip.OnboardCardConfig;

public class CardModeEditEntry extends SheetOnboardingBase {
    @Override
    public String getId() {
        return "mobile_sheet_redesign_cardModeEdit";
    }

    @Override
    protected boolean tryShow(OnBoardingHost onBoardingHost, OnBoardingData onBoardingData) {
        FragmentActivity activity = onBoardingHost.getActivity();
        View findViewById = onBoardingHost.getRootView().findViewById(R.id.card_title_bar);
        if (findViewById == null || isLandscape()) {
            return false;
        }
        String string = activity.getResources().getString(R.string.Doc_Sheet_CardModeEditOnboardingTitle);
        String string2 = activity.getResources().getString(R.string.Doc_Sheet_CardModeEditOnboardingHint);
        // Returns true as soon as the card is queued; the card appears when the view's message
        // queue runs the posted lambda.
        findViewById.post(() -> showCardModeEditHint(onBoardingHost, activity, string, string2));
        return true;
    }

    private static void showCardModeEditHint(OnBoardingHost onBoardingHost, FragmentActivity fragmentActivity, String str, String str2) {
        onBoardingHost.showCard(fragmentActivity.getWindow(), new OnboardCardConfig(str, R.drawable.ccm_onboarding_welcome_sheet_mobile).setBody(str2), null);
    }
}
