/*
 * Builds and binds the file export type choice layout: inflate inflates
 * R.layout.valreria_dialog_file_export_type_choose, attaches it to parent only when attachToParent
 * is true, and passes the new root to bind. bind can also wrap a root inflated elsewhere. It looks
 * up each required child by id and returns a holder only when all of them are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valreria.chat.common.R;
import com.valreria.common_ui.view.FileExportTypeItemView;
import com.valreria.common_ui.widget.roundlayout.RoundTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

/**
 * All fields are final and the constructor is private, so each instance comes from bind with every
 * view already checked non-null.
 */
public final class FileExportTypeChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final FileExportTypeItemView pdfType;

  @NonNull
  public final RoundTextView previewFile;

  @NonNull
  public final TextView title;

  @NonNull
  public final FileExportTypeItemView txtType;

  @NonNull
  public final FileExportTypeItemView wordType;

  private FileExportTypeChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cancel, @NonNull FileExportTypeItemView pdfType,
      @NonNull RoundTextView previewFile, @NonNull TextView title,
      @NonNull FileExportTypeItemView txtType, @NonNull FileExportTypeItemView wordType) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.pdfType = pdfType;
    this.previewFile = previewFile;
    this.title = title;
    this.txtType = txtType;
    this.wordType = wordType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileExportTypeChooseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // Lookups run in field order, so when both cancel and title are absent the message names
    // cancel.
    missingId: {
      id = R.id.cancel;
      AppCompatImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.pdfType;
      FileExportTypeItemView pdfType = ViewBindings.findChildViewById(rootView, id);
      if (pdfType == null) {
        break missingId;
      }

      id = R.id.previewFile;
      RoundTextView previewFile = ViewBindings.findChildViewById(rootView, id);
      if (previewFile == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtType;
      FileExportTypeItemView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.wordType;
      FileExportTypeItemView wordType = ViewBindings.findChildViewById(rootView, id);
      if (wordType == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child is found, so a root of another type
      // fails here with a ClassCastException instead of the missing-id message.
      return new FileExportTypeChooseBinding((ConstraintLayout) rootView, cancel, pdfType,
          previewFile, title, txtType, wordType);
    }
    // getResourceName returns the package:type/entry form, so a missing pdfType gives a message
    // ending in id/pdfType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FileExportTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The helper is always passed false, so the addView below is this method's only attach step,
    // and bind runs on the new root rather than on parent.
    View root = ApiProxy.inflateView(inflater, R.layout.valreria_dialog_file_export_type_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
