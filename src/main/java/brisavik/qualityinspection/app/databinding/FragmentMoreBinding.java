/*
 * Gives typed access to the thirteen views of the fragment_more layout: four images, five relative
 * layouts and four text views under a FrameLayout root. The inflate overloads create the view tree
 * and pass its root to bind. bind searches for each child by id, in the order the fields are
 * declared, and builds the binding through the private constructor. Any view not found aborts bind
 * with a NullPointerException that names the missing resource, so bind never returns a partly
 * filled binding.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to FrameLayout; getRoot is its only accessor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAsset;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivRoom;

  @NonNull
  public final ImageView ivSyncInventory;

  @NonNull
  public final RelativeLayout rlAsset;

  @NonNull
  public final RelativeLayout rlInventory;

  @NonNull
  public final RelativeLayout rlReset;

  @NonNull
  public final RelativeLayout rlRoom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvInventorySync;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRoom;

  /**
   * Only bind constructs this, after every lookup returned a view, so no field here is null.
   */
  private FragmentMoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAsset,
      @NonNull ImageView ivReset, @NonNull ImageView ivRoom, @NonNull ImageView ivSyncInventory,
      @NonNull RelativeLayout rlAsset, @NonNull RelativeLayout rlInventory,
      @NonNull RelativeLayout rlReset, @NonNull RelativeLayout rlRoom,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvAsset, @NonNull TextView tvInventorySync,
      @NonNull TextView tvReset, @NonNull TextView tvRoom) {
    this.rootView = rootView;
    this.ivAsset = ivAsset;
    this.ivReset = ivReset;
    this.ivRoom = ivRoom;
    this.ivSyncInventory = ivSyncInventory;
    this.rlAsset = rlAsset;
    this.rlInventory = rlInventory;
    this.rlReset = rlReset;
    this.rlRoom = rlRoom;
    this.rlTitle = rlTitle;
    this.tvAsset = tvAsset;
    this.tvInventorySync = tvInventorySync;
    this.tvReset = tvReset;
    this.tvRoom = tvRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false, so the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attachToRoot is false so the inflater
    // never attaches, leaving that to the check below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the root has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw, with id left at the id that failed.
    missingId: {
      // The lookup order fixes which view is named when several are missing: with iv_room and
      // tv_Room both absent, bind reports iv_room and stops there.
      id = R.id.iv_asset;
      ImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_room;
      ImageView ivRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivRoom == null) {
        break missingId;
      }

      id = R.id.iv_sync_inventory;
      ImageView ivSyncInventory = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncInventory == null) {
        break missingId;
      }

      id = R.id.rlAsset;
      RelativeLayout rlAsset = ViewBindings.findChildViewById(rootView, id);
      if (rlAsset == null) {
        break missingId;
      }

      id = R.id.rlInventory;
      RelativeLayout rlInventory = ViewBindings.findChildViewById(rootView, id);
      if (rlInventory == null) {
        break missingId;
      }

      id = R.id.rlReset;
      RelativeLayout rlReset = ViewBindings.findChildViewById(rootView, id);
      if (rlReset == null) {
        break missingId;
      }

      id = R.id.rlRoom;
      RelativeLayout rlRoom = ViewBindings.findChildViewById(rootView, id);
      if (rlRoom == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_Asset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tv_inventorySync;
      TextView tvInventorySync = ViewBindings.findChildViewById(rootView, id);
      if (tvInventorySync == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_Room;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException, but only once every
      // child was found.
      return new FragmentMoreBinding((FrameLayout) rootView, ivAsset, ivReset, ivRoom,
          ivSyncInventory, rlAsset, rlInventory, rlReset, rlRoom, rlTitle, tvAsset, tvInventorySync,
          tvReset, tvRoom);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
