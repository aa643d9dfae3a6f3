/*
 * Binds a list layout with a ConstraintLayout root that contains a RecyclerView and one included
 * sub-layout, wrapped as a ProfileInfoBinding. inflate produces the tree and passes it to bind,
 * which requires both children.
 */
package voice.setting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valreria.voice_setting.impl.R;
import view.ApiProxy;

public final class PublicVoiceListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Found under the ID voice_empty yet typed as ProfileInfoBinding, so its views are reached
     * through that binding's own fields.
     */
    public final ProfileInfoBinding voiceEmpty;
    public final RecyclerView voiceRecycler;

    private PublicVoiceListBinding(ConstraintLayout constraintLayout, ProfileInfoBinding profileInfoBinding, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.voiceEmpty = profileInfoBinding;
        this.voiceRecycler = recyclerView;
    }

    /**
     * voice_empty is looked up and bound first, then voice_recycler. i holds whichever ID was last
     * tried, so the exception message names the child that was not found.
     */
    public static PublicVoiceListBinding bind(View view) {
        int i = R.id.voice_empty;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            ProfileInfoBinding bind = ProfileInfoBinding.bind(findChildViewById);
            i = R.id.voice_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                return new PublicVoiceListBinding((ConstraintLayout) view, bind, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The view is attached to viewGroup only when z is true, and bind runs after that step in both
     * cases.
     */
    public static PublicVoiceListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_fragment_public_voice_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflateView);
        }
        return bind(inflateView);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
