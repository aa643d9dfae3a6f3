/*
 * Binds a layout with two TextViews, a warning text and a url text, as typed fields. inflate
 * passes the layout and a non-null parent to ApiProxy.inflateView and binds against that parent,
 * so the parent becomes the root. bind fails on the first of the two ids it cannot find.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.chat.common.R;

import view.ApiProxy;

public final class RiskWarningTextBinding implements ViewBinding {
    /**
     * Kept as a plain View, so no cast of the root can fail.
     */
    private final View rootView;
    public final TextView riskWarningText;
    public final TextView riskWarningUrl;

    private RiskWarningTextBinding(View view, TextView textView, TextView textView2) {
        this.rootView = view;
        this.riskWarningText = textView;
        this.riskWarningUrl = textView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A null parent throws NullPointerException("parent") before any inflation. The returned
     * binding's getRoot is the parent passed in.
     */
    public static RiskWarningTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            ApiProxy.inflateView(inflater, R.layout.valreria_layout_message_risk_warning_text, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static RiskWarningTextBinding bind(View rootView) {
        String missingId;
        // risk_warning_text is checked first. If both children are absent, the message names
        // risk_warning_text, because id is never advanced past a failed lookup.
        int id = R.id.risk_warning_text;
        TextView riskWarningText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (riskWarningText != null) {
            id = R.id.risk_warning_url;
            TextView riskWarningUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (riskWarningUrl != null) {
                return new RiskWarningTextBinding(rootView, riskWarningText, riskWarningUrl);
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
