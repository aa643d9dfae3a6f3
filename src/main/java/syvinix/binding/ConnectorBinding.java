/*
 * Binds the connector screen layout. inflate builds the tree from
 * R.layout.valreria_fragment_connector and passes its root to bind, which looks up seven children
 * by id in a fixed order. Three of them, the add item, the header and the state view, are wrapped
 * in their own binding types; the rest stay as plain views. If a child is absent, bind stops at it
 * and throws a NullPointerException naming that id, so a returned ConnectorBinding has no null
 * field.
 */
package syvinix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.syvinix.impl.R;

import app.ui.binding2.BottomSheetHeaderBinding;
import view.ApiProxy;

public final class ConnectorBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   /**
    * Binding for the included add-connector row, built from the view found at add_connector_item.
    */
   public final ItemConnectBinding addConnectorItem;

   public final LinearLayout connectorFixedActions;

   public final BottomSheetHeaderBinding connectorHeader;

   public final FrameLayout connectorListContainer;

   /**
    * A child ConstraintLayout found by id, separate from rootView, which is also a
    * ConstraintLayout.
    */
   public final ConstraintLayout connectorSection;

   public final CalbeRiaStateBinding connectorState;

   public final RecyclerView rvConnectors;

   private ConnectorBinding(ConstraintLayout rootView,
       ItemConnectBinding addConnectorItem,
       LinearLayout connectorFixedActions,
       BottomSheetHeaderBinding connectorHeader,
       FrameLayout connectorListContainer,
       ConstraintLayout connectorSection, CalbeRiaStateBinding connectorState,
       RecyclerView rvConnectors) {
     this.rootView = rootView;
     this.addConnectorItem = addConnectorItem;
     this.connectorFixedActions = connectorFixedActions;
     this.connectorHeader = connectorHeader;
     this.connectorListContainer = connectorListContainer;
     this.connectorSection = connectorSection;
     this.connectorState = connectorState;
     this.rvConnectors = rvConnectors;
  }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static ConnectorBinding inflate(LayoutInflater inflater,
       ViewGroup root, boolean attachToRoot) {
      // Attachment is left to the check below rather than to the inflater call, so attachToRoot
      // true needs a non-null root.
      android.view.View root_ = ApiProxy.inflateView(inflater, R.layout.valreria_fragment_connector, root, false);
      if (attachToRoot) {
         root.addView(root_);
      }
      return ConnectorBinding.bind(root_);
   }

   public static ConnectorBinding bind(View rootView) {
      // Each required child is looked up in turn; a missing one leaves the block with its id set.
      int id;
      missingId: {
         id = R.ViewIds.add_connector_item;
         View addConnectorItem = ViewBindings.findChildViewById(rootView, id);
         if (addConnectorItem == null) {
            break missingId;
         }
         // The item binding is created as soon as its view is found, before any later id is
         // checked.
         ItemConnectBinding addConnectorItemBinding = ItemConnectBinding.bind(addConnectorItem);

         id = R.ViewIds.connector_fixed_actions;
         LinearLayout connectorFixedActions = ViewBindings.findChildViewById(rootView, id);
         if (connectorFixedActions == null) {
            break missingId;
         }

         id = R.ViewIds.connector_header;
         View connectorHeader = ViewBindings.findChildViewById(rootView, id);
         if (connectorHeader == null) {
            break missingId;
         }
         // The header binding is built here, between the fixed-actions and list-container lookups,
         // so it exists before those later children are confirmed.
         BottomSheetHeaderBinding headerBinding = BottomSheetHeaderBinding.bind(connectorHeader);

         id = R.ViewIds.connector_list_container;
         FrameLayout connectorListContainer = ViewBindings.findChildViewById(rootView, id);
         if (connectorListContainer == null) {
            break missingId;
         }

         id = R.ViewIds.connector_section;
         ConstraintLayout connectorSection = ViewBindings.findChildViewById(rootView, id);
         if (connectorSection == null) {
            break missingId;
         }

         id = R.ViewIds.connector_state;
         View connectorState = ViewBindings.findChildViewById(rootView, id);
         if (connectorState == null) {
            break missingId;
         }
         // Unlike the plain views, the state include is found as a View and only then wrapped in
         // CalbeRiaStateBinding.
         CalbeRiaStateBinding connectorStateBinding = CalbeRiaStateBinding.bind(connectorState);

         id = R.ViewIds.rv_connectors;
         RecyclerView rvConnectors = ViewBindings.findChildViewById(rootView, id);
         if (rvConnectors == null) {
            break missingId;
         }

         // The root must be a ConstraintLayout for this cast to succeed; any other root type
         // throws ClassCastException after every child was found.
         return new ConnectorBinding((ConstraintLayout) rootView, addConnectorItemBinding,
             connectorFixedActions, headerBinding, connectorListContainer, connectorSection,
             connectorStateBinding, rvConnectors);
      }
      // For example, if connector_state is absent, id was last set there, so the message names
      // connector_state and rv_connectors is never looked up.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
