/*
 * Binds the valreria_page_chat_double_tab layout, a ChatConstraintLayout root holding an input
 * slot, share and title containers and a ViewPager2. inflate creates the root, adds it to parent
 * only when asked, and defers to bind. bind requires all four children and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valreria.evdanix.R;
import com.valreria.evdanix.view.ChatConstraintLayout;
import view.ApiProxy;

public final class ChatDoubleTabBinding implements ViewBinding {
    public final FrameLayout inputSlot;

    public final ChatConstraintLayout rootLayout;

    public final FrameLayout shareContainer;

    public final FrameLayout titleContainer;

    public final ViewPager2 viewPager;

    /**
     * Same object as rootLayout; getRoot returns it typed as ChatConstraintLayout, so callers need
     * no cast.
     */
    private final ChatConstraintLayout root;

    private ChatDoubleTabBinding(ChatConstraintLayout root,
                                 ChatConstraintLayout rootLayout,
                                 FrameLayout inputSlot,
                                 FrameLayout shareContainer,
                                 FrameLayout titleContainer,
                                 ViewPager2 viewPager) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.inputSlot = inputSlot;
        this.shareContainer = shareContainer;
        this.titleContainer = titleContainer;
        this.viewPager = viewPager;
    }

    public static ChatDoubleTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = ApiProxy.inflateView(inflater, R.layout.valreria_page_chat_double_tab, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static ChatDoubleTabBinding bind(View rootView) {
        // The cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException even if every child exists.
        ChatConstraintLayout rootLayout = (ChatConstraintLayout) rootView;
        int id = R.id.input_slot;
        FrameLayout inputSlot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (inputSlot != null) {
            id = R.id.share_container;
            FrameLayout shareContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shareContainer != null) {
                id = R.id.title_container;
                FrameLayout titleContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (titleContainer != null) {
                    // The id resource is view_page2 while the field is viewPager; search the
                    // layout for view_page2 when changing it.
                    id = R.id.view_page2;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        return new ChatDoubleTabBinding(rootLayout, rootLayout, inputSlot, shareContainer, titleContainer, viewPager);
                    }
                }
            }
        }
        // Reached when any lookup returns null; id still holds that lookup's id, for example
        // R.id.title_container if the input slot and share container were found but the title
        // container was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ChatConstraintLayout getRoot() {
        return this.root;
    }

}
