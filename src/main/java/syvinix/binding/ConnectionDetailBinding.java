/*
 * Binds the connection-detail layout. inflate builds the view tree from
 * R.layout.valreria_fragment_connection_detail and hands its root to bind. bind finds each
 * required child by id and wraps the header and the two include views in their own binding
 * classes. It stores every view in final public fields. A caller that already has the view tree
 * can run bind alone. A missing child stops the lookup, and bind throws a NullPointerException
 * naming the first id not found, so a returned binding has every field set.
 */
package syvinix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.common_ui.widget.roundlayout.RoundFrameLayout;
import com.valreria.syvinix.impl.R;

import app.ui.binding2.BottomSheetHeaderBinding;
import view.ApiProxy;

public final class ConnectionDetailBinding implements ViewBinding {
   /**
    * The root of the bound tree. bind casts the given view to ConstraintLayout, and getRoot
    * returns that same object.
    */
   private final ConstraintLayout rootView;

   public final TextView btnCopy;

   public final RoundFrameLayout folderCard;

   public final RoundFrameLayout pcCard;

   /**
    * Holds a binding for the included header rather than the raw view, so callers reach the
    * header's children through that binding's own fields.
    */
   public final BottomSheetHeaderBinding header;

   /**
    * folderInclude and pcInclude are two bindings of the same item type, one for each card, built
    * from the include_folder and include_pc views.
    */
   public final DeviceAuthorizingItemBinding folderInclude;

   public final DeviceAuthorizingItemBinding pcInclude;

   public final TextView tvFolderTitle;

   public final TextView tvPcTitle;

   private ConnectionDetailBinding(ConstraintLayout rootView, TextView btnCopy,
       RoundFrameLayout folderCard, RoundFrameLayout pcCard,
       BottomSheetHeaderBinding header, DeviceAuthorizingItemBinding folderInclude,
       DeviceAuthorizingItemBinding pcInclude, TextView tvFolderTitle,
       TextView tvPcTitle) {
     this.rootView = rootView;
     this.btnCopy = btnCopy;
     this.folderCard = folderCard;
     this.pcCard = pcCard;
     this.header = header;
     this.folderInclude = folderInclude;
     this.pcInclude = pcInclude;
     this.tvFolderTitle = tvFolderTitle;
     this.tvPcTitle = tvPcTitle;
  }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * The inflater call is given false for attaching, so the new root is added only by the check
    * below. With attachToRoot true, root must not be null or addView fails.
    */
   public static ConnectionDetailBinding inflate(LayoutInflater inflater,
       ViewGroup root, boolean attachToRoot) {
      android.view.View root_ = ApiProxy.inflateView(inflater, R.layout.valreria_fragment_connection_detail, root, false);
      if (attachToRoot) {
         root.addView(root_);
      }
      // bind runs on the fresh root whether or not it was attached, so a layout that lacks a
      // required child fails here.
      return ConnectionDetailBinding.bind(root_);
   }

   public static ConnectionDetailBinding bind(View rootView) {
      // Each required child is looked up in turn; a missing one leaves the block with its id set.
      int id;
      missingId: {
         id = R.ViewIds.btn_copy;
         TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
         if (btnCopy == null) {
            break missingId;
         }

         id = R.ViewIds.cl_folder_card;
         RoundFrameLayout folderCard = ViewBindings.findChildViewById(rootView, id);
         if (folderCard == null) {
            break missingId;
         }

         id = R.ViewIds.cl_pc_card;
         RoundFrameLayout pcCard = ViewBindings.findChildViewById(rootView, id);
         if (pcCard == null) {
            break missingId;
         }

         id = R.ViewIds.header;
         View header = ViewBindings.findChildViewById(rootView, id);
         if (header == null) {
            break missingId;
         }
         BottomSheetHeaderBinding headerBinding = BottomSheetHeaderBinding.bind(header);

         id = R.ViewIds.include_folder;
         View folderInclude = ViewBindings.findChildViewById(rootView, id);
         if (folderInclude == null) {
            break missingId;
         }
         DeviceAuthorizingItemBinding folderIncludeBinding = DeviceAuthorizingItemBinding.bind(folderInclude);

         id = R.ViewIds.include_pc;
         View pcInclude = ViewBindings.findChildViewById(rootView, id);
         if (pcInclude == null) {
            break missingId;
         }
         DeviceAuthorizingItemBinding pcIncludeBinding = DeviceAuthorizingItemBinding.bind(pcInclude);

         id = R.ViewIds.tv_folder_title;
         TextView tvFolderTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvFolderTitle == null) {
            break missingId;
         }

         id = R.ViewIds.tv_pc_title;
         TextView tvPcTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvPcTitle == null) {
            break missingId;
         }

         // The cast needs the root to be a ConstraintLayout. Any other root type throws
         // ClassCastException even when every child was found.
         return new ConnectionDetailBinding((ConstraintLayout) rootView, btnCopy, folderCard, pcCard,
             headerBinding, folderIncludeBinding, pcIncludeBinding, tvFolderTitle, tvPcTitle);
      }
      // Reached only through a break, so id holds the first failed lookup in the order above. For
      // example, if btn_copy is found but cl_folder_card is not, the message names cl_folder_card
      // and the later ids are never checked.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
