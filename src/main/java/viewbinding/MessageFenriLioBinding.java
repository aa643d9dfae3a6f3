/*
 * Binds a layout of authorization buttons: always, deny and once options, each present twice with
 * an H and a V suffix, plus two button group containers with the same suffixes and a divider. bind
 * looks up all nine views beneath the root and requires every one of them, so both the H and the V
 * variants must exist in the layout for binding to succeed. inflate passes the layout to
 * ApiProxy.inflateView and binds against the parent, so the returned binding's root is that
 * parent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valreria.chat.common.R;
import com.valreria.common_ui.widget.roundlayout.RoundTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class MessageFenriLioBinding implements ViewBinding {
    public final RoundTextView authAlwaysH;
    public final RoundTextView authAlwaysV;
    public final ConstraintLayout authButtonGroupH;
    public final ConstraintLayout authButtonGroupV;
    public final RoundTextView authDenyH;
    public final RoundTextView authDenyV;
    public final RoundTextView authOnceH;
    public final RoundTextView authOnceV;
    /**
     * Held as a plain View, so any view class with the divider id satisfies bind; no cast is
     * applied to it.
     */
    public final View divider;
    private final View rootView;

    private MessageFenriLioBinding(View rootView, RoundTextView authAlwaysH, RoundTextView authAlwaysV, ConstraintLayout authButtonGroupH, ConstraintLayout authButtonGroupV, RoundTextView authDenyH, RoundTextView authDenyV, RoundTextView authOnceH, RoundTextView authOnceV, View divider) {
        this.rootView = rootView;
        this.authAlwaysH = authAlwaysH;
        this.authAlwaysV = authAlwaysV;
        this.authButtonGroupH = authButtonGroupH;
        this.authButtonGroupV = authButtonGroupV;
        this.authDenyH = authDenyH;
        this.authDenyV = authDenyV;
        this.authOnceH = authOnceH;
        this.authOnceV = authOnceV;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The nine lookups nest in the order the fields are declared, and i is reassigned before each
     * one, so the exception names the first missing id. For instance, if auth_button_group_v is
     * absent, the message names it and the deny, once and divider views are not searched. Each
     * RoundTextView and ConstraintLayout result is cast, so a view of another class under one of
     * these ids throws ClassCastException.
     */
    public static MessageFenriLioBinding bind(View rootView) {
        int i = R.ResourceIds.auth_always_h;
        RoundTextView authAlwaysH = (RoundTextView) ViewBindings.findChildViewById(rootView, i);
        if (authAlwaysH != null) {
            i = R.ResourceIds.auth_always_v;
            RoundTextView authAlwaysV = (RoundTextView) ViewBindings.findChildViewById(rootView, i);
            if (authAlwaysV != null) {
                i = R.ResourceIds.auth_button_group_h;
                ConstraintLayout authButtonGroupH = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                if (authButtonGroupH != null) {
                    i = R.ResourceIds.auth_button_group_v;
                    ConstraintLayout authButtonGroupV = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                    if (authButtonGroupV != null) {
                        i = R.ResourceIds.auth_deny_h;
                        RoundTextView authDenyH = (RoundTextView) ViewBindings.findChildViewById(rootView, i);
                        if (authDenyH != null) {
                            i = R.ResourceIds.auth_deny_v;
                            RoundTextView authDenyV = (RoundTextView) ViewBindings.findChildViewById(rootView, i);
                            if (authDenyV != null) {
                                i = R.ResourceIds.auth_once_h;
                                RoundTextView authOnceH = (RoundTextView) ViewBindings.findChildViewById(rootView, i);
                                if (authOnceH != null) {
                                    i = R.ResourceIds.auth_once_v;
                                    RoundTextView authOnceV = (RoundTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (authOnceV != null) {
                                        i = R.ResourceIds.divider;
                                        View divider = ViewBindings.findChildViewById(rootView, i);
                                        if (divider != null) {
                                            // The root is kept as the View it was given, with no
                                            // cast, so any root type that contains the nine
                                            // children is accepted.
                                            return new MessageFenriLioBinding(rootView, authAlwaysH, authAlwaysV, authButtonGroupH, authButtonGroupV, authDenyH, authDenyV, authOnceH, authOnceV, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * parent is checked for null first. The return value of ApiProxy.inflateView is unused and
     * bind runs on parent, so after inflation the authorization views must be reachable below
     * parent, and getRoot returns parent itself.
     */
    public static MessageFenriLioBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        ApiProxy.inflateView(inflater, R.layout.valreria_view_message_plugin_auth, parent);
        return bind(parent);
    }
}
