/*
 * Binds an already inflated LinearLayout holding a read-all Button and a nested LinearLayout. The
 * root also serves as the container field. bind has to be given the inflated view, because this
 * class has no inflate method.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.chat.common.R;

public final class CaseReadAllBinding implements ViewBinding {
    public final Button caseReadAll;
    public final LinearLayout normalBottomCaseLayout;
    public final LinearLayout container;
    private final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The order is root, button, nested layout, container. The last three slots accept
     * LinearLayouts too, so swapping the two layout arguments still compiles.
     */
    private CaseReadAllBinding(LinearLayout linearLayout, Button button, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        this.rootView = linearLayout;
        this.caseReadAll = button;
        this.normalBottomCaseLayout = linearLayout2;
        this.container = linearLayout3;
    }

    public static CaseReadAllBinding bind(View view) {
        String missingId;
        int id = R.id.case_read_all;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.normal_bottom_case_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                // The root is cast twice and passed as both rootView and container. This cast runs
                // only after both lookups succeed, so a root that is not a LinearLayout throws
                // ClassCastException at this point.
                return new CaseReadAllBinding((LinearLayout) view, button, linearLayout, (LinearLayout) view);
            }
        }
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
