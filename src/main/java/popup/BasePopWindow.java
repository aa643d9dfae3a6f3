/*
 * Builds a PopupWindow in steps. initPopup reads the subclass's attributes, inflates the layout
 * they name, then lets the subclass find its views. Showing at a location lays a dim over the
 * window's root view, and dismiss removes it. The dim drawable and the root it sits on are kept
 * together, so clearDim removes exactly what applyDim added. T is the subclass itself, so prepare
 * and the init hooks hand back the concrete type.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.ss.vc.base.platform.impl.Logger;

import view.ApiProxy;

/**
 * The meeting's popup base: a subclass names its layout and sizes in {@link #initAttributes()},
 * finds its views in {@link #initRootView} and {@link #initViews}, and is shown over a dim of the
 * given colour and amount laid over the window it is shown in. A cancelable popup closes on a tap
 * outside it.
 */
public abstract class BasePopWindow<T extends BasePopWindow<T>> extends PopupWindow {
    protected FrameLayout popupRootView;
    private Context popupContext;
    private int contentViewId;
    private int dimColor = Color.BLACK;
    /**
     * Zero by default, so no dim is drawn unless a subclass sets an amount.
     */
    private float dimAmount;
    private ColorDrawable dim;
    private ViewGroup dimmedRoot;

    protected abstract void initViews(View view, T popup);

    protected void initRootView(View view, T popup) {
    }

    protected abstract void initAttributes();

    public abstract String getLogTag();

    public boolean isCancelable() {
        return true;
    }

    /** Whether the popup may be closed with the others (when the meeting ends). */
    public boolean canDismiss() {
        return true;
    }

    public String getName() {
        return getLogTag();
    }

    @SuppressWarnings("unchecked")
    protected void initPopup(Context context) {
        popupContext = context;
        // initAttributes must run first: it sets the layout id inflated on the next line, as well
        // as the dim values.
        initAttributes();
        View view = ApiProxy.inflateView(LayoutInflater.from(context), contentViewId, null);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only a cancelable popup closes on an outside touch; isCancelable is read once, here at
        // init.
        setOutsideTouchable(isCancelable());
        initRootView(view, (T) this);
        initViews(view, (T) this);
    }

    /** Makes the views ready before the popup is shown; answers the popup itself. */
    @SuppressWarnings("unchecked")
    public T prepare() {
        // popupContext is set only by initPopup, so this branch rebuilds the views only for a
        // popup that was initialised and has since lost its content view.
        if (getContentView() == null && popupContext != null) {
            initPopup(popupContext);
        }
        return (T) this;
    }

    /** Shows the popup at the bottom of the window that holds [anchor]. */
    public void show(View anchor) {
        if (anchor == null) {
            return;
        }
        try {
            // The popup is shown at the bottom of the anchor's window with no offset; a failure to
            // show is logged, not thrown.
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            Logger.logInfo(getLogTag(), "[show]", "show fail. " + e.getMessage());
        }
    }

    protected View findView(int id) {
        View content = getContentView();
        return content != null ? content.findViewById(id) : null;
    }

    protected void setContentViewId(int layoutId) {
        contentViewId = layoutId;
    }

    protected void setDimColor(int color) {
        dimColor = color;
    }

    protected void setDimAmount(float amount) {
        dimAmount = amount;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The dim goes onto the root of the parent's view tree, after the popup is shown.
        applyDim(parent.getRootView());
    }

    @Override
    public void dismiss() {
        // The dim is removed before the window closes, so the window underneath is not left
        // dimmed.
        clearDim();
        super.dismiss();
    }

    private void applyDim(View root) {
        // Any dim from an earlier show is removed first, so showing twice never stacks two dims.
        clearDim();
        if (dimAmount <= 0f || !(root instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) root;
        dim = new ColorDrawable(dimColor);
        // The bounds are the root's size at show time and do not follow later size changes.
        dim.setBounds(0, 0, group.getWidth(), group.getHeight());
        // For example, a dimAmount of 0.5 gives an alpha of (int) 127.5, which is 127.
        dim.setAlpha((int) (255 * dimAmount));
        ViewGroupOverlay overlay = group.getOverlay();
        overlay.add(dim);
        dimmedRoot = group;
    }

    private void clearDim() {
        if (dimmedRoot != null && dim != null) {
            dimmedRoot.getOverlay().remove(dim);
        }
        // Both fields are reset even when nothing was added, so a second call does nothing.
        dimmedRoot = null;
        dim = null;
    }
}
