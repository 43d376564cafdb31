/*
 * Binds the fragment_building layout's list and search view to typed final fields. inflate creates
 * the layout and passes its root to bind, which returns a binding only after both ids are found.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class FragmentBuildingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvBuilding;

  @NonNull
  public final SearchView searchView;

  private FragmentBuildingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvBuilding, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.rvBuilding = rvBuilding;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in place for the error below.
    int id;
    missingId: {
      id = R.id.rvBuilding;
      RecyclerView rvBuilding = ViewBindings.findChildViewById(rootView, id);
      if (rvBuilding == null) {
        break missingId;
      }

      id = R.id.searchView;
      // This layout's search view must be the AppCompat SearchView class, not the platform one, or
      // this assignment throws ClassCastException.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentBuildingBinding((FrameLayout) rootView, rvBuilding, searchView);
    }
    // If the list is missing, id is still R.id.rvBuilding and the search view is never looked up,
    // so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
