/*
 * Binds the template child row: a RelativeLayout root holding a CardView and two TextViews for the
 * inspection's name and type. inflate builds the tree and hands it to bind. bind looks the
 * children up in a fixed order, stops at the first one that is absent, and throws with that view's
 * resource name. The header field is the root itself, not a separate child.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class ListItemTemplatesChildBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CardView cvEquipment;

  public final RelativeLayout rlHeader;

  public final TextView txtInspectionName;

  public final TextView txtInspectionType;

  private ListItemTemplatesChildBinding(RelativeLayout rootView, CardView cvEquipment,
      RelativeLayout rlHeader, TextView txtInspectionName, TextView txtInspectionType) {
    this.rootView = rootView;
    this.cvEquipment = cvEquipment;
    this.rlHeader = rlHeader;
    this.txtInspectionName = txtInspectionName;
    this.txtInspectionType = txtInspectionType;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ListItemTemplatesChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemTemplatesChildBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view while still using parent for
    // layout params. The explicit addView then attaches it only on request.
    View root = inflater.inflate(R.layout.list_item_templates_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemTemplatesChildBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
    // For example, if cv_equipment is present but txtInspectionName is not, the message names
    // txtInspectionName.
    missingId: {
      id = R.id.cv_equipment;
      CardView cvEquipment = ViewBindings.findChildViewById(rootView, id);
      if (cvEquipment == null) {
        break missingId;
      }

      // This needs no lookup because it is the root cast to RelativeLayout, so rlHeader and
      // getRoot() are the same object. The cast runs after the cv_equipment check, so a wrong root
      // type with that child missing reports the missing id instead of a ClassCastException.
      RelativeLayout rlHeader = (RelativeLayout) rootView;

      id = R.id.txtInspectionName;
      TextView txtInspectionName = ViewBindings.findChildViewById(rootView, id);
      if (txtInspectionName == null) {
        break missingId;
      }

      id = R.id.txtInspectionType;
      TextView txtInspectionType = ViewBindings.findChildViewById(rootView, id);
      if (txtInspectionType == null) {
        break missingId;
      }

      return new ListItemTemplatesChildBinding((RelativeLayout) rootView, cvEquipment, rlHeader,
          txtInspectionName, txtInspectionType);
    }
    // getResourceName returns a "package:type/entry" string, which becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
