/*
 * Binds a layout whose root is a single TextView, exposing it both through getRoot() and as text;
 * bind does no id lookups, only a null check and casts.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valreria.evdanix.R;
import util.LayoutInflaterHelper;

public final class PluginHintBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private PluginHintBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = LayoutInflaterHelper.inflate(inflater, R.layout.valreria_layout_view_plugin_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginHintBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, because casting null would not fail and the binding would
    // otherwise hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; text and rootView end up as
    // the same object.
    TextView text = (TextView) rootView;

    return new PluginHintBinding((TextView) rootView, text);
  }
}
