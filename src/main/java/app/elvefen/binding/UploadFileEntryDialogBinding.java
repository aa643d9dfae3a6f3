/*
 * Binds a dialog layout with a close icon, a title, a format tip, two guidelines and two entry
 * blocks, local_file and wx_file, each with its own icon. inflate builds the tree, attaches it
 * only on request, and passes the root to bind. bind checks ten ids in a fixed order and takes the
 * root itself as container. Binding stops with a NullPointerException naming the first id not
 * found, or with a ClassCastException if a view has the wrong class.
 */
package app.elvefen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.android.lark.elvefen.R;
import com.ss.android.lark.myai.view.LineHeightTextView;
import view.ApiProxy;

public final class UploadFileEntryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView closeUploadDialog;

  /**
   * Set from the root view itself, not by lookup, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Both guidelines, guideline and local_guideline, are required views, so bind fails if the
   * layout lacks either one.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivLocalIcon;

  @NonNull
  public final AppCompatImageView ivWxIcon;

  @NonNull
  public final ConstraintLayout localFile;

  @NonNull
  public final Guideline localGuideline;

  @NonNull
  public final LineHeightTextView tipsSupportFormat;

  @NonNull
  public final AppCompatTextView titleUploadFile;

  @NonNull
  public final LineHeightTextView tvWxTitle;

  @NonNull
  public final ConstraintLayout wxFile;

  private UploadFileEntryDialogBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView closeUploadDialog, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivLocalIcon,
      @NonNull AppCompatImageView ivWxIcon, @NonNull ConstraintLayout localFile,
      @NonNull Guideline localGuideline, @NonNull LineHeightTextView tipsSupportFormat,
      @NonNull AppCompatTextView titleUploadFile, @NonNull LineHeightTextView tvWxTitle,
      @NonNull ConstraintLayout wxFile) {
    this.root = root;
    this.closeUploadDialog = closeUploadDialog;
    this.container = container;
    this.guideline = guideline;
    this.ivLocalIcon = ivLocalIcon;
    this.ivWxIcon = ivWxIcon;
    this.localFile = localFile;
    this.localGuideline = localGuideline;
    this.tipsSupportFormat = tipsSupportFormat;
    this.titleUploadFile = titleUploadFile;
    this.tvWxTitle = tvWxTitle;
    this.wxFile = wxFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UploadFileEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, addView needs a non-null parent.
    View root = ApiProxy.inflateView(inflater, R.layout.knowledge_ai_dialog_upload_file_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: close_upload_dialog, guideline, iv_local_icon, iv_wx_icon,
   * local_file, local_guideline, tips_support_format, title_upload_file, tv_wx_title, wx_file.
   */
  @NonNull
  public static UploadFileEntryDialogBinding bind(@NonNull View rootView) {
    // Tracks the id of the latest lookup, so the throw names the first view that was absent.
    // Example: with everything up to local_file present but local_guideline missing, id equals
    // R.id.local_guideline at the throw.
    int id;
    id = R.id.close_upload_dialog;
    AppCompatImageView closeUploadDialog = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (closeUploadDialog != null) {
      // The cast runs right after close_upload_dialog is found and before guideline is looked up.
      // A root that is not a ConstraintLayout but does contain the close icon fails here with
      // ClassCastException. A root missing close_upload_dialog reaches the missing-view exception
      // first.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline != null) {
        id = R.id.iv_local_icon;
        AppCompatImageView ivLocalIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivLocalIcon != null) {
          id = R.id.iv_wx_icon;
          AppCompatImageView ivWxIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivWxIcon != null) {
            id = R.id.local_file;
            ConstraintLayout localFile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (localFile != null) {
              id = R.id.local_guideline;
              Guideline localGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
              if (localGuideline != null) {
                id = R.id.tips_support_format;
                LineHeightTextView tipsSupportFormat = (LineHeightTextView) ViewBindings.findChildViewById(rootView, id);
                if (tipsSupportFormat != null) {
                  id = R.id.title_upload_file;
                  AppCompatTextView titleUploadFile = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                  if (titleUploadFile != null) {
                    id = R.id.tv_wx_title;
                    LineHeightTextView tvWxTitle = (LineHeightTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvWxTitle != null) {
                      id = R.id.wx_file;
                      ConstraintLayout wxFile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                      if (wxFile != null) {
                        // Reached only when all ten lookups succeed. rootView is passed as root,
                        // and container refers to the same view.
                        return new UploadFileEntryDialogBinding((ConstraintLayout) rootView, closeUploadDialog, container, guideline, ivLocalIcon, ivWxIcon, localFile, localGuideline, tipsSupportFormat, titleUploadFile, tvWxTitle, wxFile);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Builds the message from the missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
