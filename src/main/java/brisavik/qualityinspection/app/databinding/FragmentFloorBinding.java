/*
 * Binds the fragment_floor layout, a FrameLayout root holding a RecyclerView and a SearchView, to
 * typed fields. inflate inflates the layout and delegates to bind, which looks up both children in
 * turn and throws an exception naming the id when either is absent.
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

/**
 * A view binding for the fragment_floor.xml
 * layout file. Provides access to the views for the fragment.
 */
public final class FragmentFloorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFloors;

  @NonNull
  public final SearchView searchView;

  private FragmentFloorBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvFloors,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.rvFloors = rvFloors;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root and not parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloorBinding bind(@NonNull View rootView) {
    int id;
    // rvFloors is checked first. If both views are missing, only rvFloors is reported, because the
    // first null breaks out before searchView is looked up.
    missingId: {
      id = R.id.rvFloors;
      RecyclerView rvFloors = ViewBindings.findChildViewById(rootView, id);
      if (rvFloors == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FragmentFloorBinding((FrameLayout) rootView, rvFloors, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
