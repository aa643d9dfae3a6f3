/*
 * Binds the add-computer guide layout. inflate builds it from
 * R.layout.valreria_fragment_pc_add_computer_guide, and bind finds twenty-one children, all with
 * ids under the pc_add_computer prefix, in a fixed order. Each child is kept as the view type of
 * its field, with no nested binding. The first id not found ends bind with a NullPointerException
 * naming it. Otherwise the constructor stores every view, so callers can use each field without a
 * null check.
 */
package syvinix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.syvinix.impl.R;

import view.ApiProxy;

public final class PcAddComputerGuideBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final LinearLayout cardGroup;

   public final AppCompatImageView closeButton;

   public final TextView completedText;

   public final LinearLayout content;

   public final AppCompatImageView copyIcon;

   public final TextView desc;

   public final LinearLayout dotGroup;

   public final LinearLayout downloadCard;

   public final TextView downloadTitle;

   public final TextView downloadUrl;

   /**
    * Typed as a plain View, so any widget with this id is accepted.
    */
   public final View handle;

   /**
    * A ConstraintLayout child found at pc_add_computer_header. Unlike the header fields of the
    * other bindings here, it is not a header binding.
    */
   public final ConstraintLayout header;

   public final ConstraintLayout illustration;

   public final LinearLayout loginCard;

   public final TextView loginDesc;

   public final TextView loginTitle;

   public final AppCompatImageView pcIcon;

   public final AppCompatImageView phoneIcon;

   public final TextView stepOne;

   public final TextView stepTwo;

   public final TextView title;

   /**
    * The parameters take the views in the order bind finds them. Mixing up two of the same type,
    * such as the many TextViews, compiles but assigns views to the wrong fields.
    */
   private PcAddComputerGuideBinding(ConstraintLayout rootView,
       LinearLayout cardGroup, AppCompatImageView closeButton,
       TextView completedText, LinearLayout content,
       AppCompatImageView copyIcon, TextView desc,
       LinearLayout dotGroup, LinearLayout downloadCard,
       TextView downloadTitle, TextView downloadUrl, View handle,
       ConstraintLayout header, ConstraintLayout illustration,
       LinearLayout loginCard, TextView loginDesc,
       TextView loginTitle, AppCompatImageView pcIcon,
       AppCompatImageView phoneIcon, TextView stepOne,
       TextView stepTwo, TextView title) {
     this.rootView = rootView;
     this.cardGroup = cardGroup;
     this.closeButton = closeButton;
     this.completedText = completedText;
     this.content = content;
     this.copyIcon = copyIcon;
     this.desc = desc;
     this.dotGroup = dotGroup;
     this.downloadCard = downloadCard;
     this.downloadTitle = downloadTitle;
     this.downloadUrl = downloadUrl;
     this.handle = handle;
     this.header = header;
     this.illustration = illustration;
     this.loginCard = loginCard;
     this.loginDesc = loginDesc;
     this.loginTitle = loginTitle;
     this.pcIcon = pcIcon;
     this.phoneIcon = phoneIcon;
     this.stepOne = stepOne;
     this.stepTwo = stepTwo;
     this.title = title;
  }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static PcAddComputerGuideBinding inflate(LayoutInflater inflater,
       ViewGroup root, boolean attachToRoot) {
      // The new root is attached only by the check below, never by the inflater call, so
      // attachToRoot true needs a non-null root.
      android.view.View root_ = ApiProxy.inflateView(inflater, R.layout.valreria_fragment_pc_add_computer_guide, root, false);
      if (attachToRoot) {
         root.addView(root_);
      }
      return PcAddComputerGuideBinding.bind(root_);
   }

   public static PcAddComputerGuideBinding bind(View rootView) {
      // Each required child is looked up in turn; a missing one leaves the block with its id set.
      int id;
      missingId: {
         id = R.ViewIds.pc_add_computer_card_group;
         LinearLayout cardGroup = ViewBindings.findChildViewById(rootView, id);
         if (cardGroup == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_close;
         AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
         if (closeButton == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_completed;
         TextView completedText = ViewBindings.findChildViewById(rootView, id);
         if (completedText == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_content;
         LinearLayout content = ViewBindings.findChildViewById(rootView, id);
         if (content == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_copy_icon;
         AppCompatImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
         if (copyIcon == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_desc;
         TextView desc = ViewBindings.findChildViewById(rootView, id);
         if (desc == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_dot_group;
         LinearLayout dotGroup = ViewBindings.findChildViewById(rootView, id);
         if (dotGroup == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_download_card;
         LinearLayout downloadCard = ViewBindings.findChildViewById(rootView, id);
         if (downloadCard == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_download_title;
         TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
         if (downloadTitle == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_download_url;
         TextView downloadUrl = ViewBindings.findChildViewById(rootView, id);
         if (downloadUrl == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_handle;
         // Looked up as a plain View, so this step fails only when the id is absent, never because
         // of the view's type.
         View handle = ViewBindings.findChildViewById(rootView, id);
         if (handle == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_header;
         ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
         if (header == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_illustration;
         ConstraintLayout illustration = ViewBindings.findChildViewById(rootView, id);
         if (illustration == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_login_card;
         LinearLayout loginCard = ViewBindings.findChildViewById(rootView, id);
         if (loginCard == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_login_desc;
         TextView loginDesc = ViewBindings.findChildViewById(rootView, id);
         if (loginDesc == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_login_title;
         TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
         if (loginTitle == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_pc_icon;
         AppCompatImageView pcIcon = ViewBindings.findChildViewById(rootView, id);
         if (pcIcon == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_phone_icon;
         AppCompatImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
         if (phoneIcon == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_step_one;
         TextView stepOne = ViewBindings.findChildViewById(rootView, id);
         if (stepOne == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_step_two;
         TextView stepTwo = ViewBindings.findChildViewById(rootView, id);
         if (stepTwo == null) {
            break missingId;
         }

         id = R.ViewIds.pc_add_computer_title;
         TextView title = ViewBindings.findChildViewById(rootView, id);
         if (title == null) {
            break missingId;
         }

         // The root must be a ConstraintLayout; any other type throws ClassCastException here,
         // after all twenty-one children were found.
         return new PcAddComputerGuideBinding((ConstraintLayout) rootView, cardGroup, closeButton,
             completedText, content, copyIcon, desc, dotGroup, downloadCard, downloadTitle,
             downloadUrl, handle, header, illustration, loginCard, loginDesc, loginTitle, pcIcon,
             phoneIcon, stepOne, stepTwo, title);
      }
      // For example, if every view up to pc_add_computer_download_url is found but
      // pc_add_computer_handle is absent, the message names pc_add_computer_handle. The remaining
      // ten ids are never checked.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
