/*
 * Binds the 14 views of the valreria_chat_title layout to final fields so callers can reach them
 * by name. inflate requires a non-null parent, passes the layout and that parent to
 * LayoutInflaterProxy.inflateInto, and then binds the parent itself, so the binding's root is the
 * parent and its lookups cover all of the parent's children. bind checks each ID in alphabetical
 * order and throws with the name of the first one it cannot find; the private constructor only
 * stores the results.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valreria.evdanix.R;
import com.valreria.evdanix.view.TitleAvatarImageView;
import com.valreria.common_ui.widget.RedDotTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.LayoutInflaterProxy;

/**
 * Unlike ChatSettingBinding, the root is kept as a plain View and never cast, so any ViewGroup
 * that contains all 14 IDs can be bound.
 */
public final class ChatTitleBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView addBot;

    /**
     * Bound from R.id.add_bot_lay, whose name differs from the field name; an error message for
     * this view shows add_bot_lay.
     */
    @NonNull
    public final FrameLayout addBotLayout;

    @NonNull
    public final TitleAvatarImageView avatar;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final RedDotTextView chatTitleRedDot;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final AppCompatImageView more;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView tag;

    /**
     * Bound from R.id.title and cast to TextView, so the view under that ID in this tree must be a
     * TextView or a subclass.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout titleContainer;

    /**
     * tts and ttsTorveLor are separate IDs and separate fields. Both must exist in the
     * layout for bind() to succeed.
     */
    @NonNull
    public final AppCompatImageView tts;

    /**
     * Filled from R.id.tts_continuous_talk, not from an ID that matches the field name; in an
     * exception message this view appears as tts_continuous_talk.
     */
    @NonNull
    public final AppCompatImageView ttsTorveLor;

    /**
     * Takes the 14 views in bind's lookup order. Five are AppCompatImageView and four are
     * TextView, so swapping positions among them compiles but mixes up the fields.
     */
    private ChatTitleBinding(
            @NonNull View view,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull FrameLayout frameLayout,
            @NonNull TitleAvatarImageView titleAvatarImageView,
            @NonNull AppCompatImageView appCompatImageView2,
            @NonNull RedDotTextView redDotTextView,
            @NonNull FrameLayout frameLayout2,
            @NonNull AppCompatImageView appCompatImageView3,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatImageView appCompatImageView4,
            @NonNull AppCompatImageView appCompatImageView5) {
        // Stored without a cast, so getRoot returns exactly the view bind received.
        this.rootView = view;
        this.addBot = appCompatImageView;
        this.addBotLayout = frameLayout;
        this.avatar = titleAvatarImageView;
        this.backIcon = appCompatImageView2;
        this.chatTitleRedDot = redDotTextView;
        this.mainContainer = frameLayout2;
        this.more = appCompatImageView3;
        this.status = textView;
        this.subtitle = textView2;
        this.tag = textView3;
        this.title = textView4;
        this.titleContainer = constraintLayout;
        this.tts = appCompatImageView4;
        this.ttsTorveLor = appCompatImageView5;
    }

    /**
     * Uses the same fail-fast chain as the settings binding: i holds the current ID, and the first
     * null lookup drops out to the throw. A view that is not a ViewGroup fails at the first step,
     * and the exception names add_bot.
     */
    @NonNull
    public static ChatTitleBinding bind(@NonNull View view) {
        int i = R.id.add_bot;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.add_bot_lay;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = R.id.avatar;
                TitleAvatarImageView titleAvatarImageView = (TitleAvatarImageView) ViewBindings.findChildViewById(view, i);
                if (titleAvatarImageView != null) {
                    i = R.id.back_icon;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView2 != null) {
                        i = R.id.chat_title_red_dot;
                        RedDotTextView redDotTextView = (RedDotTextView) ViewBindings.findChildViewById(view, i);
                        if (redDotTextView != null) {
                            i = R.id.main_container;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout2 != null) {
                                i = R.id.more;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                if (appCompatImageView3 != null) {
                                    i = R.id.status;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView != null) {
                                        i = R.id.subtitle;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView2 != null) {
                                            i = R.id.tag;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                i = R.id.title;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView4 != null) {
                                                    i = R.id.title_container;
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                    if (constraintLayout != null) {
                                                        i = R.id.tts;
                                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                        if (appCompatImageView4 != null) {
                                                            i = R.id.tts_continuous_talk;
                                                            AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                            if (appCompatImageView5 != null) {
                                                                return new ChatTitleBinding(view, appCompatImageView, frameLayout, titleAvatarImageView, appCompatImageView2, redDotTextView, frameLayout2, appCompatImageView3, textView, textView2, textView3, textView4, constraintLayout, appCompatImageView4, appCompatImageView5);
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
        // Turns the ID left in i into its full resource name for the message, for example
        // package:id/tts_continuous_talk when only the last view is absent.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The parent is checked first, and the exception message is just the word parent. The return
     * value of inflateInto is ignored and bind runs on viewGroup, so if a child earlier in
     * viewGroup's child order already has one of these IDs, that child's view is bound instead.
     */
    @NonNull
    public static ChatTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        LayoutInflaterProxy.inflateInto(layoutInflater, R.layout.valreria_chat_title, viewGroup);
        return bind(viewGroup);
    }

    /**
     * When created through inflate, this is the parent that was passed in, not a view created by
     * inflation.
     */
    @NonNull
    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
