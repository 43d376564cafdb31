/*
 * Binds the inspection-template top sheet: a LinearLayout root holding a RecyclerView and a title
 * TextView. The llTopSheet field is the root itself rather than a looked-up child. bind checks the
 * RecyclerView before the title. It throws with the first missing id's resource name, and only
 * then builds the binding with the root passed twice.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class TopSheetInspectionTemplateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llTopSheet;

  public final RecyclerView rvInspTemplates;

  public final TextView txtTitle;

  private TopSheetInspectionTemplateBinding(LinearLayout rootView, LinearLayout llTopSheet,
      RecyclerView rvInspTemplates, TextView txtTitle) {
    this.rootView = rootView;
    this.llTopSheet = llTopSheet;
    this.rvInspTemplates = rvInspTemplates;
    this.txtTitle = txtTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TopSheetInspectionTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TopSheetInspectionTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so parent only provides layout params. The view is attached below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.top_sheet_inspection_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TopSheetInspectionTemplateBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException before any missing id could be reported.
      LinearLayout llTopSheet = (LinearLayout) rootView;

      id = R.id.rvInspTemplates;
      // Both ids are searched for among the root's descendants. If rvInspTemplates and txtTitle
      // are both absent, only rvInspTemplates is named, since it is checked first.
      RecyclerView rvInspTemplates = ViewBindings.findChildViewById(rootView, id);
      if (rvInspTemplates == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // llTopSheet and the first argument are the same view, so the llTopSheet field and getRoot()
      // return one object.
      return new TopSheetInspectionTemplateBinding((LinearLayout) rootView, llTopSheet,
          rvInspTemplates, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
