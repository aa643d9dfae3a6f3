/*
 * Gives every card component an id made at construction, an optional context holder, and defaults
 * for style, children and view. toModel turns the component tree into layout nodes recursively.
 * createView builds a view by reflection from getViewClassName, which subclasses override along
 * with bindView.
 */
package app.tangram.component;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;

import app.context3.ContextHolder;
import com.ss.android.lark.tangram.base.style.TCStyle;
import layout.node.VirtualNode2;
import preview.render.ShortIdGenerator;

/**
 * The root of the card components: a short unique id, the context holder (the model) its views
 * are made in, and how its layout node draws it. A plain component has no style, no children and
 * a view of its own; subclasses add style, children and the view they make and bind.
 */
public abstract class BaseComponent<C extends ContextHolder> implements Component2 {
    /**
     * Generated once per instance, when the component is constructed.
     */
    private final String uniqueId = ShortIdGenerator.INSTANCE.generateId();
    private final C model;

    protected BaseComponent(C model) {
        this.model = model;
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    /** The context holder the component's views are made in; null when it was built without one. */
    public C getModel() {
        return model;
    }

    @Override
    public TCStyle getStyle() {
        return null;
    }

    /** The components laid out inside this one, in order. */
    public List<Component2> getChildren() {
        return Collections.emptyList();
    }

    /**
     * A component that only lays out its children (no view of its own) is expandable: its node is
     * replaced by its children's when the view tree is built.
     */
    public boolean isExpandable() {
        return false;
    }

    /** The class of the view that shows this component; views of the same class are reused. */
    public String getViewClassName() {
        // The default names the plain View class, which has a public constructor taking a Context,
        // so createView works without an override.
        return View.class.getName();
    }

    /**
     * Makes the view for a node laid out in layoutRect: an instance of the view class, made with
     * the model's context. Without a model there is no context, and no view.
     */
    public View createView(RectF layoutRect) {
        C holder = getModel();
        if (holder == null) {
            return null;
        }
        try {
            // The class needs a public constructor that takes only a Context. A missing class or
            // constructor, a constructor that throws, or a class that is not a View all end in
            // null.
            Constructor<?> constructor = Class.forName(getViewClassName()).getConstructor(Context.class);
            return (View) constructor.newInstance(holder.getContext());
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    /** Binds this component's data to a view made for it (or reused from one of its class). */
    public void bindView(View view) {
    }

    /** The view that showed this component was let go. */
    public void onViewDetached() {
    }

    @Override
    public VirtualNode2 toModel() {
        // Each call builds new nodes, depth first: every child's toModel runs in getChildren
        // order, so the node tree mirrors the component tree.
        VirtualNode2 node = new VirtualNode2(this);
        for (Component2 child : getChildren()) {
            node.getChildren().add(child.toModel());
        }
        return node;
    }
}
