/*
 * Binds the folder list layout. inflate builds it from R.layout.valreria_fragment_folder, and bind
 * looks up a header, a state view and a RecyclerView in that order. The header and state views are
 * wrapped in their own binding types before the list is found. A missing child makes bind throw a
 * NullPointerException naming its id.
 */
package syvinix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.syvinix.impl.R;

import app.ui.binding2.BottomSheetHeaderBinding;
import view.ApiProxy;

public final class FolderBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   /**
    * Holds a header binding, not a ConstraintLayout, wrapping the view found at cl_header.
    */
   public final BottomSheetHeaderBinding clHeader;

   public final CalbeRiaStateBinding folderState;

   public final RecyclerView rvFolders;

   private FolderBinding(ConstraintLayout rootView,
       BottomSheetHeaderBinding clHeader, CalbeRiaStateBinding folderState,
       RecyclerView rvFolders) {
     this.rootView = rootView;
     this.clHeader = clHeader;
     this.folderState = folderState;
     this.rvFolders = rvFolders;
  }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static FolderBinding inflate(LayoutInflater inflater,
       ViewGroup root, boolean attachToRoot) {
      // Attachment happens only in the check below, so attachToRoot true needs a non-null root.
      android.view.View root_ = ApiProxy.inflateView(inflater, R.layout.valreria_fragment_folder, root, false);
      if (attachToRoot) {
         root.addView(root_);
      }
      return FolderBinding.bind(root_);
   }

   public static FolderBinding bind(View rootView) {
      // Each required child is looked up in turn; a missing one leaves the block with its id set.
      int id;
      missingId: {
         id = R.ViewIds.cl_header;
         View clHeader = ViewBindings.findChildViewById(rootView, id);
         if (clHeader == null) {
            break missingId;
         }
         BottomSheetHeaderBinding headerBinding = BottomSheetHeaderBinding.bind(clHeader);

         id = R.ViewIds.folder_state;
         View folderState = ViewBindings.findChildViewById(rootView, id);
         if (folderState == null) {
            break missingId;
         }
         CalbeRiaStateBinding folderStateBinding = CalbeRiaStateBinding.bind(folderState);

         id = R.ViewIds.rv_folders;
         RecyclerView rvFolders = ViewBindings.findChildViewById(rootView, id);
         if (rvFolders == null) {
            break missingId;
         }

         // The root must be a ConstraintLayout or this cast throws ClassCastException.
         return new FolderBinding((ConstraintLayout) rootView, headerBinding, folderStateBinding,
             rvFolders);
      }
      // For example, with the header and state present but rv_folders absent, id was last set to
      // rv_folders, and that name is reported.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
