/*
 * Binds the fragment_room layout's two image buttons, list and appcompat SearchView under a
 * FrameLayout root. The inflate overloads feed bind, which finds the four views by id in order and
 * builds the binding from them. If a view is missing, bind instead throws a NullPointerException
 * naming the first one it cannot find.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class FragmentRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton addRoom;

  @NonNull
  public final RecyclerView rvRooms;

  @NonNull
  public final ImageButton scanRoom;

  @NonNull
  public final SearchView searchView;

  /**
   * Private; reached only from bind after all four views were found.
   */
  private FragmentRoomBinding(@NonNull FrameLayout rootView, @NonNull ImageButton addRoom,
      @NonNull RecyclerView rvRooms, @NonNull ImageButton scanRoom,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.addRoom = addRoom;
    this.rvRooms = rvRooms;
    this.scanRoom = scanRoom;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent at most supplies layout params and the attaching is done
    // below.
    View root = inflater.inflate(R.layout.fragment_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Field and id names differ: addRoom is looked up as add_room, and a missing one is reported
      // under add_room.
      id = R.id.add_room;
      ImageButton addRoom = ViewBindings.findChildViewById(rootView, id);
      if (addRoom == null) {
        break missingId;
      }

      id = R.id.rvRooms;
      RecyclerView rvRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvRooms == null) {
        break missingId;
      }

      // Likewise scanRoom is found through scan_room; if it is absent, searchView is never
      // searched.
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

      // The FrameLayout cast runs after the lookups, so a different root type throws
      // ClassCastException here.
      return new FragmentRoomBinding((FrameLayout) rootView, addRoom, rvRooms, scanRoom,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
