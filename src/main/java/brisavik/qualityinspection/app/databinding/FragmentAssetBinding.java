/*
 * Ties the views of the fragment_asset layout to typed fields. inflate builds the layout and hands
 * its root to bind, which looks up the list, the scan_room button and the search view by id. bind
 * creates the binding only when all three are found, and the private constructor stores them once
 * in final fields.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class FragmentAssetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAsset;

  @NonNull
  public final ImageButton scanRoom;

  @NonNull
  public final SearchView searchView;

  private FragmentAssetBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvAsset,
      @NonNull ImageButton scanRoom, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.rvAsset = rvAsset;
    this.scanRoom = scanRoom;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while the attaching happens below; parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in place for the error below.
    int id;
    missingId: {
      id = R.id.rvAsset;
      // The lookup's generic return is assigned to the platform android.widget.SearchView type
      // family here and below, so the layout's views must match these classes or the assignment
      // throws ClassCastException.
      RecyclerView rvAsset = ViewBindings.findChildViewById(rootView, id);
      if (rvAsset == null) {
        break missingId;
      }

      id = R.id.scan_room;
      ImageButton scanRoom = ViewBindings.findChildViewById(rootView, id);
      if (scanRoom == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAssetBinding((FrameLayout) rootView, rvAsset, scanRoom, searchView);
    }
    // For example, if rvAsset is found but scan_room is not, id still holds R.id.scan_room and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
