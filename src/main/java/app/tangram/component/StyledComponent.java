/*
 * Stores the style given at construction and returns it from getStyle; the style is fixed for the
 * component's life and may be null.
 */
package app.tangram.component;

import app.context3.ContextHolder;
import com.ss.android.lark.tangram.base.style.TCStyle;

/** A component with a style: its size and whether it shows (null style: it fits its content). */
public abstract class StyledComponent<C extends ContextHolder> extends BaseComponent<C> {
    private final TCStyle style;

    protected StyledComponent(TCStyle style, C model) {
        super(model);
        this.style = style;
    }

    @Override
    public TCStyle getStyle() {
        return style;
    }
}
