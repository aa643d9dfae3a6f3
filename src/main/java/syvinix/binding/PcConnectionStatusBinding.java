/*
 * Wraps a layout whose root is a PcConnectionStatusView and exposes it as both root and
 * statusView, with no child lookups. inflate creates the layout, optionally attaches it, then
 * calls bind, which rejects null and casts the root.
 */
package syvinix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valreria.evdanix.calberia.view.PcConnectionStatusView;
import com.valreria.syvinix.impl.R;
import view.ApiProxy;
import androidx.viewbinding.ViewBinding;

public final class PcConnectionStatusBinding implements ViewBinding {
  @NonNull
  private final PcConnectionStatusView rootView;

  @NonNull
  public final PcConnectionStatusView statusView;

  private PcConnectionStatusBinding(@NonNull PcConnectionStatusView rootView,
      @NonNull PcConnectionStatusView statusView) {
    this.rootView = rootView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public PcConnectionStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static PcConnectionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflate call and attaches with addView instead, so with attachToParent
    // true a null parent throws NullPointerException.
    View root = ApiProxy.inflate(inflater, R.layout.layout_pc_connection_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcConnectionStatusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is any other view class.
    PcConnectionStatusView statusView = (PcConnectionStatusView) rootView;

    return new PcConnectionStatusBinding((PcConnectionStatusView) rootView, statusView);
  }
}
