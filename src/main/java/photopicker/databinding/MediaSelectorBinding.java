/*
 * Gives typed access to the media selector screen: an app bar with a tab strip and title area, a
 * pager of media pages, a folder list, a bottom strip of selected items with a confirm button, and
 * a nested permission hint. inflate() builds the layout and passes its root to bind(). bind()
 * resolves fifteen child IDs in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. One of those children is not stored directly but wrapped by
 * TitleHintAllowAlbumPermissionBinding.bind, so this binding contains another binding.
 */
package photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valreria.photopicker.v2.impl.R;
import view.ApiProxy;

public final class MediaSelectorBinding implements ViewBinding {
    /**
     * Fields are declared alphabetically with rootView among them; the private constructor, not
     * this order, decides which argument fills which field.
     */
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout mediaListBottomSelectorContainer;
    @NonNull
    public final RecyclerView mediaListBottomSelectorRecycler;
    @NonNull
    public final AppCompatTextView mediaListConfirm;
    @NonNull
    public final RecyclerView mediaListFolderRecycler;
    @NonNull
    public final ViewPager2 mediaViewPager;
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageView titleClose;
    @NonNull
    public final LinearLayout titleContainer;
    @NonNull
    public final ImageView titleEntranceArrow;
    @NonNull
    public final TextView titleFolderEntrance;
    /**
     * Holds a nested binding rather than a view; its root is the child found under
     * title_hint_allow_album_permission.
     */
    @NonNull
    public final TitleHintAllowAlbumPermissionBinding titleHintAllowAlbumPermission;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final LinearLayout titleOriginalImage;
    @NonNull
    public final ImageView titleOriginalImageCheckbox;

    /**
     * The two RecyclerView parameters are easy to swap: the first becomes the bottom selector list
     * and the second the folder list, matching the order bind() passes them.
     */
    private MediaSelectorBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView, @NonNull RecyclerView recyclerView2, @NonNull ViewPager2 viewPager2, @NonNull TabLayout tabLayout2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TitleHintAllowAlbumPermissionBinding titleHintAllowAlbumPermissionBinding, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout3, @NonNull ImageView imageView3) {
        this.rootView = coordinatorLayout;
        this.appBar = appBarLayout;
        this.mediaListBottomSelectorContainer = linearLayout;
        this.mediaListBottomSelectorRecycler = recyclerView;
        this.mediaListConfirm = appCompatTextView;
        this.mediaListFolderRecycler = recyclerView2;
        this.mediaViewPager = viewPager2;
        this.tabLayout = tabLayout2;
        this.titleClose = imageView;
        this.titleContainer = linearLayout2;
        this.titleEntranceArrow = imageView2;
        this.titleFolderEntrance = textView;
        this.titleHintAllowAlbumPermission = titleHintAllowAlbumPermissionBinding;
        this.titleLayout = constraintLayout;
        this.titleOriginalImage = linearLayout3;
        this.titleOriginalImageCheckbox = imageView3;
    }

    @NonNull
    public static MediaSelectorBinding bind(@NonNull View view) {
        // i is reassigned before each lookup so that, when any check fails, the exception after
        // the nested ifs names that lookup's ID; for example, with the first six views present and
        // no tabLayout, the message names tabLayout.
        int i = R.id.app_bar;
        // findChildViewById searches beneath the root only and gives null for an absent ID, and
        // that null decides every branch below.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.media_list_bottom_selector_container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.media_list_bottom_selector_recycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.media_list_confirm;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView != null) {
                        i = R.id.media_list_folder_recycler;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView2 != null) {
                            i = R.id.mediaViewPager;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                            if (viewPager2 != null) {
                                i = R.id.tabLayout;
                                TabLayout tabLayout2 = (TabLayout) ViewBindings.findChildViewById(view, i);
                                if (tabLayout2 != null) {
                                    i = R.id.title_close;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView != null) {
                                        i = R.id.title_container;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout2 != null) {
                                            i = R.id.title_entrance_arrow;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageView2 != null) {
                                                i = R.id.title_folder_entrance;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView != null) {
                                                    i = R.id.title_hint_allow_album_permission;
                                                    // This child is typed only as View because it is
                                                    // handed on to another binding instead of being
                                                    // stored.
                                                    View titleHintView = ViewBindings.findChildViewById(view, i);
                                                    if (titleHintView != null) {
                                                        // The nested bind runs before title_layout is looked
                                                        // up, and nothing here catches what it throws. i is
                                                        // not changed by this call, so it still holds
                                                        // title_hint_allow_album_permission until the next
                                                        // assignment.
                                                        TitleHintAllowAlbumPermissionBinding titleHint = TitleHintAllowAlbumPermissionBinding.bind(titleHintView);
                                                        i = R.id.title_layout;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                        if (constraintLayout != null) {
                                                            i = R.id.title_original_image;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                            if (linearLayout3 != null) {
                                                                i = R.id.title_original_image_checkbox;
                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                if (imageView3 != null) {
                                                                    // Reached only with all fifteen lookups non-null;
                                                                    // the root is cast to CoordinatorLayout here, so a
                                                                    // different root type throws ClassCastException.
                                                                    return new MediaSelectorBinding((CoordinatorLayout) view, appBarLayout, linearLayout, recyclerView, appCompatTextView, recyclerView2, viewPager2, tabLayout2, imageView, linearLayout2, imageView2, textView, titleHint, constraintLayout, linearLayout3, imageView3);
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
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName expands the ID into its
        // package-qualified resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MediaSelectorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with false and then attached only through addView when
        // attachToParent is true; that path needs a non-null viewGroup.
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_fragment_media_selector, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflateView);
        }
        return bind(inflateView);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the root typed as CoordinatorLayout, narrowing the View return type of
        // ViewBinding.getRoot.
        return this.rootView;
    }
}
