/*
 * Gives typed access to the eleven required views of the layout
 * R.layout.valreria_widget_chat_title_two_tag. inflate adds the layout's content into a
 * caller-supplied parent and then passes that same parent to bind, so the parent itself becomes
 * the binding's root. bind finds each child id under the root in a fixed order. It then either
 * builds the binding or throws an exception naming the first id it could not find. Every view
 * field is final and set once in the private constructor, so a binding never changes after bind
 * returns.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.valreria.evdanix.R;
import com.valreria.evdanix.view.RoundAvatarImageView;
import com.valreria.common_ui.widget.RedDotTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class ChatTitleTwoTagBinding implements ViewBinding {
    /**
     * Declared as a plain View because the root is whatever view bind received, which after
     * inflate is the caller's parent rather than a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView addBotIcon;

    @NonNull
    public final FrameLayout addBotLayout;

    @NonNull
    public final RoundAvatarImageView avatar;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final RedDotTextView redDotTitle;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final AppCompatImageView moreIcon;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final ImageView ttsIcon;

    @NonNull
    public final ImageView ttsTorveLorIcon;

    private ChatTitleTwoTagBinding(@NonNull View rootView,
                                   @NonNull AppCompatImageView addBotIcon,
                                   @NonNull FrameLayout addBotLayout,
                                   @NonNull RoundAvatarImageView avatar,
                                   @NonNull AppCompatImageView backIcon,
                                   @NonNull RedDotTextView redDotTitle,
                                   @NonNull FrameLayout mainContainer,
                                   @NonNull AppCompatImageView moreIcon,
                                   @NonNull TabLayout tabLayout,
                                   @NonNull ConstraintLayout titleContainer,
                                   @NonNull ImageView ttsIcon,
                                   @NonNull ImageView ttsTorveLorIcon) {
        this.rootView = rootView;
        this.addBotIcon = addBotIcon;
        this.addBotLayout = addBotLayout;
        this.avatar = avatar;
        this.backIcon = backIcon;
        this.redDotTitle = redDotTitle;
        this.mainContainer = mainContainer;
        this.moreIcon = moreIcon;
        this.tabLayout = tabLayout;
        this.titleContainer = titleContainer;
        this.ttsIcon = ttsIcon;
        this.ttsTorveLorIcon = ttsTorveLorIcon;
    }

    /**
     * Returns the view passed to bind; after inflate that is the caller's parent container.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatTitleTwoTagBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // The check runs despite the @NonNull annotation because that annotation is not enforced
        // at runtime, and bind needs parent as its search root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored; the views are located afterwards by searching parent, so
        // this call must leave the layout's children under parent for bind to succeed.
        ApiProxy.inflateView(inflater, R.layout.valreria_widget_chat_title_two_tag, parent);
        return bind(parent);
    }

    @NonNull
    public static ChatTitleTwoTagBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing id is reported.
        int id;
        // Each step assigns id before its lookup, so when a lookup returns null the break leaves
        // id holding exactly the failing resource. For example, if add_bot and add_bot_lay are
        // found but avatar is not, the message names avatar. A view that has the right id but a
        // different class fails the cast with ClassCastException instead.
        missingId: {
            id = R.id.add_bot;
            AppCompatImageView addBotIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (addBotIcon == null) {
                break missingId;
            }

            id = R.id.add_bot_lay;
            FrameLayout addBotLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (addBotLayout == null) {
                break missingId;
            }

            id = R.id.avatar;
            RoundAvatarImageView avatar = (RoundAvatarImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.back_icon;
            AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.chat_title_red_dot;
            RedDotTextView redDotTitle = (RedDotTextView) ViewBindings.findChildViewById(rootView, id);
            if (redDotTitle == null) {
                break missingId;
            }

            id = R.id.main_container;
            FrameLayout mainContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.more;
            AppCompatImageView moreIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_container;
            ConstraintLayout titleContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.tts;
            ImageView ttsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ttsIcon == null) {
                break missingId;
            }

            id = R.id.tts_continuous_talk;
            ImageView ttsTorveLorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ttsTorveLorIcon == null) {
                break missingId;
            }

            // Three parameters share AppCompatImageView, two share ImageView and two share
            // FrameLayout, so a swapped argument would compile yet wire the wrong views.
            return new ChatTitleTwoTagBinding(rootView, addBotIcon, addBotLayout, avatar, backIcon,
                    redDotTitle, mainContainer, moreIcon, tabLayout, titleContainer, ttsIcon,
                    ttsTorveLorIcon);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
