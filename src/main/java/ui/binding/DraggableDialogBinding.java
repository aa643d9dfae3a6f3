/*
 * Binds the five required child views of R.layout.valreria_fragment_draggable_dialog, whose root
 * must be a ConstraintLayout. inflate builds the layout without attaching it and adds it to the
 * parent only when asked. It then passes the result to bind. bind finds each child by id in a
 * fixed order and either returns the finished binding or throws an exception naming the first id
 * that is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.valreria.evdanix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class DraggableDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBar loadMoreIndicator;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    private DraggableDialogBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull Guideline bottomGuide,
                                   @NonNull View divider,
                                   @NonNull ProgressBar loadMoreIndicator,
                                   @NonNull ProgressBar loadingIndicator,
                                   @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomGuide = bottomGuide;
        this.divider = divider;
        this.loadMoreIndicator = loadMoreIndicator;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DraggableDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attaching is left to the explicit addView below, so one code path serves callers that do
        // and do not want the view attached.
        View root = ApiProxy.inflateView(inflater, R.layout.valreria_fragment_draggable_dialog, parent, false);
        // When attachToParent is true the caller must pass a non-null parent, because parent is
        // dereferenced here even though it is marked @Nullable.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DraggableDialogBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing id is reported.
        int id;
        missingId: {
            // id is set before every lookup so a break leaves it naming the failing view. With
            // bottomGuide and divider present but load_more_indicator absent, the exception names
            // load_more_indicator and the later ids are never searched.
            id = R.id.bottomGuide;
            Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }

            id = R.id.divider;
            // No cast is needed because the divider field is a plain View, so a view of any class
            // under this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.load_more_indicator;
            ProgressBar loadMoreIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadMoreIndicator == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new DraggableDialogBinding((ConstraintLayout) rootView, bottomGuide, divider,
                    loadMoreIndicator, loadingIndicator, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
