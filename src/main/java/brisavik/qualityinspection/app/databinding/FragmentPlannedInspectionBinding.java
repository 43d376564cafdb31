/*
 * Binds the fragment_planned_inspection layout: three buttons, an expandable list, a linear layout
 * and a text view under a ConstraintLayout root. Both inflate paths end in bind, which looks up
 * the six views by id one after another and constructs the binding from them. A view that cannot
 * be found ends bind with a NullPointerException naming its resource, so callers never receive a
 * binding with a null field.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import brisavik.qualityinspection.app.R;

public final class FragmentPlannedInspectionBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot; the views below all come from under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPastInsp;

  @NonNull
  public final MaterialButton btnSubmittedInspections;

  @NonNull
  public final MaterialButton btnTodayInsp;

  @NonNull
  public final ExpandableListView elScheduleInspections;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private; bind calls it only after all six lookups succeed.
   */
  private FragmentPlannedInspectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPastInsp, @NonNull MaterialButton btnSubmittedInspections,
      @NonNull MaterialButton btnTodayInsp,
      @NonNull ExpandableListView elScheduleInspections, @NonNull LinearLayout llButton,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnPastInsp = btnPastInsp;
    this.btnSubmittedInspections = btnSubmittedInspections;
    this.btnTodayInsp = btnTodayInsp;
    this.elScheduleInspections = elScheduleInspections;
    this.llButton = llButton;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlannedInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlannedInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only shapes the root's layout params, and attaching is
    // the next step's job.
    View root = inflater.inflate(R.layout.fragment_planned_inspection, parent, false);
    if (attachToParent) {
      // Runs before bind, so the root stays in parent even when bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlannedInspectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the code after this block, where id is the id of that lookup.
    missingId: {
      id = R.id.btnPastInsp;
      MaterialButton btnPastInsp = ViewBindings.findChildViewById(rootView, id);
      if (btnPastInsp == null) {
        break missingId;
      }

      id = R.id.btnSubmittedInspections;
      MaterialButton btnSubmittedInspections = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmittedInspections == null) {
        break missingId;
      }

      id = R.id.btnTodayInsp;
      MaterialButton btnTodayInsp = ViewBindings.findChildViewById(rootView, id);
      if (btnTodayInsp == null) {
        break missingId;
      }

      id = R.id.elScheduleInspections;
      ExpandableListView elScheduleInspections = ViewBindings.findChildViewById(rootView, id);
      if (elScheduleInspections == null) {
        break missingId;
      }

      // This view's resource id is ll_button, so a missing view here is reported under that name,
      // not llButton.
      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Casting after the lookups means a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-view message.
      return new FragmentPlannedInspectionBinding((ConstraintLayout) rootView, btnPastInsp,
          btnSubmittedInspections, btnTodayInsp, elScheduleInspections, llButton, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
