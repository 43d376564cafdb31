/*
 * Wraps the room-inspection layout, whose root is a CoordinatorLayout, and exposes its twelve
 * required children as final fields. Both inflate overloads end in bind. bind looks up each child
 * by id in a fixed order and wraps the progress child in its own ProgressBarBinding. Only after
 * every lookup succeeds does it call the private constructor, so an instance never has a missing
 * field.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class FragmentRoomInspectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMoreInfo;

  /**
   * Holds the binding of the included progress layout rather than the raw view; reach that
   * layout's own views through this object.
   */
  @NonNull
  public final ProgressBarBinding progress;

  @NonNull
  public final RelativeLayout rlFood;

  @NonNull
  public final RelativeLayout rlvTopSlide;

  @NonNull
  public final RecyclerView rvInventory;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final Spinner spinnerFoodItem;

  @NonNull
  public final TextView txtFoodItems;

  @NonNull
  public final TextView txtGuidelines;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View view;

  /**
   * Private so that bind is the only route to an instance, and bind has already null-checked every
   * argument.
   */
  private FragmentRoomInspectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivMoreInfo,
      @NonNull ProgressBarBinding progress, @NonNull RelativeLayout rlFood,
      @NonNull RelativeLayout rlvTopSlide, @NonNull RecyclerView rvInventory,
      @NonNull RecyclerView rvQuestion, @NonNull Spinner spinnerFoodItem,
      @NonNull TextView txtFoodItems, @NonNull TextView txtGuidelines, @NonNull TextView txtTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivMoreInfo = ivMoreInfo;
    this.progress = progress;
    this.rlFood = rlFood;
    this.rlvTopSlide = rlvTopSlide;
    this.rvInventory = rvInventory;
    this.rvQuestion = rvQuestion;
    this.spinnerFoodItem = spinnerFoodItem;
    this.txtFoodItems = txtFoodItems;
    this.txtGuidelines = txtGuidelines;
    this.txtTitle = txtTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so layout
   * attributes on the root element are not applied.
   */
  @NonNull
  public static FragmentRoomInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than the parent, while a
    // non-null parent still supplies matching LayoutParams; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_room_inspection, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomInspectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the constructor, so the code
    // after the block runs only for a missing view.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivMoreInfo;
      ImageView ivMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The wrap happens before the remaining lookups, so an exception from
      // ProgressBarBinding.bind ends this method before rl_food is searched.
      ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

      id = R.id.rl_food;
      RelativeLayout rlFood = ViewBindings.findChildViewById(rootView, id);
      if (rlFood == null) {
        break missingId;
      }

      id = R.id.rlv_topSlide;
      RelativeLayout rlvTopSlide = ViewBindings.findChildViewById(rootView, id);
      if (rlvTopSlide == null) {
        break missingId;
      }

      id = R.id.rvInventory;
      RecyclerView rvInventory = ViewBindings.findChildViewById(rootView, id);
      if (rvInventory == null) {
        break missingId;
      }

      id = R.id.rvQuestion;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.spinnerFoodItem;
      Spinner spinnerFoodItem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFoodItem == null) {
        break missingId;
      }

      id = R.id.txtFoodItems;
      TextView txtFoodItems = ViewBindings.findChildViewById(rootView, id);
      if (txtFoodItems == null) {
        break missingId;
      }

      id = R.id.txtGuidelines;
      TextView txtGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (txtGuidelines == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded; a root that is not a CoordinatorLayout
      // fails here with ClassCastException.
      return new FragmentRoomInspectionBinding((CoordinatorLayout) rootView, ivArrow, ivMoreInfo,
          binding_progress, rlFood, rlvTopSlide, rvInventory, rvQuestion, spinnerFoodItem,
          txtFoodItems, txtGuidelines, txtTitle, view);
    }
    // Example: if rl_food is absent, id equals R.id.rl_food, and getResourceName returns the
    // package:type/entry form, so the message ends in ":id/rl_food".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
