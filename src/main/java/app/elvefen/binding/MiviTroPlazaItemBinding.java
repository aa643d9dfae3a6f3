/*
 * Binds a list item layout with a header title and an icon, either by inflating
 * item_tree_wiki_space_plaza or by wrapping an existing tree through bind. bind throws a
 * NullPointerException naming the first required child it cannot find.
 */
package app.elvefen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.android.lark.elvefen.R;
import com.ss.android.lark.myai.view.LineHeightTextView;
import view.ApiProxy;

public final class MiviTroPlazaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LineHeightTextView rootHeaderTitle;

  /**
   * Filled from R.id.wiki_space_plaza_icon. The field name differs from the id, so searching the
   * layout for the field name will not find the view.
   */
  @NonNull
  public final AppCompatImageView miviTroPlazaIcon;

  private MiviTroPlazaItemBinding(@NonNull LinearLayout root,
      @NonNull LineHeightTextView rootHeaderTitle, @NonNull AppCompatImageView miviTroPlazaIcon) {
    this.root = root;
    this.rootHeaderTitle = rootHeaderTitle;
    this.miviTroPlazaIcon = miviTroPlazaIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MiviTroPlazaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, addView adds the root to the
    // parent, which must then be non-null.
    View root = ApiProxy.inflateView(inflater, R.layout.item_tree_wiki_space_plaza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * root_header_title is checked first, so if both children are absent the message names
   * root_header_title.
   */
  @NonNull
  public static MiviTroPlazaItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.root_header_title;
    LineHeightTextView rootHeaderTitle = (LineHeightTextView) ViewBindings.findChildViewById(rootView, id);
    if (rootHeaderTitle != null) {
      id = R.id.wiki_space_plaza_icon;
      AppCompatImageView miviTroPlazaIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (miviTroPlazaIcon != null) {
        // Only after both lookups succeed is the root cast to LinearLayout. A root of another type
        // throws ClassCastException here.
        return new MiviTroPlazaItemBinding((LinearLayout) rootView, rootHeaderTitle, miviTroPlazaIcon);
      }
    }
    // Reports the last id tried by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
