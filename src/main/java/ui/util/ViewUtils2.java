/*
 * Static Android view helpers: showing and hiding views, resource and string lookups, dp/px
 * conversion, dimming a window, and placing a view vertically relative to the screen and the
 * on-screen keyboard. The centering path starts at keepViewCenteredWithOptions, which posts a
 * delayed centerViewTask and can register a global layout listener. From there it runs through
 * updateCenteredPosition and getKeyboardOffset down to centerVertically, which writes the view's
 * translationY. Screen height and navigation bar height are cached in static fields shared by
 * every caller, so a cached value is reused for the life of the class.
 */
package ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.appcompat.content.res.AppCompatResources;

import com.norriren.framework.utils.UIUtils;
import com.norriren.framework.utils.autoscale.AutoscaleManager;
import com.ss.android.lark.desktopmode.base.ContainerType;
import com.ss.android.lark.desktopmode.utils.DesktopUtil;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.utils.LarkContext;
import com.ss.android.lark.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

import floatwindow.FloatWindowManager;
import app.report7.ModuleLogger;
import view.ApiProxy;

public class ViewUtils2 {
    /**
     * Zero means not yet read; getScreenHeight fills it on the first call and reuses it
     * afterwards.
     */
    private static int cachedScreenHeight;
    /**
     * -1 means not yet looked up. It stays -1 when the system dimen is missing, so that lookup is
     * retried on each call.
     */
    private static int cachedNavigationBarHeight = -1;
    private static int[] scratchLocation = new int[2];


