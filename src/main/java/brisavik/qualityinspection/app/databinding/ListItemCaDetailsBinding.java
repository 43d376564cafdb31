/*
 * Gives typed, non-null handles to every view in the list_item_ca_details layout so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each child by id, stops at the first one that is missing and reports its resource name.
 * Otherwise it hands all results to the private constructor. The finished object holds fixed
 * references to the one view tree it was bound to and does no further lookups.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import brisavik.qualityinspection.app.R;

public final class ListItemCaDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkItem;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final Spinner spStatus;

  @NonNull
  public final Spinner spinnerPriority;

  @NonNull
  public final TabLayout tlPager;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvBuilding;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvFunctional;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView txtCompletedDate;

  @NonNull
  public final TextView txtContactSomeone;

  @NonNull
  public final TextView txtFailureReason;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final ViewPager2 vpCorrectiveAction;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameter order must match the argument order at the end of bind.
   */
  private ListItemCaDetailsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkItem,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llImages, @NonNull Spinner spStatus,
      @NonNull Spinner spinnerPriority, @NonNull TabLayout tlPager, @NonNull TextView tvAsset,
      @NonNull TextView tvBuilding, @NonNull TextView tvDate, @NonNull TextView tvFloor,
      @NonNull TextView tvFunctional, @NonNull TextView tvRoom, @NonNull TextView txtCompletedDate,
      @NonNull TextView txtContactSomeone, @NonNull TextView txtFailureReason,
      @NonNull TextView txtTime, @NonNull ViewPager2 vpCorrectiveAction) {
    this.rootView = rootView;
    this.checkItem = checkItem;
    this.linearLayout = linearLayout;
    this.llImages = llImages;
    this.spStatus = spStatus;
    this.spinnerPriority = spinnerPriority;
    this.tlPager = tlPager;
    this.tvAsset = tvAsset;
    this.tvBuilding = tvBuilding;
    this.tvDate = tvDate;
    this.tvFloor = tvFloor;
    this.tvFunctional = tvFunctional;
    this.tvRoom = tvRoom;
    this.txtCompletedDate = txtCompletedDate;
    this.txtContactSomeone = txtContactSomeone;
    this.txtFailureReason = txtFailureReason;
    this.txtTime = txtTime;
    this.vpCorrectiveAction = vpCorrectiveAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes from the XML are not applied and the view is
   * left detached.
   */
  @NonNull
  public static ListItemCaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as the source of layout params, so the inflater returns
    // the inflated root rather than the parent. Attaching is done by the addView branch below.
    View root = inflater.inflate(R.layout.list_item_ca_details, parent, false);
    // When attachToParent is true, parent must be non-null, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so a null result breaks out with id naming that
   * view. For example, if checkItem through tvBuilding are found but tvDate is absent, the block
   * exits holding R.id.tvDate. The later lookups never run, and the message names that id.
   */
  @NonNull
  public static ListItemCaDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkItem;
      CheckBox checkItem = ViewBindings.findChildViewById(rootView, id);
      if (checkItem == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llImages;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.spStatus;
      Spinner spStatus = ViewBindings.findChildViewById(rootView, id);
      if (spStatus == null) {
        break missingId;
      }

      id = R.id.spinnerPriority;
      Spinner spinnerPriority = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPriority == null) {
        break missingId;
      }

      // The resource id is tl_pager while the field is tlPager, so the layout must use the
      // underscored id.
      id = R.id.tl_pager;
      TabLayout tlPager = ViewBindings.findChildViewById(rootView, id);
      if (tlPager == null) {
        break missingId;
      }

      id = R.id.tvAsset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tvBuilding;
      TextView tvBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvBuilding == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFloor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tvFunctional;
      TextView tvFunctional = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctional == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.txtCompletedDate;
      TextView txtCompletedDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCompletedDate == null) {
        break missingId;
      }

      id = R.id.txtContactSomeone;
      TextView txtContactSomeone = ViewBindings.findChildViewById(rootView, id);
      if (txtContactSomeone == null) {
        break missingId;
      }

      id = R.id.txtFailureReason;
      TextView txtFailureReason = ViewBindings.findChildViewById(rootView, id);
      if (txtFailureReason == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.vpCorrectiveAction;
      ViewPager2 vpCorrectiveAction = ViewBindings.findChildViewById(rootView, id);
      if (vpCorrectiveAction == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ListItemCaDetailsBinding((LinearLayout) rootView, checkItem, linearLayout,
          llImages, spStatus, spinnerPriority, tlPager, tvAsset, tvBuilding, tvDate, tvFloor,
          tvFunctional, tvRoom, txtCompletedDate, txtContactSomeone, txtFailureReason, txtTime,
          vpCorrectiveAction);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully populated binding or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
