/*
 * One node of a card's layout tree, wrapping a component and its child nodes. setFrame, setOffset
 * and setHidden raise the change flag only when a value really differs. Callers read that flag
 * through needsUpdate, lay the view out, and then call clearDataChange. The node is handed to the
 * native engine through createNativeNode. A view is then either made by createView or reused when
 * canRender accepts it. After that it is bound in onViewAttached, sized by applyLayout, and
 * released through onDetach.
 */
package layout.node;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.tangram.component.BaseComponent;
import com.ss.android.lark.tangram.R;
import com.ss.android.lark.tangram.base.style.TCStyle;
import com.ss.android.lark.tangram.engine.TangramNative;

/**
 * The layout model of one card component: its frame in its parent (dp, from the layout engine),
 * the offset added when wrappers between it and its view parent are flattened away, whether it
 * is hidden, and whether its data changed since its view was last laid out. It makes and binds the
 * component's view.
 */
public class VirtualNode2 {
    private final BaseComponent<?> component;
    private final List<VirtualNode2> children = new ArrayList<>();
    private RectF frame = new RectF();
    private PointF offset = new PointF();
    private boolean hidden;
    /**
     * Starts true so that a new node is always laid out once, even if no setter ever changes
     * anything.
     */
    private boolean dataChanged = true;

    public VirtualNode2(BaseComponent<?> component) {
        this.component = component;
        TCStyle style = component.getStyle();
        // A null style counts as visible; after construction only setHidden changes this flag.
        this.hidden = style != null && style.isHidden();
    }

    public BaseComponent<?> getComponent() {
        return component;
    }

    public List<VirtualNode2> getChildren() {
        return children;
    }

    public boolean hasNoChildren() {
        return children.isEmpty();
    }

    /** The id of the component, which its view carries as its tag. */
    public String getViewId() {
        return component.getUniqueId();
    }

    public String getViewClassName() {
        return component.getViewClassName();
    }

    /** A node that only lays out its children: it is flattened away when the view tree is built. */
    public boolean isEnabled() {
        return component.isExpandable();
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        // Setting the same value leaves the change flag alone, so nodes that did not change skip
        // relayout.
        if (this.hidden != hidden) {
            this.hidden = hidden;
            dataChanged = true;
        }
    }

    public void setFrame(RectF frame) {
        if (!frame.equals(this.frame)) {
            // Keeps its own copy, so a caller that goes on changing its RectF cannot move this
            // node without raising the flag.
            this.frame = new RectF(frame);
            dataChanged = true;
        }
    }

    public void setOffset(PointF offset) {
        // PointF is compared field by field and then copied, for the same reason as the frame.
        if (offset.x != this.offset.x || offset.y != this.offset.y) {
            this.offset = new PointF(offset.x, offset.y);
            dataChanged = true;
        }
    }

    /** The frame moved by the offset, that is, in the coordinates of the parent view. */
    public RectF getFrameWithOffset() {
        RectF result = new RectF(frame);
        // For example, the frame (10, 20, 110, 70) with the offset (5, 8) gives (15, 28, 115, 78).
        result.offset(offset.x, offset.y);
        return result;
    }

    public boolean needsUpdate() {
        return dataChanged;
    }

    public void clearDataChange() {
        dataChanged = false;
    }

    /** A copy of this node and its whole subtree, with the same components, frames and flags. */
    public VirtualNode2 copy() {
        // The constructor reads hidden from the style again, so the copied field overwrites it to
        // keep this node's current flag.
        VirtualNode2 copy = new VirtualNode2(component);
        copy.frame = new RectF(frame);
        copy.offset = new PointF(offset.x, offset.y);
        copy.hidden = hidden;
        copy.dataChanged = dataChanged;
        // This is a deep copy, so the copy's children list and child nodes are not shared with
        // this node.
        for (VirtualNode2 child : children) {
            copy.children.add(child.copy());
        }
        return copy;
    }

    /**
     * Hands this node to the layout engine (without its children) and returns the engine's handle;
     * the engine fills the frame in for the given root width.
     */
    public long createNativeNode(int rootWidth) {
        TCStyle style = component.getStyle();
        // NaN is passed whenever there is no style or the style sets no width (or height, on the
        // next line).
        float width = style != null && style.getWidth() != null ? style.getWidth() : Float.NaN;
        float height = style != null && style.getHeight() != null ? style.getHeight() : Float.NaN;
        return TangramNative.createNode(getViewId(), width, height, hidden);
    }

    /** The view was made for this node's component, or is one of its class. */
    public boolean canRender(View view) {
        if (view == null) {
            return false;
        }
        // A flattened node only needs some container to hold its children, so any ViewGroup will
        // do whatever its class is.
        if (isEnabled() && view instanceof ViewGroup) {
            return true;
        }
        Object tag = view.getTag(R.id.view_class_name);
        String className = getViewClassName();
        // The tag matches views that createView made. The class-name test also accepts views made
        // elsewhere whose class is the named one.
        return className.equals(tag) || className.equals(view.getClass().getName());
    }

    public View createView() {
        // The component gets the frame already moved by the offset, so the view starts out in
        // parent coordinates.
        View view = component.createView(getFrameWithOffset());
        if (view != null) {
            // This tag is what canRender later checks when deciding whether the view can be
            // reused.
            view.setTag(R.id.view_class_name, getViewClassName());
        }
        return view;
    }

    public void onViewAttached(View view) {
        view.setTag(R.id.virtual_node_id, getViewId());
        // A hidden node's view is set to GONE, so it takes no space at all rather than leaving a
        // blank.
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        component.bindView(view);
    }

    /** Sizes and places the view at the frame with offset (dp turned to pixels). */
    public void applyLayout(View view) {
        RectF rect = getFrameWithOffset();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams margins;
        // Existing margin params are reused. Other params are wrapped, and their width and height
        // are then overwritten. With no params, the view starts from 0 by 0.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            margins = (ViewGroup.MarginLayoutParams) params;
        } else if (params != null) {
            margins = new ViewGroup.MarginLayoutParams(params);
        } else {
            margins = new ViewGroup.MarginLayoutParams(0, 0);
        }
        // For example, a frame 100 dp wide on a screen of density 2.0 gives a width of 200 px.
        margins.width = px(view, rect.width());
        margins.height = px(view, rect.height());
        margins.leftMargin = px(view, rect.left);
        margins.topMargin = px(view, rect.top);
        view.setLayoutParams(margins);
    }

    public void onDetach() {
        component.onViewDetached();
    }

    private static int px(View view, float dp) {
        // The result is rounded to the nearest pixel, so 10.3 dp at density 1.5 gives 15.45, which
        // becomes 15.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                view.getResources().getDisplayMetrics()));
    }
}
