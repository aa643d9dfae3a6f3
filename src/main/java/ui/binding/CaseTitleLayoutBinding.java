/*
 * Binds the views of the valreria_case_title_layout merge layout. inflate inflates it straight
 * into the given parent and then calls bind on that parent, so the parent itself becomes the
 * binding's root. bind looks up nine required children by id in a fixed order, from avatar to
 * title, and builds the binding only when all of them exist; otherwise it throws a
 * NullPointerException naming the first id that was not found. The binding only keeps references
 * and holds no other state.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.evdanix.view.TitleAvatarImageView;
import view.ApiProxy;

public final class CaseTitleLayoutBinding implements ViewBinding {
    public final TitleAvatarImageView avatar;

    public final AppCompatImageView backIcon;

    public final ImageView createNewCvs;

    public final ConstraintLayout imgCoverContainer;

    public final ConstraintLayout mainContainer;

    /**
     * A constraint Barrier is a layout helper rather than a drawn view, but bind still requires it
     * to be present.
     */
    public final Barrier mainContainerEndBarrier;

    /**
     * Holds whatever view was passed to bind; after inflate this is the caller's parent, not a
     * view created from this layout, so it is typed as plain View.
     */
    private final View root;

    public final AppCompatImageView share;

    public final TextView subtitle;

    public final TextView title;

    private CaseTitleLayoutBinding(View root,
                                   TitleAvatarImageView avatar,
                                   AppCompatImageView backIcon,
                                   ImageView createNewCvs,
                                   ConstraintLayout imgCoverContainer,
                                   ConstraintLayout mainContainer,
                                   Barrier mainContainerEndBarrier,
                                   AppCompatImageView share,
                                   TextView subtitle,
                                   TextView title) {
        this.root = root;
        this.avatar = avatar;
        this.backIcon = backIcon;
        this.createNewCvs = createNewCvs;
        this.imgCoverContainer = imgCoverContainer;
        this.mainContainer = mainContainer;
        this.mainContainerEndBarrier = mainContainerEndBarrier;
        this.share = share;
        this.subtitle = subtitle;
        this.title = title;
    }

    // The layout is a merge layout, so it is always inflated into the parent.
    public static CaseTitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The null check comes before inflation, so a null parent throws NullPointerException with
        // message parent and nothing is inflated.
        if (parent != null) {
            ApiProxy.inflateView(inflater, R.layout.valreria_case_title_layout, parent);
            // bind searches the parent's descendants, so it also sees any views with these ids
            // that the parent held before this call.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static CaseTitleLayoutBinding bind(View rootView) {
        String resourceName;
        // id always holds the id being looked up, so when a lookup returns null the code falls
        // through the nested ifs and the message below names exactly that id. For example, if
        // avatar, back_icon and create_new_cvs are found but img_cover_container is not, id equals
        // R.id.img_cover_container when the chain stops, and main_container and the rest are never
        // searched.
        int id = R.id.avatar;
        TitleAvatarImageView avatar = (TitleAvatarImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.back_icon;
            AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon != null) {
                id = R.id.create_new_cvs;
                ImageView createNewCvs = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (createNewCvs != null) {
                    id = R.id.img_cover_container;
                    ConstraintLayout imgCoverContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (imgCoverContainer != null) {
                        id = R.id.main_container;
                        ConstraintLayout mainContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (mainContainer != null) {
                            id = R.id.main_container_end_barrier;
                            Barrier mainContainerEndBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                            if (mainContainerEndBarrier != null) {
                                id = R.id.share;
                                AppCompatImageView share = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (share != null) {
                                    id = R.id.subtitle;
                                    TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtitle != null) {
                                        id = R.id.title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (title != null) {
                                            return new CaseTitleLayoutBinding(rootView, avatar, backIcon, createNewCvs, imgCoverContainer, mainContainer, mainContainerEndBarrier, share, subtitle, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // exception message.
        resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.root;
    }

}
