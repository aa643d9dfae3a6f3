/*
 * Binds twelve views of R.layout.valreria_layout_menu: six FrameLayout containers, with icons and
 * labels for three of them. inflate adds the layout's content into a non-null parent and binds
 * against that parent, so the parent becomes the root. bind checks containers, then icons, then
 * labels, and throws an exception naming the first id it cannot find. Its ids and view types are a
 * subset of those that MenuAdaptSideBarBinding requires, so a root that satisfies that binding
 * also satisfies this one.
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

public final class MenuBinding implements ViewBinding {
    /**
     * A plain View because inflate binds the caller's parent itself as the root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout editNameMenu;

    @NonNull
    public final AppCompatImageView hideIcon;

    @NonNull
    public final AppCompatTextView hideText;

    @NonNull
    public final FrameLayout hideMenu;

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
     * Called only from bind once all twelve lookups succeed; the six FrameLayout parameters mean a
     * swapped argument would compile and wire the wrong menu entry.
     */
    private MenuBinding(@NonNull View rootView,
                        @NonNull FrameLayout editNameMenu,
                        @NonNull AppCompatImageView hideIcon,
                        @NonNull AppCompatTextView hideText,
                        @NonNull FrameLayout hideMenu,
                        @NonNull AppCompatImageView pinnedIcon,
                        @NonNull AppCompatTextView pinnedText,
                        @NonNull FrameLayout pinnedMenu,
                        @NonNull AppCompatImageView refreshIcon,
                        @NonNull AppCompatTextView refreshText,
                        @NonNull FrameLayout refreshMenu,
                        @NonNull FrameLayout removeMenu,
                        @NonNull FrameLayout shareMessageMenu) {
        this.rootView = rootView;
        this.editNameMenu = editNameMenu;
        this.hideIcon = hideIcon;
        this.hideText = hideText;
        this.hideMenu = hideMenu;
        this.pinnedIcon = pinnedIcon;
        this.pinnedText = pinnedText;
        this.pinnedMenu = pinnedMenu;
        this.refreshIcon = refreshIcon;
        this.refreshText = refreshText;
        this.refreshMenu = refreshMenu;
        this.removeMenu = removeMenu;
        this.shareMessageMenu = shareMessageMenu;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Guards against a null at runtime despite @NonNull, since the annotation is not checked
        // when the method runs and bind needs parent as its search root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflate result is discarded; bind relies on the layout's children being found under
        // parent afterwards.
        ApiProxy.inflateView(inflater, R.layout.valreria_layout_menu, parent);
        return bind(parent);
    }

    @NonNull
    public static MenuBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing id is reported.
        int id;
        // id is set before each lookup so a break carries the failing id out of the block. With
        // fl_menu_edit_name and fl_menu_hide present but fl_menu_pinned absent, the message names
        // fl_menu_pinned and no icon or label is searched.
        missingId: {
            id = R.id.fl_menu_edit_name;
            FrameLayout editNameMenu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (editNameMenu == null) {
                break missingId;
            }

            id = R.id.fl_menu_hide;
            FrameLayout hideMenu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (hideMenu == null) {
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

            // Icons are searched only after all six containers are found; a view with a matching
            // id but a different class fails the cast with ClassCastException instead.
            id = R.id.iv_menu_hide;
            AppCompatImageView hideIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (hideIcon == null) {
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

            // Labels are checked last, so a missing label is reported only when every container
            // and icon is present.
            id = R.id.tv_menu_hide;
            AppCompatTextView hideText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (hideText == null) {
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

            // Argument order matches the constructor, which differs from the lookup order above.
            return new MenuBinding(rootView, editNameMenu, hideIcon, hideText, hideMenu, pinnedIcon,
                    pinnedText, pinnedMenu, refreshIcon, refreshText, refreshMenu, removeMenu,
                    shareMessageMenu);
        }
        // getResourceName maps the id left at the break to its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
