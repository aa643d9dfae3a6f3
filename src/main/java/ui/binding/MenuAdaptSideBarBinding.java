/*
 * Provides typed access to twenty views of R.layout.valreria_layout_menu_adapt_side_bar: nine
 * FrameLayout containers, five icons and six labels. inflate adds the layout's content into a
 * non-null parent and then binds against that parent, so the parent becomes the binding's root.
 * bind finds every id below the root, containers first, then icons, then labels, and throws an
 * exception naming the first id it cannot find. All twenty view fields are final and set once by
 * the private constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valreria.evdanix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class MenuAdaptSideBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView copyPathIcon;

    @NonNull
    public final AppCompatTextView copyPathText;

    /**
     * Of the nine containers, editNameMenu, removeMenu and shareMessageMenu have no matching icon
     * or label field, and forkMenu has a label but no icon.
     */
    @NonNull
    public final FrameLayout copyPathMenu;

    @NonNull
    public final FrameLayout editNameMenu;

    @NonNull
    public final FrameLayout forkMenu;

    @NonNull
    public final AppCompatTextView forkText;

    @NonNull
    public final AppCompatImageView hideIcon;

    @NonNull
    public final AppCompatTextView hideText;

    @NonNull
    public final FrameLayout hideMenu;

    @NonNull
    public final AppCompatImageView moveToProjectIcon;

    @NonNull
    public final AppCompatTextView moveToProjectText;

    @NonNull
    public final FrameLayout moveToProjectMenu;

    @NonNull
    public final AppCompatImageView pinnedIcon;

    @NonNull
    public final AppCompatTextView pinnedText;

    @NonNull
    public final FrameLayout pinnedMenu;

    @NonNull
    public final AppCompatImageView refreshIcon;

    @NonNull
    public final AppCompatTextView refreshText;

    @NonNull
    public final FrameLayout refreshMenu;

    @NonNull
    public final FrameLayout removeMenu;

    @NonNull
    public final FrameLayout shareMessageMenu;

    /**
     * Parameter order groups each entry's icon, label and container, which differs from the lookup
     * order in bind. With nine FrameLayout, five AppCompatImageView and six AppCompatTextView
     * parameters, a misplaced argument still compiles, so edits must be matched by name.
     */
    private MenuAdaptSideBarBinding(@NonNull View rootView,
                                    @NonNull AppCompatImageView copyPathIcon,
                                    @NonNull AppCompatTextView copyPathText,
                                    @NonNull FrameLayout copyPathMenu,
                                    @NonNull FrameLayout editNameMenu,
                                    @NonNull FrameLayout forkMenu,
                                    @NonNull AppCompatTextView forkText,
                                    @NonNull AppCompatImageView hideIcon,
                                    @NonNull AppCompatTextView hideText,
                                    @NonNull FrameLayout hideMenu,
                                    @NonNull AppCompatImageView moveToProjectIcon,
                                    @NonNull AppCompatTextView moveToProjectText,
                                    @NonNull FrameLayout moveToProjectMenu,
                                    @NonNull AppCompatImageView pinnedIcon,
                                    @NonNull AppCompatTextView pinnedText,
                                    @NonNull FrameLayout pinnedMenu,
                                    @NonNull AppCompatImageView refreshIcon,
                                    @NonNull AppCompatTextView refreshText,
                                    @NonNull FrameLayout refreshMenu,
                                    @NonNull FrameLayout removeMenu,
                                    @NonNull FrameLayout shareMessageMenu) {
        this.rootView = rootView;
        this.copyPathIcon = copyPathIcon;
        this.copyPathText = copyPathText;
        this.copyPathMenu = copyPathMenu;
        this.editNameMenu = editNameMenu;
        this.forkMenu = forkMenu;
        this.forkText = forkText;
        this.hideIcon = hideIcon;
        this.hideText = hideText;
        this.hideMenu = hideMenu;
        this.moveToProjectIcon = moveToProjectIcon;
        this.moveToProjectText = moveToProjectText;
        this.moveToProjectMenu = moveToProjectMenu;
        this.pinnedIcon = pinnedIcon;
        this.pinnedText = pinnedText;
        this.pinnedMenu = pinnedMenu;
        this.refreshIcon = refreshIcon;
        this.refreshText = refreshText;
        this.refreshMenu = refreshMenu;
        this.removeMenu = removeMenu;
        this.shareMessageMenu = shareMessageMenu;
    }

    /**
     * Returns the parent given to inflate, or whatever view was given to bind.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuAdaptSideBarBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        // The explicit check backs up the @NonNull annotation, which is not enforced at runtime,
        // so a null parent fails here with the message "parent" instead of later inside the
        // inflate or lookup calls.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is unused; bind searches parent, so the layout's children must end up
        // under parent for the lookups to succeed.
        ApiProxy.inflateView(inflater, R.layout.valreria_layout_menu_adapt_side_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static MenuAdaptSideBarBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing id is reported.
        int id;
        // Lookups run containers first, then icons, then labels, and id is set before each one so
        // the break leaves it naming the failing view. That order decides which id is reported: if
        // both fl_menu_fork and tv_menu_fork were missing, the message would name fl_menu_fork
        // because containers are checked first.
        missingId: {
            id = R.id.fl_menu_copy_working_directory_path;
            // Searched first, so this is the id reported when the root holds none of the layout's
            // views at all.
            FrameLayout copyPathMenu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (copyPathMenu == null) {
                break missingId;
            }

            id = R.id.fl_menu_edit_name;
            FrameLayout editNameMenu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (editNameMenu == null) {
                break missingId;
            }

            id = R.id.fl_menu_fork;
            FrameLayout forkMenu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (forkMenu == null) {
                break missingId;
            }

            id = R.id.fl_menu_hide;
            FrameLayout hideMenu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (hideMenu == null) {
                break missingId;
            }

            id = R.id.fl_menu_move_to_project;
            FrameLayout moveToProjectMenu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (moveToProjectMenu == null) {
                break missingId;
            }

            id = R.id.fl_menu_pinned;
            FrameLayout pinnedMenu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (pinnedMenu == null) {
                break missingId;
            }

            id = R.id.fl_menu_refresh;
            FrameLayout refreshMenu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshMenu == null) {
                break missingId;
            }

            // removeMenu and shareMessageMenu have no icon or label lookups, so only their
            // containers are checked.
            id = R.id.fl_menu_remove;
            FrameLayout removeMenu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (removeMenu == null) {
                break missingId;
            }

            id = R.id.fl_menu_share_message;
            FrameLayout shareMessageMenu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shareMessageMenu == null) {
                break missingId;
            }

            // Icons are looked up only after all nine containers have been found.
            id = R.id.iv_menu_copy_working_directory_path;
            AppCompatImageView copyPathIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (copyPathIcon == null) {
                break missingId;
            }

            id = R.id.iv_menu_hide;
            AppCompatImageView hideIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (hideIcon == null) {
                break missingId;
            }

            id = R.id.iv_menu_move_to_project;
            AppCompatImageView moveToProjectIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (moveToProjectIcon == null) {
                break missingId;
            }

            id = R.id.iv_menu_pinned;
            AppCompatImageView pinnedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (pinnedIcon == null) {
                break missingId;
            }

            id = R.id.iv_menu_refresh;
            AppCompatImageView refreshIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (refreshIcon == null) {
                break missingId;
            }

            // Labels come last; a label whose view exists with a different class fails the cast
            // with ClassCastException rather than the missing-view exception.
            id = R.id.tv_menu_copy_working_directory_path;
            AppCompatTextView copyPathText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (copyPathText == null) {
                break missingId;
            }

            id = R.id.tv_menu_fork;
            AppCompatTextView forkText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (forkText == null) {
                break missingId;
            }

            id = R.id.tv_menu_hide;
            AppCompatTextView hideText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (hideText == null) {
                break missingId;
            }

            id = R.id.tv_menu_move_to_project;
            AppCompatTextView moveToProjectText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (moveToProjectText == null) {
                break missingId;
            }

            id = R.id.tv_menu_pinned;
            AppCompatTextView pinnedText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (pinnedText == null) {
                break missingId;
            }

            id = R.id.tv_menu_refresh;
            AppCompatTextView refreshText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (refreshText == null) {
                break missingId;
            }

            // Arguments follow the constructor's grouped order, not the lookup order above, so
            // each one must be checked by name when a view is added or removed.
            return new MenuAdaptSideBarBinding(rootView, copyPathIcon, copyPathText, copyPathMenu,
                    editNameMenu, forkMenu, forkText, hideIcon, hideText, hideMenu, moveToProjectIcon,
                    moveToProjectText, moveToProjectMenu, pinnedIcon, pinnedText, pinnedMenu,
                    refreshIcon, refreshText, refreshMenu, removeMenu, shareMessageMenu);
        }
        // Reached only via a break; getResourceName turns the id left by the failed lookup into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
