/*
 * Binds the create-project panel, whose root is a LinearLayout. inflate builds the tree from
 * R.layout.valreria_syvinix_fragment_create_project_panel and passes it to bind, which collects
 * fourteen children by id. No child is wrapped in a nested binding; each is kept as the view type
 * its field declares. The lookups run in a fixed order, and the first missing one ends bind with a
 * NullPointerException naming that id. Otherwise every field is set and final.
 */
package syvinix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.syvinix.impl.R;

import view.ApiProxy;

public final class CreateProjectPanelBinding implements ViewBinding {
   /**
    * Typed LinearLayout, so getRoot returns the panel's root without a cast by callers, and bind's
    * cast rejects any other root type.
    */
   private final LinearLayout rootView;

   public final ConstraintLayout clFolderRow;

   public final ConstraintLayout clHeader;

   public final ConstraintLayout clNameInput;

   /**
    * The panel's single EditText. It is found like the other views, and nothing here reads or
    * changes its text.
    */
   public final EditText etProjectName;

   public final AppCompatImageView ivAddFolder;

   public final AppCompatImageView ivClose;

   public final AppCompatImageView ivFolderArrow;

   public final AppCompatImageView ivFolderLeading;

   public final AppCompatImageView ivNameLeading;

   /**
    * A LinearLayout found among the children, separate from the LinearLayout root.
    */
   public final LinearLayout llLocalResource;

   public final TextView tvCreateAction;

   public final TextView tvFolderName;

   public final TextView tvLocalResourceLabel;

   public final TextView tvPanelTitle;

   private CreateProjectPanelBinding(LinearLayout rootView, ConstraintLayout clFolderRow,
         ConstraintLayout clHeader, ConstraintLayout clNameInput,
         EditText etProjectName, AppCompatImageView ivAddFolder,
         AppCompatImageView ivClose, AppCompatImageView ivFolderArrow,
         AppCompatImageView ivFolderLeading, AppCompatImageView ivNameLeading,
         LinearLayout llLocalResource, TextView tvCreateAction,
         TextView tvFolderName, TextView tvLocalResourceLabel,
         TextView tvPanelTitle) {
     this.rootView = rootView;
     this.clFolderRow = clFolderRow;
     this.clHeader = clHeader;
     this.clNameInput = clNameInput;
     this.etProjectName = etProjectName;
     this.ivAddFolder = ivAddFolder;
     this.ivClose = ivClose;
     this.ivFolderArrow = ivFolderArrow;
     this.ivFolderLeading = ivFolderLeading;
     this.ivNameLeading = ivNameLeading;
     this.llLocalResource = llLocalResource;
     this.tvCreateAction = tvCreateAction;
     this.tvFolderName = tvFolderName;
     this.tvLocalResourceLabel = tvLocalResourceLabel;
     this.tvPanelTitle = tvPanelTitle;
  }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static CreateProjectPanelBinding inflate(LayoutInflater inflater,
       ViewGroup root, boolean attachToRoot) {
      // The inflater call never attaches. The new root is added to root only by the check below,
      // which needs root to be non-null when attachToRoot is true.
      android.view.View root_ = ApiProxy.inflateView(inflater, R.layout.valreria_syvinix_fragment_create_project_panel, root, false);
      if (attachToRoot) {
         root.addView(root_);
      }
      return CreateProjectPanelBinding.bind(root_);
   }

   public static CreateProjectPanelBinding bind(View rootView) {
      // Each required child is looked up in turn; a missing one leaves the block with its id set.
      int id;
      missingId: {
         id = R.ViewIds.cl_folder_row;
         ConstraintLayout clFolderRow = ViewBindings.findChildViewById(rootView, id);
         if (clFolderRow == null) {
            break missingId;
         }

         id = R.ViewIds.cl_header;
         ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
         if (clHeader == null) {
            break missingId;
         }

         id = R.ViewIds.cl_name_input;
         ConstraintLayout clNameInput = ViewBindings.findChildViewById(rootView, id);
         if (clNameInput == null) {
            break missingId;
         }

         id = R.ViewIds.et_project_name;
         // findChildViewById is generic, so the result takes this variable's type. A view with
         // this id that is not an EditText fails with ClassCastException instead of returning
         // null.
         EditText etProjectName = ViewBindings.findChildViewById(rootView, id);
         if (etProjectName == null) {
            break missingId;
         }

         id = R.ViewIds.iv_add_folder;
         // The image views from here to iv_name_leading use five distinct ids. Each is checked on
         // its own, so one missing icon stops bind even if the others are present.
         AppCompatImageView ivAddFolder = ViewBindings.findChildViewById(rootView, id);
         if (ivAddFolder == null) {
            break missingId;
         }

         id = R.ViewIds.iv_close;
         AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
         if (ivClose == null) {
            break missingId;
         }

         id = R.ViewIds.iv_folder_arrow;
         AppCompatImageView ivFolderArrow = ViewBindings.findChildViewById(rootView, id);
         if (ivFolderArrow == null) {
            break missingId;
         }

         id = R.ViewIds.iv_folder_leading;
         AppCompatImageView ivFolderLeading = ViewBindings.findChildViewById(rootView, id);
         if (ivFolderLeading == null) {
            break missingId;
         }

         id = R.ViewIds.iv_name_leading;
         AppCompatImageView ivNameLeading = ViewBindings.findChildViewById(rootView, id);
         if (ivNameLeading == null) {
            break missingId;
         }

         id = R.ViewIds.ll_local_resource;
         LinearLayout llLocalResource = ViewBindings.findChildViewById(rootView, id);
         if (llLocalResource == null) {
            break missingId;
         }

         id = R.ViewIds.tv_create_action;
         TextView tvCreateAction = ViewBindings.findChildViewById(rootView, id);
         if (tvCreateAction == null) {
            break missingId;
         }

         id = R.ViewIds.tv_folder_name;
         TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
         if (tvFolderName == null) {
            break missingId;
         }

         id = R.ViewIds.tv_local_resource_label;
         TextView tvLocalResourceLabel = ViewBindings.findChildViewById(rootView, id);
         if (tvLocalResourceLabel == null) {
            break missingId;
         }

         id = R.ViewIds.tv_panel_title;
         TextView tvPanelTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvPanelTitle == null) {
            break missingId;
         }

         // The constructor arguments follow the lookup order. Swapping two of the same type, such
         // as the TextViews, would still compile but put views in the wrong fields.
         return new CreateProjectPanelBinding((LinearLayout) rootView, clFolderRow, clHeader,
             clNameInput, etProjectName, ivAddFolder, ivClose, ivFolderArrow, ivFolderLeading,
             ivNameLeading, llLocalResource, tvCreateAction, tvFolderName, tvLocalResourceLabel,
             tvPanelTitle);
      }
      // For example, if cl_folder_row is found but cl_header is missing, id was last set to
      // cl_header. The message names cl_header, and the other twelve ids are never looked up.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
