/*
 * The base for a card's edit dialog. The constructor makes the dialog; show() asks the subclass
 * for its content view, attaches that view only if it has no parent yet, and then shows the
 * dialog. Subclasses report results and user actions through the MentionDataCallback set by
 * setCallBack. They can also hide the keyboard, or lift a view above the navigation bar, whose
 * showing state arrives through onNavModeChanged.
 */
package card.cell;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.util.Collections;
import java.util.Map;

import com.bytedance.ee.bear.appsetting.AppSettings;

import log3.BearLogger;

/**
 * A card's edit panel: a dialog over the card showing the content view that the panel makes
 * ({@link #createContentView}), the callback told of the edited value, and the keyboard and
 * navigation bar it makes room for.
 */
public abstract class BaseEditPanel {
    private static final String TAG = "BaseEditPanel";

    protected final Context panelContext;

    /** The panel's content; each panel sets it as it inflates its layout. */
    protected View rootView;

    /** Told of the edited value. */
    protected MentionDataCallback<String> callback;

    protected Dialog dialog;

    private int navMode;

    public BaseEditPanel(Context context) {
        this.panelContext = context;
        // One dialog per panel, reused across every show and dismiss.
        this.dialog = new Dialog(context);
    }

    protected abstract View createContentView(Context context);

    public void setCallBack(MentionDataCallback<String> callback) {
        this.callback = callback;
    }

    /** Shows the panel, its content view made on the first show. */
    public void show() {
        // createContentView is called on every show, not only the first.
        View content = createContentView(panelContext);
        // A null view, or one that already sits in a parent, leaves the dialog's content as it
        // was.
        if (content != null && content.getParent() == null) {
            dialog.setContentView(content);
        }
        dialog.show();
    }

    public void dismiss() {
        // The guard means that dismissing a panel that isn't showing does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Whether the feature switch is on. */
    protected boolean isEnable(String key) {
        return AppSettings.getInstance().isEnabled(key);
    }

    protected void hideKeyboard() {
        // Any attached view carries the window token; rootView is preferred, then the decor view
        // of the dialog's window.
        View view = rootView != null ? rootView : (dialog.getWindow() != null ? dialog.getWindow().getDecorView() : null);
        if (view == null) {
            // Without a content view or a window there is no token to hide the keyboard from.
            return;
        }
        InputMethodManager imm = (InputMethodManager) panelContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Tells the callback what the user did on the panel ("confirm", "input", "add", ...). */
    protected void reportAction(String action) {
        // The action is logged even when no callback is set.
        BearLogger.infoTagged(TAG, "panel action: " + action, null);
        if (callback != null) {
            // The record map is always empty here, so only the click label carries information.
            callback.onReportEvent(Collections.<String, Object>emptyMap(), action);
        }
    }

    /** Told when the navigation bar shows (a positive mode) or hides (0). */
    protected void onNavModeChanged(int navMode) {
        // The mode is only stored here; the margin changes at the next adjustView call.
        this.navMode = navMode;
    }

    /** Keeps the view clear of the navigation bar while it shows. */
    protected void adjustView(View view) {
        if (view == null) {
            return;
        }
        // Any positive mode reserves the bar's height; 0 or a negative mode clears the margin.
        int bottom = navMode > 0 ? navigationBarHeight() : 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view whose layout params carry no margins is left untouched.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = bottom;
            view.setLayoutParams(params);
        }
    }

    private int navigationBarHeight() {
        Resources resources = panelContext.getResources();
        // The platform dimension is looked up by name; when it is absent, the id is 0 and the
        // height is 0.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Told of the value the panel edited. */
    public interface MentionDataCallback<T> {
        void onEditCompleted(T value);

        /** The action the user took (clickLabel) and the record it was taken on. */
        void onReportEvent(Map<String, Object> record, String clickLabel);
    }
}
