/*
 * Binds the template layout, a ConstraintLayout root, to an ExpandableListView, a filter
 * LinearLayout, a ProgressBar, a Spinner and the txtNoData TextView. bind finds each child by id
 * in that order and hands them to the private constructor. Both inflate overloads funnel into
 * bind, so any instance has all five fields set.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class FragmentTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableListView elTemplates;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final Spinner spServiceFilter;

  @NonNull
  public final TextView txtNoData;

  private FragmentTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableListView elTemplates, @NonNull LinearLayout llFilter,
      @NonNull ProgressBar pbLoader, @NonNull Spinner spServiceFilter, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.elTemplates = elTemplates;
    this.llFilter = llFilter;
    this.pbLoader = pbLoader;
    this.spServiceFilter = spServiceFilter;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_template, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first child that cannot be found breaks out here, and id names it for the exception
    // after the block.
    missingId: {
      id = R.id.elTemplates;
      ExpandableListView elTemplates = ViewBindings.findChildViewById(rootView, id);
      if (elTemplates == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      // R.id.pbLoader is also looked up by the synchronisation binding; the search is confined to
      // this rootView, so the two layouts do not interfere.
      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.spServiceFilter;
      Spinner spServiceFilter = ViewBindings.findChildViewById(rootView, id);
      if (spServiceFilter == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException.
      return new FragmentTemplateBinding((ConstraintLayout) rootView, elTemplates, llFilter,
          pbLoader, spServiceFilter, txtNoData);
    }
    // For a missing txtNoData the message ends in ":id/txtNoData", since getResourceName returns
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
