/*
 * Gives typed access to a search result card: a nested author binding, a cover image, a player
 * icon, two ShapeConstraintLayouts and a title. inflate passes the layout and the parent to
 * ApiProxy.inflateIntoParent and then binds the parent, so the parent is the root. bind first
 * finds the author container and hands it to AuthorLikeBinding.bind, then checks the remaining ids
 * in order. It throws, naming the first id it cannot find.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.chat.common.R;
import com.valreria.common_ui.venus.ShapeConstraintLayout;
import view.ApiProxy;

public final class SearchAltaNixCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds the nested binding built from the author_info_container view, not the view itself. Reach
   * that area's children through this object.
   */
  @NonNull
  public final AuthorLikeBinding authorInfo;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final ImageView playerIcon;

  @NonNull
  public final ShapeConstraintLayout shadow;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final AppCompatTextView title;

  private SearchAltaNixCardBinding(@NonNull View rootView, @NonNull AuthorLikeBinding authorInfo,
      @NonNull SimpleDraweeView cover, @NonNull ImageView playerIcon,
      @NonNull ShapeConstraintLayout shadow, @NonNull ShapeConstraintLayout shapeLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.authorInfo = authorInfo;
    this.cover = cover;
    this.playerIcon = playerIcon;
    this.shadow = shadow;
    this.shapeLayout = shapeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAltaNixCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    ApiProxy.inflateIntoParent(inflater, R.layout.valreria_item_search_mixed_media_card, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchAltaNixCardBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.ResourceIds.author_info_container;
      // Fetched as a plain View because it is only passed on to AuthorLikeBinding.bind, which does
      // its own lookups beneath it.
      View authorInfo = ViewBindings.findChildViewById(rootView, id);
      if (authorInfo == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found, before cover and the other ids.
      // Anything it throws leaves this method here, so the card's later ids are not checked.
      AuthorLikeBinding binding_authorInfo = AuthorLikeBinding.bind(authorInfo);

      id = R.ResourceIds.cover;
      SimpleDraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.ResourceIds.player_icon;
      ImageView playerIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerIcon == null) {
        break missingId;
      }

      // shadow and shapeLayout share the ShapeConstraintLayout type and are distinguished only by
      // their ids, shadow and shape_layout.
      id = R.ResourceIds.shadow;
      ShapeConstraintLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.ResourceIds.shape_layout;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.ResourceIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any root type is accepted, and getRoot
      // returns the parent when the binding came from inflate.
      return new SearchAltaNixCardBinding(rootView, binding_authorInfo, cover, playerIcon,
          shadow, shapeLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
