/*
 * Keeps the provider given on attach and routes bind through three overridable steps that end in
 * an empty bindData. Whichever step a subclass overrides ends the chain unless it calls its super.
 */
package app.block5;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Shows one kind of message block. The list creates the view once ({@link #createView}),
 * attaches the renderer to itself ({@link #attach}), then binds each block it shows
 * ({@link #bind}) with the margins and padding the renderer asks for, and recycles the view
 * ({@link #onRecycle}).
 * <p>
 * A renderer overrides one of {@link #renderBlock}, {@link #bindBlock} and {@link #bindData}
 * (each hands on to the next).
 */
public abstract class BlockRenderer<T extends BlockNode> {

    @Nullable
    private BlockViewModelProvider viewModelProvider;

    /** The name the renderer is logged and reported under. */
    public abstract String getRendererName();

    public abstract View createView(ViewGroup parent);

    /**
     * Passing null detaches; a later attach replaces the provider.
     */
    public void attach(@Nullable BlockViewModelProvider provider) {
        this.viewModelProvider = provider;
    }

    /** The list this renderer is attached to, or null before it is. */
    @Nullable
    public BlockViewModelProvider getViewModelProvider() {
        return viewModelProvider;
    }

    /** Binds [model] to the view. */
    public final void bind(T model) {
        // Final, so every bind starts at renderBlock. A subclass that overrides renderBlock
        // without calling its super skips bindBlock and bindData.
        renderBlock(model);
    }

    public void renderBlock(T model) {
        bindBlock(model);
    }

    public void bindBlock(T model) {
        bindData(model);
    }

    public void bindData(T model) {
    }

    /** The block's margins; null for none. */
    @Nullable
    public Insets2 createMargins(T model) {
        // Null by default; BlockSpacing.getDefaultMargins gives the standard gap for renderers
        // that want it.
        return null;
    }

    /** The padding inside the block's view. */
    public Insets2 getPadding(T model) {
        // A new zero-padding object on each call.
        return new Insets2(0, 0, 0, 0);
    }

    /** The view goes back to the pool: drop what the last block left in it. */
    public void onRecycle() {
    }
}
