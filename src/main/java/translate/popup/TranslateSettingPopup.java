/*
 * A wrap-content popup that offers a translate option with cancel and confirm buttons and reports
 * each tap to a Listener. showAt centres it on screen and plays a scale-and-slide entrance that
 * starts from the anchor's position, after which the animation view starts playing; dismiss stops
 * that animation. The animator set is built on the first show, and later shows change only its
 * translation start values.
 */
package translate.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.norriren.component.ui.imageview.LKUILottieAnimationView;
import com.norriren.framework.ui.BasePopupWindow;
import com.norriren.framework.utils.DeviceUtils;
import com.ss.android.lark.chat.R;

import view.ApiProxy;

public class TranslateSettingPopup extends BasePopupWindow {
    private View mView;
    private LKUILottieAnimationView mAnimationView;
    private TextView mTextView;
    private TextView mTextViewCancel;
    private TextView mTextViewConfirm;
    /**
     * Created lazily in playEnterAnimation; translationX and translationY are kept as fields so
     * their start values can be reset for each anchor.
     */
    private AnimatorSet mAnimatorSet;
    private ObjectAnimator translationX;
    private ObjectAnimator translationY;
    private Activity activity;

    /**
     * onTranslate leaves the popup open, while onConfirm and onCancel are each followed by
     * dismissal.
     */
    public interface Listener {
        void onTranslate();
        void onConfirm();
        void onCancel();
    }

    public TranslateSettingPopup(Activity activity, Listener listener) {
        // -2 == WRAP_CONTENT
        super(-2, -2);
        this.activity = activity;
        initViews(activity, listener);
    }

    private void initViews(Activity activity, Listener listener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with a null parent because the view becomes the popup's content.
        mView = ApiProxy.inflateView(inflater, R.layout.popup_auto_translate_setting, null);
        mAnimationView = mView.findViewById(R.id.translate_anim_iv);
        mTextView = mView.findViewById(R.id.language_option);
        mTextViewCancel = mView.findViewById(R.id.language_option_cancel);
        mTextViewConfirm = mView.findViewById(R.id.language_option_confirm);
        setContentView(mView);

        mTextView.setOnClickListener(v -> {
            onTranslateClicked(listener, v);
        });
        mTextViewCancel.setOnClickListener(v -> {
            onCancelClicked(listener, v);
        });
        mTextViewConfirm.setOnClickListener(v -> {
            onConfirmClicked(listener, v);
        });
    }

    private static void onTranslateClicked(Listener listener, View v) {
        if (listener != null) {
            listener.onTranslate();
        }
    }

    /**
     * With a null listener the tap does nothing, and the popup is not dismissed either.
     */
    private void onCancelClicked(Listener listener, View v) {
        if (listener != null) {
            listener.onCancel();
            dismiss();
        }
    }

    private void onConfirmClicked(Listener listener, View v) {
        if (listener != null) {
            listener.onConfirm();
            dismiss();
        }
    }

    public void setTitleText(String titleText) {
        if (null != mTextView) {
            mTextView.setText(titleText);
        }
    }

    public void showAt(View anchorView) {
        // The popup is shown only once the anchor is attached to a window; without a window token
        // the call does nothing.
        if (anchorView.getWindowToken() != null) {
            ApiProxy.showAtLocation(this, anchorView, Gravity.CENTER, 0, 0);
            playEnterAnimation(anchorView);
        }
    }

    private void playEnterAnimation(View anchorView) {
        if (mView != null) {
            if (mAnimatorSet == null) {
                mAnimatorSet = new AnimatorSet();

                ObjectAnimator scaleX = ObjectAnimator.ofFloat(mView, "scaleX", 0.0F, 1.0F);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(mView, "scaleY", 0.0F, 1.0F);
                // Both translations start out at 0 to 0 and receive their real start values below
                // on every show.
                translationX = ObjectAnimator.ofFloat(mView, "translationX", 0.0F, 0.0F);
                translationY = ObjectAnimator.ofFloat(mView, "translationY", 0.0F, 0.0F);

                mAnimatorSet.setDuration(500);
                mAnimatorSet.playTogether(scaleX, scaleY, translationX, translationY);
                mAnimatorSet.setInterpolator(new AccelerateInterpolator());
                // The animation view starts only after the entrance animation finishes.
                mAnimatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mAnimationView.playAnimation();
                    }
                });
            }

            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int screenHeight = DeviceUtils.getRealScreenHeight(anchorView.getContext());
            int screenWidth = DeviceUtils.getScreenWidth(anchorView.getContext());
            // The starting offsets are the anchor's screen position minus the screen centre, so
            // the centred popup appears to grow out of the anchor. Example: anchor x 100 on a 1080
            // px wide screen gives a start of 100 - 540 = -440, animating to 0.
            translationX.setFloatValues(location[0] - screenWidth / 2f, 0.0F);
            translationY.setFloatValues(location[1] - screenHeight / 2f, 0.0F);
            mAnimatorSet.start();
        }
    }

    @Override
    public void dismiss() {
        // Stops an animation that is still running before the window closes.
        if (mAnimationView != null && mAnimationView.isAnimating()) {
            mAnimationView.cancelAnimation();
        }
        super.dismiss();
    }
}
