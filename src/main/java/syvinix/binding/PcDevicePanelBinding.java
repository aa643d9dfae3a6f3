/*
 * Binds the PC device panel, which is rooted at a LinearLayout. inflate builds it from
 * R.layout.valreria_fragment_pc_device_panel. bind finds a content ConstraintLayout, a header
 * wrapped in its own binding and a RecyclerView, in that order. A missing child ends bind with a
 * NullPointerException naming its id.
 */
package syvinix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.syvinix.impl.R;

import app.ui.binding2.BottomSheetHeaderBinding;
import view.ApiProxy;

public final class PcDevicePanelBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final ConstraintLayout content;

   /**
    * Holds the header's binding, built from the view found at pc_device_header.
    */
   public final BottomSheetHeaderBinding header;

   public final RecyclerView recycler;

   private PcDevicePanelBinding(LinearLayout rootView, ConstraintLayout content,
       BottomSheetHeaderBinding header, RecyclerView recycler) {
     this.rootView = rootView;
     this.content = content;
     this.header = header;
     this.recycler = recycler;
  }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static PcDevicePanelBinding inflate(LayoutInflater inflater,
       ViewGroup root, boolean attachToRoot) {
      // Attachment is done only by the check below, so attachToRoot true needs a non-null root.
      android.view.View root_ = ApiProxy.inflateView(inflater, R.layout.valreria_fragment_pc_device_panel, root, false);
      if (attachToRoot) {
         root.addView(root_);
      }
      return PcDevicePanelBinding.bind(root_);
   }

   public static PcDevicePanelBinding bind(View rootView) {
      // Each required child is looked up in turn; a missing one leaves the block with its id set.
      int id;
      missingId: {
         id = R.ViewIds.pc_device_content;
         ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
         if (content == null) {
            break missingId;
         }

         id = R.ViewIds.pc_device_header;
         View header = ViewBindings.findChildViewById(rootView, id);
         if (header == null) {
            break missingId;
         }
         BottomSheetHeaderBinding headerBinding = BottomSheetHeaderBinding.bind(header);

         id = R.ViewIds.pc_device_recycler;
         RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
         if (recycler == null) {
            break missingId;
         }

         // The root must be a LinearLayout; a different root throws ClassCastException after all
         // three children were found.
         return new PcDevicePanelBinding((LinearLayout) rootView, content, headerBinding, recycler);
      }
      // For example, if pc_device_content is found but pc_device_header is not, the message names
      // pc_device_header and the recycler is never looked up.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
