/*
 * Binds the six views of the fragment_open_inspection layout, two buttons, a progress bar, two
 * lists and a text view, beneath a ConstraintLayout root. Inflating goes through bind, which finds
 * each view by id and passes the set to the private constructor. The first view not found makes
 * bind throw a NullPointerException with that view's resource name instead of returning.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import brisavik.qualityinspection.app.R;

public final class FragmentOpenInspectionBinding implements ViewBinding {
  /**
   * Root of the bound tree; the six public fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOpenInspection;

  @NonNull
  public final MaterialButton btnSubmitInspection;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RecyclerView rvOpenInspections;

  @NonNull
  public final RecyclerView rvSubmitInspections;

  @NonNull
  public final TextView txtNoData;

  /**
   * Reached only from bind, once all six lookups returned a view.
   */
  private FragmentOpenInspectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOpenInspection, @NonNull MaterialButton btnSubmitInspection,
      @NonNull ProgressBar pbLoader, @NonNull RecyclerView rvOpenInspections,
      @NonNull RecyclerView rvSubmitInspections, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnOpenInspection = btnOpenInspection;
    this.btnSubmitInspection = btnSubmitInspection;
    this.pbLoader = pbLoader;
    this.rvOpenInspections = rvOpenInspections;
    this.rvSubmitInspections = rvSubmitInspections;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root pick up parent's layout params without
    // being added yet.
    View root = inflater.inflate(R.layout.fragment_open_inspection, parent, false);
    if (attachToParent) {
      // Added before bind runs, so a failing bind leaves the root attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenInspectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return and lands on the throw, where id names the lookup that failed.
    missingId: {
      // Lookups follow field order; if btnSubmitInspection is missing, the later four are never
      // searched and the message names btnSubmitInspection.
      id = R.id.btnOpenInspection;
      MaterialButton btnOpenInspection = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenInspection == null) {
        break missingId;
      }

      id = R.id.btnSubmitInspection;
      MaterialButton btnSubmitInspection = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitInspection == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rvOpenInspections;
      RecyclerView rvOpenInspections = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenInspections == null) {
        break missingId;
      }

      id = R.id.rvSubmitInspections;
      RecyclerView rvSubmitInspections = ViewBindings.findChildViewById(rootView, id);
      if (rvSubmitInspections == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root of another type throws
      // ClassCastException here.
      return new FragmentOpenInspectionBinding((ConstraintLayout) rootView, btnOpenInspection,
          btnSubmitInspection, pbLoader, rvOpenInspections, rvSubmitInspections, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
