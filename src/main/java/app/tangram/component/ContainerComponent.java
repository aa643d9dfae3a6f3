/*
 * Keeps a styled component's children in the order they were added and reports itself expandable;
 * addChild is the only way to add to the list.
 */
package app.tangram.component;

import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.context3.ContextHolder;
import com.ss.android.lark.tangram.base.style.TCStyle;

/**
 * A component that lays out the children added to it and has no view of its own: when the view
 * tree is built its node is replaced by its children's.
 */
public abstract class ContainerComponent<C extends ContextHolder> extends StyledComponent<C> {
    private final List<Component2> children = new ArrayList<>();

    protected ContainerComponent(TCStyle style, C model) {
        super(style, model);
    }

    public void addChild(Component2 child) {
        // A null child is dropped, so the list never holds null.
        if (child != null) {
            children.add(child);
        }
    }

    @Override
    public List<Component2> getChildren() {
        // A read-only view of the live list: children added later show up in it, but callers
        // cannot add through it.
        return Collections.unmodifiableList(children);
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    /** Where the container does get a view (the root of a tree), it is a plain frame. */
    @Override
    public String getViewClassName() {
        return FrameLayout.class.getName();
    }
}
