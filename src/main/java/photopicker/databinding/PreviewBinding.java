/*
 * Gives typed access to the media preview screen under a ConstraintLayout root. It covers a pager
 * of items, a background and top mask, a back button, an original-image toggle with its container,
 * a selection indicator and tip, a strip of selected items and a confirm button. inflate() builds
 * the layout and passes the root to bind(), which resolves ten children in a fixed order and
 * constructs the binding only if all are present. A missing child aborts with a
 * NullPointerException naming its ID, so a returned binding never holds a null field.
 */
package photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valreria.photopicker.v2.impl.R;
import view.ApiProxy;

public final class PreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View mediaPreviewBackground;
    @NonNull
    public final RecyclerView mediaPreviewBottomSelectorList;
    @NonNull
    public final AppCompatTextView mediaPreviewConfirm;
    /**
     * Typed as AppCompatTextView despite the checkbox in its ID, so no checked-state methods are
     * available through this field.
     */
    @NonNull
    public final AppCompatTextView mediaPreviewIndicatorCheckbox;
    @NonNull
    public final AppCompatTextView mediaPreviewIndicatorTips;
    @NonNull
    public final AppCompatImageView mediaPreviewTopBack;
    @NonNull
    public final View mediaPreviewTopMask;
    @NonNull
    public final ImageView mediaPreviewTopOriginalImageCheckbox;
    @NonNull
    public final LinearLayout mediaPreviewTopOriginalImageContainer;
    @NonNull
    public final ViewPager2 mediaPreviewViewpager;

    /**
     * Three AppCompatTextView parameters and two View parameters share types, so their order
     * matters: confirm, indicator checkbox, indicator tips, and background before top mask,
     * exactly as bind() passes them.
     */
    private PreviewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatImageView appCompatImageView, @NonNull View view2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.mediaPreviewBackground = view;
        this.mediaPreviewBottomSelectorList = recyclerView;
        this.mediaPreviewConfirm = appCompatTextView;
        this.mediaPreviewIndicatorCheckbox = appCompatTextView2;
        this.mediaPreviewIndicatorTips = appCompatTextView3;
        this.mediaPreviewTopBack = appCompatImageView;
        this.mediaPreviewTopMask = view2;
        this.mediaPreviewTopOriginalImageCheckbox = imageView;
        this.mediaPreviewTopOriginalImageContainer = linearLayout;
        this.mediaPreviewViewpager = viewPager2;
    }

    @NonNull
    public static PreviewBinding bind(@NonNull View view) {
        // i holds the ID being looked up, so the exception names the first absent child; with
        // everything present except media_preview_viewpager, the nine earlier checks pass and the
        // message names that last ID.
        int i = R.id.media_preview_background;
        // Plain View lookups like this one and the top mask accept any view type, since no cast is
        // applied.
        View backgroundView = ViewBindings.findChildViewById(view, i);
        if (backgroundView != null) {
            i = R.id.media_preview_bottom_selector_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.media_preview_confirm;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView != null) {
                    i = R.id.media_preview_indicator_checkbox;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView2 != null) {
                        i = R.id.media_preview_indicator_tips;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView3 != null) {
                            i = R.id.media_preview_top_back;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                            if (appCompatImageView != null) {
                                i = R.id.media_preview_top_mask;
                                View topMaskView = ViewBindings.findChildViewById(view, i);
                                if (topMaskView != null) {
                                    i = R.id.media_preview_top_original_image_checkbox;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView != null) {
                                        i = R.id.media_preview_top_original_image_container;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout != null) {
                                            i = R.id.media_preview_viewpager;
                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                                            if (viewPager2 != null) {
                                                // All ten children were found; the root cast to
                                                // ConstraintLayout throws ClassCastException if the
                                                // layout's root is of another type.
                                                return new PreviewBinding((ConstraintLayout) view, backgroundView, recyclerView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatImageView, topMaskView, imageView, linearLayout, viewPager2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup, once the nested checks fall through.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_fragment_preview, viewGroup, false);
        // With attachToParent true, the @Nullable viewGroup must still be non-null, because
        // addView is called on it.
        if (attachToParent) {
            viewGroup.addView(inflateView);
        }
        return bind(inflateView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root typed as ConstraintLayout rather than View.
        return this.rootView;
    }
}
