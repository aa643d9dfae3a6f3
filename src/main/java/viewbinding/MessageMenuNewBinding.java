/*
 * Binds a menu layout under a LinearLayoutCompat root. For each of the names copy, question, read
 * and rewrite the layout has a LinearLayout, an AppCompatImageView and a TextView, and it also has
 * three plain divider views. inflate delegates to inflateAttached, which inflates without
 * attaching, optionally adds the view to the parent and then calls bind. bind resolves all fifteen
 * children in a fixed order and throws on the first one missing, so a layout that drops any of
 * them makes every binding attempt fail.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.chat.common.R;

import view.ApiProxy;

public final class MessageMenuNewBinding implements ViewBinding {
    public final AppCompatImageView copyIcon;
    public final LinearLayout copyMenu;
    public final TextView copyText;
    /**
     * The three dividers are typed as plain View and bind never casts them, so any view type
     * carrying these ids is accepted.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final AppCompatImageView questionIcon;
    public final LinearLayout questionMenu;
    public final TextView questionText;
    public final AppCompatImageView readIcon;
    public final LinearLayout readMenu;
    public final TextView readText;
    public final AppCompatImageView rewriteIcon;
    public final LinearLayout rewriteMenu;
    public final TextView rewriteText;
    /**
     * Holds the inflated root itself. bind casts it to LinearLayoutCompat, so the layout's top
     * element must be that type or a subclass.
     */
    private final LinearLayoutCompat rootView;

    /**
     * Parameters are grouped by type, not by entry: four icons, four menus, four texts, then three
     * dividers, with each group in the order copy, question, read, rewrite. Neighbouring
     * parameters share a type, so a misordered call would compile but wire the wrong views. The
     * constructor is private, and bind's call follows this order.
     */
    private MessageMenuNewBinding(LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view, View view2, View view3) {
        this.rootView = linearLayoutCompat;
        this.copyIcon = appCompatImageView;
        this.questionIcon = appCompatImageView2;
        this.readIcon = appCompatImageView3;
        this.rewriteIcon = appCompatImageView4;
        this.copyMenu = linearLayout;
        this.questionMenu = linearLayout2;
        this.readMenu = linearLayout3;
        this.rewriteMenu = linearLayout4;
        this.copyText = textView;
        this.questionText = textView2;
        this.readText = textView3;
        this.rewriteText = textView4;
        this.divider1 = view;
        this.divider2 = view2;
        this.divider3 = view3;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached, so no parent is involved and nothing is added anywhere.
     */
    public static MessageMenuNewBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and addView runs only when attachToParent is
     * true. A true flag with a null parent throws NullPointerException before bind runs.
     */
    public static MessageMenuNewBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = ApiProxy.inflateView(inflater, R.layout.valreria_layout_message_menu_new, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Lookups follow the constructor's grouping: icons, then menus, then texts, then dividers.
     * Every nesting level assigns id just before its search, so after a failed lookup id names the
     * first missing view. For example, with the copy, question and read icons present but
     * balloon_ic_rewrite absent, control falls out at the fourth level and the message names
     * balloon_ic_rewrite.
     */
    public static MessageMenuNewBinding bind(View rootView) {
        String missingId;
        int id = R.id.balloon_ic_copy;
        // A child that exists with the wrong type fails at its cast with ClassCastException and
        // never reaches the missing-id message.
        AppCompatImageView copyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (copyIcon != null) {
            id = R.id.balloon_ic_question;
            AppCompatImageView questionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (questionIcon != null) {
                id = R.id.balloon_ic_read;
                AppCompatImageView readIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (readIcon != null) {
                    id = R.id.balloon_ic_rewrite;
                    AppCompatImageView rewriteIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (rewriteIcon != null) {
                        id = R.id.balloon_menu_copy;
                        // The menu containers are checked only after all four icons are found, so
                        // a layout missing both an icon and a menu reports the icon.
                        LinearLayout copyMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (copyMenu != null) {
                            id = R.id.balloon_menu_question;
                            LinearLayout questionMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (questionMenu != null) {
                                id = R.id.balloon_menu_read;
                                LinearLayout readMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (readMenu != null) {
                                    id = R.id.balloon_menu_rewrite;
                                    LinearLayout rewriteMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (rewriteMenu != null) {
                                        id = R.id.balloon_text_copy;
                                        // The labels are cast to TextView, so subclasses such as
                                        // AppCompatTextView are accepted here.
                                        TextView copyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (copyText != null) {
                                            id = R.id.balloon_text_question;
                                            TextView questionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (questionText != null) {
                                                id = R.id.balloon_text_read;
                                                TextView readText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (readText != null) {
                                                    id = R.id.balloon_text_rewrite;
                                                    TextView rewriteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (rewriteText != null) {
                                                        id = R.id.divider_1;
                                                        // The dividers come last and are not cast, so only
                                                        // absence, never type, can make them fail.
                                                        View divider1 = ViewBindings.findChildViewById(rootView, id);
                                                        if (divider1 != null) {
                                                            id = R.id.divider_2;
                                                            View divider2 = ViewBindings.findChildViewById(rootView, id);
                                                            if (divider2 != null) {
                                                                id = R.id.divider_3;
                                                                View divider3 = ViewBindings.findChildViewById(rootView, id);
                                                                if (divider3 != null) {
                                                                    // The root is cast only once every child is found,
                                                                    // so a wrong root type surfaces as
                                                                    // ClassCastException only for an otherwise complete
                                                                    // layout.
                                                                    return new MessageMenuNewBinding((LinearLayoutCompat) rootView, copyIcon, questionIcon, readIcon, rewriteIcon, copyMenu, questionMenu, readMenu, rewriteMenu, copyText, questionText, readText, rewriteText, divider1, divider2, divider3);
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
        // Any of the fifteen failed checks ends here. getResourceName turns the integer id into
        // its package:type/entry name for the message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
