/*
 * Binds the sub-contractor layout, a FrameLayout root holding a RecyclerView and a SearchView;
 * both inflate overloads call bind, which is the only caller of the private constructor.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class FragmentSubContractorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSubContractor;

  @NonNull
  public final SearchView searchView;

  private FragmentSubContractorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSubContractor, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.rvSubContractor = rvSubContractor;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubContractorBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means layout attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubContractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_sub_contractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubContractorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // rvSubContractor is checked first, so if both children are missing only its name appears in
    // the exception message.
    missingId: {
      id = R.id.rvSubContractor;
      RecyclerView rvSubContractor = ViewBindings.findChildViewById(rootView, id);
      if (rvSubContractor == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children were
      // found.
      return new FragmentSubContractorBinding((FrameLayout) rootView, rvSubContractor, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