    /**
     * On API 23 and newer the drawable becomes the decor view's foreground and dimAmount is
     * ignored; on older versions the window's alpha is set to dimAmount instead. A null activity
     * or window does nothing.
     */
    public static void applyWindowDim(Activity activity,float dimAmount,Drawable dim){
        if (activity != null) {
            final Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    decorView.setForeground(dim);
                } else {
                    final WindowManager.LayoutParams params = window.getAttributes();
                    params.alpha = dimAmount;
                    window.setAttributes(params);
                }
            }
        }
    }

    /**
     * The listener removes itself on the first pre-draw, so the shift is applied once. It places
     * the view's untranslated top at one third of the available height: with h 2400, a top at 1000
     * and translationY 0, the result is 800 - 1000 = -200.
     */
    public static void centerViewOnPreDraw(View view) {
        Context context = view.getContext();
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                int[] location = new int[2];
                float h;
                if (DesktopUtil.isDesktopMode(context)) {
                    h = FloatWindowManager.getInstance().getContainerBounds(ContainerType.Left).height();
                    location = DesktopUtil.getLocationInDesktop(view);
                } else {
                    h = getScreenHeight(context);
                    view.getLocationOnScreen(location);
                }
                float translationY = h / 3f - (location[1] - view.getTranslationY());
                view.setTranslationY(translationY);
                return false;//do not draw this frame
            }
        });
    }

    public static void keepViewCentered(View view) {
        keepViewCenteredWithOptions(view, false);
    }

    public static void keepViewCenteredWithOptions(View view, boolean suppressGlobalLayout) {
        Context context = view.getContext();
        // One-element array so the posted task and the layout listener share the last seen
        // keyboard offset. The -1 start makes a layout pass that runs before the posted task
        // stores a real value recenter.
        int[] cachedKeyboardHeight = new int[] { -1 };

        Runnable centerViewTask = new Runnable() {
            @Override
            public void run() {
                // Skips centering once the view has left its window or before it has a measured
                // height, since centerVertically works from the laid-out height.
                if (view.getWindowToken() != null && view.getHeight() > 0) {
                    centerVertically(view, context);
                }
            }
        };

        ViewTreeObserver.OnGlobalLayoutListener listener = suppressGlobalLayout ? null : registerLayoutListener(view, context, cachedKeyboardHeight);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // no-op
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Detach removes everything registered here: the layout listener if the observer
                // is still alive, any pending centering task, and this listener itself.
                if (listener != null) {
                    ViewTreeObserver observer = view.getViewTreeObserver();
                    if (observer.isAlive()) {
                        observer.removeOnGlobalLayoutListener(listener);
                    }
                }

                view.removeCallbacks(centerViewTask);
                view.removeOnAttachStateChangeListener(this);
            }
        });

        view.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the current layout pass. The stored offset keeps the layout listener
                // from recentering while the keyboard is unchanged, and removing before posting
                // keeps at most one centering pending, which runs 200 ms later.
                cachedKeyboardHeight[0] = getKeyboardOffset(view, context);
                view.removeCallbacks(centerViewTask);
                view.postDelayed(centerViewTask, 200);
            }
        });
    }

    public static void showView(View v) {
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Centers the view in the height left above the keyboard, or, when it has a parent View with
     * room below the parent's top, in the parent's padded area within that height.
     */
    public static void centerVertically(View view, Context context) {

        int[] location = new int[2];
        float centeredY;
        float screenSpaceUsed;
        if (DesktopUtil.isDesktopMode(context)) {
            screenSpaceUsed = FloatWindowManager.getInstance().getContainerBounds(ContainerType.Left).height();
            location = DesktopUtil.getLocationInDesktop(view);
        } else {
            screenSpaceUsed = getScreenHeight(context);
            view.getLocationOnScreen(location);
        }
        // The keyboard offset shrinks the height the view is centered in, so an open keyboard
        // moves the target up.
        int keyboardOffset = getKeyboardOffset(view, context);
        float usableHeight = screenSpaceUsed - keyboardOffset;
        float targetY = usableHeight / 2.0f;
        View viewParent;
        float parentTopBoundary;
        if (view.getParent() instanceof View) {
            viewParent = (View) view.getParent();
        } else {
            viewParent = null;
        }
        if (viewParent != null) {
            int[] parentLocation = new int[2];
            if (DesktopUtil.isDesktopMode(context)) {
                parentLocation = DesktopUtil.getLocationInDesktop(viewParent);
            } else {
                viewParent.getLocationOnScreen(parentLocation);
            }
            parentTopBoundary = parentLocation[1];
            // remaining is the parent's padded height clipped to the usable height. With
            // usableHeight 2000, a parent top of 200 and paddings of 40 and 60, remaining is 1700
            // and targetY becomes 200 + 40 + 850 = 1090. When remaining is zero or negative, the
            // plain midpoint is kept.
            int remaining = (int) (usableHeight - parentTopBoundary) - viewParent.getPaddingTop() - viewParent.getPaddingBottom();
            if (remaining > 0) {
                targetY = parentTopBoundary + viewParent.getPaddingTop() + remaining / 2.0f;
            }
        }

        float originalY = location[1];
        float currentTranslation = view.getTranslationY();
        // Ancestor translations are already part of the measured locations, so the view is placed
        // relative to where its parents actually sit on screen.
        // For example, with usableHeight 2000, a view height of 200, a top at 600 with no
        // translations, and 38dp = 100px, the result is 1000 - 100 - 600 - 50 = 250.
        float finalTranslationY = targetY - view.getHeight() / 2.0f - (originalY - currentTranslation) - UIHelper.dp2px(38f) / 2f;
        view.setTranslationY(finalTranslationY);
    }


    public static int getDimensionPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int dp2px(int n) {
        float f = (float)n;
        // Uses the application's density when autoscale is on and the system density otherwise,
        // then rounds: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
        float f2 = (AutoscaleManager.INSTANCE.isEnabled() ? getAppContext().getResources() : Resources.getSystem()).getDisplayMetrics().density;
        return (int)(f * f2 + 0.5f);
    }

    public static int dpToPx(Context context, float f) {
        // Adding 0.5 before truncating rounds non-negative values to nearest; unlike dp2px, this
        // uses the given context's density.
        return (int)((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int getColor5(Context context, int n) {
        return getResources4(context).getColor(n);
    }

    public static Drawable getCompatDrawable(Context context, int n) {
        return AppCompatResources.getDrawable(context, n);
    }

    public static Context getAppContext() {
        return LarkContext.getApplication();
    }

    public static int getDimensionPixelSize4(Context context, int n) {
        return getResources4(context).getDimensionPixelSize(n);
    }

    public static Drawable getDrawable4(Context context, int n) {
        return getResources4(context).getDrawable(n);
    }

    public static int getDimenByName(Resources resources, String string) {
        // getIdentifier returns 0 when the android package has no such dimen, and that case yields
        // 0 here.
        int identifier = resources.getIdentifier(string, "dimen", "android");
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    /**
     * Measures how much of the screen lies below the window's visible frame: with screenHeight
     * 2400 and a frame bottom of 1600 the result is 800, and a frame reaching past the screen
     * height yields 0.
     */
    private static int getBottomObscuredHeight(View view, float screenHeight) {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int obscuredHeight = (int) (screenHeight - rect.bottom);
        return Math.max(obscuredHeight, 0);
    }


    /**
     * Returns 0 below API 23, and also when the view has no root insets, such as before it is
     * attached.
     */
    private static int getImeHeight(View view, Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0;
        }

        WindowInsets windowInsets = view.getRootWindowInsets();
        if (windowInsets == null) {
            return 0;
        }
        int imeHeight = 0;

        if (Build.VERSION.SDK_INT >= 30 /*Build.VERSION_CODES.R*/) {
            imeHeight = windowInsets.getInsets(WindowInsets.Type.ime()).bottom;
        } else {
            // the bottom system inset may include the navigation bar, so take it off
            imeHeight = windowInsets.getSystemWindowInsetBottom();
            // For example, an inset of 900 with a 126 px bar gives 774, while an inset of 100
            // stays 100.
            int navBarHeight = getNavigationBarHeight(context);
            // This is only subtracted when the inset is at least the nav bar, so a bar alone
            // does not count as an open keyboard.
            if (imeHeight >= navBarHeight) {
                imeHeight -= navBarHeight;
            }
        }

        return Math.max(imeHeight, 0);
    }

    /**
     * Desktop mode counts no keyboard at all. Otherwise a positive IME inset is used, and only
     * when it is 0 does the obscured area below the visible frame stand in.
     */
    private static int getKeyboardOffset(View view, Context context) {
        if (DesktopUtil.isDesktopMode(context)) {
            return 0;
        }
        int imeHeight = getImeHeight(view, context);
        if (imeHeight > 0) {
            return imeHeight;
        }

        int bottomOffset = getBottomObscuredHeight(view, getScreenHeight(context));
        return bottomOffset;
    }

    public static int getNavigationBarHeight(Context context) {
        // A found identifier stores its pixel size in the cache even when that size is 0.
        if (cachedNavigationBarHeight == -1) {
            Resources resources = context.getResources();
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier > 0) {
                cachedNavigationBarHeight = resources.getDimensionPixelSize(identifier);
            } else {
                return 0;
            }
        }
        return cachedNavigationBarHeight;
    }

    private static ViewTreeObserver.OnGlobalLayoutListener registerLayoutListener(final View view, final Context context, final int[] lastKnownOffset) {
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateCenteredPosition(view, context, lastKnownOffset);
            }
        };

        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return listener;
    }

    public static Resources getResources4(Context context) {
        return context.getResources();
    }

    public static int getScreenHeight(Context context) {
        if (cachedScreenHeight == 0) {
            Object object = ApiProxy.getSystemServiceSafe(context, Context.WINDOW_SERVICE);
            Display display = ((WindowManager) object).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getRealMetrics reports the full display height, including system bars.
            display.getRealMetrics(displayMetrics);
            cachedScreenHeight = displayMetrics.heightPixels;
        }
        return cachedScreenHeight;
    }

    public static String getAppString(int n) {
        return getString22(getAppContext(), n);
    }

    public static String getString22(Context context, int n) {
        return getResources4(context).getString(n);
    }

    public static void hideView(View v) {
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    public static boolean isActivityAlive(Activity activity) {
        // A null activity counts as not alive; otherwise it must be neither destroyed nor
        // finishing.
        return activity != null && isActivityRunning(activity);
    }

    private static boolean isActivityRunning(Activity activity) {
        return !activity.isDestroyed() && !activity.isFinishing();
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private static void updateCenteredPosition(final View view, Context context, int[] lastKnownOffset) {
        int keyboardOffset = getKeyboardOffset(view, context);
        // Recenters only when the keyboard offset differs from the last stored value, so repeated
        // layout passes with an unchanged keyboard leave the view where it is.
        if (keyboardOffset != lastKnownOffset[0]) {
            lastKnownOffset[0] = keyboardOffset;
            centerVertically(view, context);
        }
    }




    public static String renderMustacheString(int resId, String varName, String varValue) {
        String str = UIUtils.getString(getAppContext(), resId);
        // A null name or value skips templating and returns the raw resource string.
        if (varName == null || varValue == null) {
            return str;
        }
        Map<String, Object> map = new HashMap<>(1);
        map.put(varName, varValue);
        try {
            // HTML escaping is off, so the value is inserted verbatim: a resource text of
            // {{count}} files, with count set to 5, renders as 5 files. Any exception is logged
            // and the unrendered string is returned.
            return com.samskivert.mustache.Mustache.compiler().escapeHTML(false).compile(str).execute(map);
        } catch (Exception e) {
            String msg = e.getMessage();
            ModuleLogger.trace("modules/platform-feature/widget/", "UiUtils", "436");
            Log.e("UiUtils", msg);
        }
        return str;
    }

    public static int px2dp(Context context, float f) {
        // The inverse of dpToPx with the same rounding: 100 px at density 2.75 is 36.36, plus 0.5,
        // which truncates to 36.
        return (int) ((f / context.getResources().getDisplayMetrics().density) + 0.5f);
    }
}
