/*
 * Binds the valreria_page_chat_full_screen_edit layout. Its FrameLayout root holds an edit area
 * made of a scroll view, an EditText and a TouchInterceptingView, an action group with a send icon
 * and a LottieAdapterView for voice input, a fold control and several containers. inflate creates
 * the root, attaches it to parent only on request and calls bind. bind resolves thirteen children
 * by id, one after another, and builds the binding only when every one is found; the first absent
 * id is named in a NullPointerException.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.common_ui.view.TouchInterceptingView;
import com.zenlafen.lottieadapter.LottieAdapterView;
import view.ApiProxy;

public final class ChatFullScreenEditBinding implements ViewBinding {
    public final ConstraintLayout actionGroup;

    public final AppCompatImageView actionSend;

    public final LottieAdapterView actionVoiceInput;

    /**
     * Typed as plain View because bind does not cast this lookup; any view class under the
     * bottom_shadow id satisfies it.
     */
    public final View bottomShadow;

    public final FrameLayout containerWrapper;

    public final FrameLayout editContainer;

    public final ScrollView editScrollView;

    public final EditText inputEdit;

    public final TouchInterceptingView inputInterceptView;

    /**
     * Found by id ic_input_fold; the matching image, icInputFoldImage, uses ic_input_fold_img.
     */
    public final FrameLayout icInputFoldLayout;

    public final FrameLayout voiceInputContainer;

    /**
     * Same FrameLayout as rootFrameLayout; both are the view passed to bind.
     */
    private final FrameLayout root;

    public final ConstraintLayout fullscreenContainer;

    public final AppCompatImageView icInputFoldImage;

    /**
     * Public alias of root, typed as FrameLayout.
     */
    public final FrameLayout rootFrameLayout;

    /**
     * Parameters follow the order bind passes them, not the field order. rootFrameLayout is the
     * ninth argument, between editScrollView and fullscreenContainer, so adding a view means
     * updating this list and the call in bind together.
     */
    private ChatFullScreenEditBinding(FrameLayout root,
                                      ConstraintLayout actionGroup,
                                      AppCompatImageView actionSend,
                                      LottieAdapterView actionVoiceInput,
                                      View bottomShadow,
                                      FrameLayout containerWrapper,
                                      FrameLayout editContainer,
                                      ScrollView editScrollView,
                                      FrameLayout rootFrameLayout,
                                      ConstraintLayout fullscreenContainer,
                                      FrameLayout icInputFoldLayout,
                                      AppCompatImageView icInputFoldImage,
                                      EditText inputEdit,
                                      TouchInterceptingView inputInterceptView,
                                      FrameLayout voiceInputContainer) {
        this.root = root;
        this.actionGroup = actionGroup;
        this.actionSend = actionSend;
        this.actionVoiceInput = actionVoiceInput;
        this.bottomShadow = bottomShadow;
        this.containerWrapper = containerWrapper;
        this.editContainer = editContainer;
        this.editScrollView = editScrollView;
        this.rootFrameLayout = rootFrameLayout;
        this.fullscreenContainer = fullscreenContainer;
        this.icInputFoldLayout = icInputFoldLayout;
        this.icInputFoldImage = icInputFoldImage;
        this.inputEdit = inputEdit;
        this.inputInterceptView = inputInterceptView;
        this.voiceInputContainer = voiceInputContainer;
    }

    public static ChatFullScreenEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = ApiProxy.inflateView(inflater, R.layout.valreria_page_chat_full_screen_edit, parent, false);
        // The view is added to parent before bind runs, so if bind throws, the new view is already
        // a child of parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static ChatFullScreenEditBinding bind(View rootView) {
        String resourceName;
        FrameLayout rootFrameLayout;
        // Each step reassigns id before searching, so after any failure id names the view that was
        // missing; a root without action_group stops at this first check and no other id is
        // searched.
        int id = R.id.action_group;
        ConstraintLayout actionGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (actionGroup != null) {
            id = R.id.action_send;
            AppCompatImageView actionSend = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (actionSend != null) {
                id = R.id.action_voice_input;
                LottieAdapterView actionVoiceInput = (LottieAdapterView) ViewBindings.findChildViewById(rootView, id);
                if (actionVoiceInput != null) {
                    id = R.id.bottom_shadow;
                    View bottomShadow = ViewBindings.findChildViewById(rootView, id);
                    if (bottomShadow != null) {
                        id = R.id.container_wrapper;
                        FrameLayout containerWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (containerWrapper != null) {
                            id = R.id.edit_container;
                            FrameLayout editContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (editContainer != null) {
                                id = R.id.edit_scroll_view;
                                ScrollView editScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                if (editScrollView != null) {
                                    // The root cast happens midway, after edit_scroll_view is
                                    // found. A wrong root type throws ClassCastException only if
                                    // the first seven lookups succeed; otherwise the missing-view
                                    // exception comes first.
                                    rootFrameLayout = (FrameLayout) rootView;
                                    id = R.id.fullscreen_container;
                                    ConstraintLayout fullscreenContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (fullscreenContainer != null) {
                                        id = R.id.ic_input_fold;
                                        FrameLayout icInputFoldLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (icInputFoldLayout != null) {
                                            id = R.id.ic_input_fold_img;
                                            AppCompatImageView icInputFoldImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (icInputFoldImage != null) {
                                                id = R.id.input_edit;
                                                EditText inputEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                if (inputEdit != null) {
                                                    id = R.id.input_intercept_view;
                                                    TouchInterceptingView inputInterceptView = (TouchInterceptingView) ViewBindings.findChildViewById(rootView, id);
                                                    if (inputInterceptView != null) {
                                                        id = R.id.voice_input_container;
                                                        FrameLayout voiceInputContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (voiceInputContainer != null) {
                                                            // rootFrameLayout is passed twice, once as root and
                                                            // once for the public field, so getRoot and
                                                            // rootFrameLayout return the same object.
                                                            return new ChatFullScreenEditBinding(rootFrameLayout, actionGroup, actionSend, actionVoiceInput, bottomShadow, containerWrapper, editContainer, editScrollView, rootFrameLayout, fullscreenContainer, icInputFoldLayout, icInputFoldImage, inputEdit, inputInterceptView, voiceInputContainer);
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
        // For example, if input_edit is absent, id is R.id.input_edit here and the message ends
        // with that resource's name; views after it, such as voice_input_container, were never
        // looked up.
        resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

}
