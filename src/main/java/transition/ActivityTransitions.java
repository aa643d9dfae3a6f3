/*
 * Chooses an enter/exit animation pair from a numeric type and applies it as the activity's
 * pending transition, so it belongs right after starting or finishing that activity. Open and
 * close mirror each other: type 0 and any unknown type open with slide-in-left/slide-out-right and
 * close with slide-in-right/slide-out-left, while type 3 swaps these. Type 1 reads the public alt
 * fields.
 */
package transition;

import android.app.Activity;

import com.bytedance.ies.uikit.base.SSActivity;
import com.bytedance.ugc.uikit.R;

import view.ApiProxy;

/**
 * 封装了Activity相关切换动画(overridePendingTransition)
 *
 */
public class ActivityTransitions {

    /**
     * Apply the transition for opening activities.
     *
     * @param activity The activity which will be open or finish with the transition.
     * @param type     The type of transition for applying opening animation.
     */
    public static void applyOpenAnim(Activity activity, int type) {
        // A null activity is ignored silently and no animation is applied.
        if (activity == null) {
            return;
        }
        int enterAnim = 0;
        int exitAnim = 0;
        // The default label shares case 0, so for example type 7 opens exactly like type 0.
        switch (type) {
            case 0:
            default:
                enterAnim = slideInLeft;
                exitAnim = slideOutRight;
                break;
            case 2:
                enterAnim = slideInLeftTop;
                exitAnim = slideOutRightBottom;
                break;
            case 3:
                enterAnim = slideInRight;
                exitAnim = slideOutLeft;
                break;
            case 1:
                enterAnim = enterAnimAlt;
                exitAnim = exitAnimAlt;
                break;
        }

        // SSActivity instances use their own compat method; every other activity goes through
        // ApiProxy.
        if (activity instanceof SSActivity) {
            ((SSActivity) activity).overridePendingTransitionCompat(enterAnim, exitAnim);
        } else {
            ApiProxy.overridePendingTransition(activity, enterAnim, exitAnim);
        }
    }

    /**
     * Apply the transition for closing activities.
     *
     * @param activity The activity which will be open or finish with the transition.
     * @param type     The type of transition for applying closing animation.
     */
    public static void applyCloseAnim(Activity activity, int type) {
        if (activity == null) {
            return;
        }
        int enterAnim = 0;
        int exitAnim = 0;
        // Each close pair mirrors the open pair of the same type, e.g. type 2 opens with
        // left-top/right-bottom and closes with right-bottom/left-top.
        switch (type) {
            case 3:
                enterAnim = slideInLeft;
                exitAnim = slideOutRight;
                break;
            case 2:
                enterAnim = slideInRightBottom;
                exitAnim = slideOutLeftTop;
                break;
            case 0:
            default:
                enterAnim = slideInRight;
                exitAnim = slideOutLeft;
                break;
            case 1:
                enterAnim = enterAnimAltB;
                exitAnim = exitAnimAltB;
                break;
        }

        if (activity instanceof SSActivity) {
            ((SSActivity) activity).overridePendingTransitionCompat(enterAnim, exitAnim);
        } else {
            ApiProxy.overridePendingTransition(activity, enterAnim, exitAnim);
        }
    }

    //first:开始，最终消失
    public static int slideInLeft = R.anim.slide_in_left;
    public static int slideOutRight = R.anim.slide_out_right;
    //second:结束，最后出现
    public static int slideInRight = R.anim.slide_in_right;
    public static int slideOutLeft = R.anim.slide_out_left;

    public static int slideInLeftTop = R.anim.slide_in_left_top;
    public static int slideOutRightBottom = R.anim.slide_out_right_bottom;

    public static int slideInRightBottom = R.anim.slide_in_right_bottom;
    public static int slideOutLeftTop = R.anim.slide_out_left_top;

    /**
     * These stay 0 unless assigned elsewhere, and a 0 resource id means no animation on that side,
     * so type 1 shows no animation by default.
     */
    public static int enterAnimAlt;
    public static int exitAnimAlt;

    public static int enterAnimAltB;
    public static int exitAnimAltB;
}
