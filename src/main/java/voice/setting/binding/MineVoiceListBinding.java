/*
 * Binds a list layout with a ConstraintLayout root that holds a RecyclerView, a NestedScrollView
 * and two included sub-layouts, each wrapped in its own binding. inflate builds the view tree and
 * may attach it to the parent. bind then resolves each child in a fixed order and fails on the
 * first absent ID.
 */
package voice.setting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valreria.voice_setting.impl.R;
import view.ApiProxy;

public final class MineVoiceListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * voiceEmpty and voiceError are nested binding objects rather than views, so their root views
     * are reached through the ViewBinding getRoot of each.
     */
    public final VoiceEmptyBinding voiceEmpty;
    public final ErrorStateBinding voiceError;
    public final NestedScrollView voiceExceptionView;
    public final RecyclerView voiceRecycler;

    private MineVoiceListBinding(ConstraintLayout constraintLayout, VoiceEmptyBinding voiceEmptyBinding, ErrorStateBinding errorStateBinding, NestedScrollView nestedScrollView, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.voiceEmpty = voiceEmptyBinding;
        this.voiceError = errorStateBinding;
        this.voiceExceptionView = nestedScrollView;
        this.voiceRecycler = recyclerView;
    }

    /**
     * Each included child is found and at once passed to its own binding's bind, so both nested
     * bindings exist before voice_exception_view and voice_recycler are checked. If either of
     * those two is then missing, the nested bindings are dropped and the exception names that
     * later ID.
     */
    public static MineVoiceListBinding bind(View view) {
        int i = R.id.voice_empty;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            VoiceEmptyBinding bind = VoiceEmptyBinding.bind(findChildViewById);
            i = R.id.voice_error;
            View findChildViewById2 = ViewBindings.findChildViewById(view, i);
            if (findChildViewById2 != null) {
                ErrorStateBinding bind2 = ErrorStateBinding.bind(findChildViewById2);
                i = R.id.voice_exception_view;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                if (nestedScrollView != null) {
                    i = R.id.voice_recycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        return new MineVoiceListBinding((ConstraintLayout) view, bind, bind2, nestedScrollView, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With z true the view is added to viewGroup, which must then be non-null. Otherwise
     * attachment is left to the caller, and binding happens either way.
     */
    public static MineVoiceListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflateView = ApiProxy.inflateView(layoutInflater, R.layout.valreria_fragment_mine_voice_list, viewGroup, false);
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
