/*
 * Adds fixed props and a replaceable child list to a styled component, and routes the untyped
 * bindView through a typed onBindView hook that subclasses override.
 */
package app.tangram.component;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.context3.ContextHolder;
import com.ss.android.lark.tangram.base.props.Props;
import com.ss.android.lark.tangram.base.style.TCStyle;

/**
 * A component shown by a view of its own (of class V), bound from its props P; the components
 * laid out inside the view are its children, replaced as a whole.
 */
public abstract class ViewComponent<P extends Props, V extends View, C extends ContextHolder>
        extends StyledComponent<C> {
    private final P props;
    private final List<Component2> children = new ArrayList<>();

    protected ViewComponent(P props, TCStyle style, C model) {
        super(style, model);
        this.props = props;
    }

    public P getProps() {
        return props;
    }

    public void replaceChildren(List<? extends Component2> newChildren) {
        // Clears first, so a null list leaves the component with no children.
        children.clear();
        if (newChildren != null) {
            children.addAll(newChildren);
        }
    }

    @Override
    public List<Component2> getChildren() {
        // A read-only view of the live list, so a later replaceChildren shows through it.
        return Collections.unmodifiableList(children);
    }

    /** Binds the props to a view of this component's class. */
    protected void onBindView(V view) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void bindView(View view) {
        // The cast is unchecked, so callers must pass a view of class V; bindView is final, so
        // every bind goes through onBindView.
        onBindView((V) view);
    }
}
