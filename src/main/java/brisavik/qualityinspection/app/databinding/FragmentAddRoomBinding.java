/*
 * Collects typed references to the twenty-six named views of the fragment_add_room layout under a
 * FrameLayout root. These are two MaterialButtons, two EditTexts, an included progress layout,
 * seven RelativeLayouts and fourteen TextViews. inflate creates the layout and hands its root to
 * bind, which resolves every id in a fixed order. The included progress layout is wrapped in its
 * own binding. bind constructs the object only when all twenty-six lookups succeed, and otherwise
 * throws naming the first missing id. Callers read and update the room form through the public
 * fields.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import brisavik.qualityinspection.app.R;

public final class FragmentAddRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSaveRoom;

  @NonNull
  public final EditText edtNetUsableFloor;

  @NonNull
  public final EditText edtRoomName;

  /**
   * Unlike the other fields, this holds a ProgressBarBinding built from the included view, not the
   * view itself.
   */
  @NonNull
  public final ProgressBarBinding progress;

  @NonNull
  public final RelativeLayout rlBuilding;

  @NonNull
  public final RelativeLayout rlFa;

  @NonNull
  public final RelativeLayout rlFloor;

  @NonNull
  public final RelativeLayout rlFloorType;

  @NonNull
  public final RelativeLayout rlFlrArea;

  @NonNull
  public final RelativeLayout rlRoomName;

  @NonNull
  public final RelativeLayout rlRoomType;

  @NonNull
  public final TextView roomSiteTextView;

  @NonNull
  public final TextView tvBuilding;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvFloorType;

  @NonNull
  public final TextView tvFloorTypeSelect;

  @NonNull
  public final TextView tvFunctionalArea;

  @NonNull
  public final TextView tvFunctionalAreaSelect;

  @NonNull
  public final TextView tvNetUsableFloorArea;

  @NonNull
  public final TextView tvRoomText;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvRoomTypeSelect;

  @NonNull
  public final TextView tvRoombuilding;

  @NonNull
  public final TextView tvRoomfloor;

  @NonNull
  public final TextView txtSiteName;

  /**
   * Thirteen parameters are TextViews and seven are RelativeLayouts, so swapping two of the same
   * type still compiles but silently binds the wrong views. The order must match the argument list
   * in bind.
   */
  private FragmentAddRoomBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSaveRoom, @NonNull EditText edtNetUsableFloor,
      @NonNull EditText edtRoomName, @NonNull ProgressBarBinding progress,
      @NonNull RelativeLayout rlBuilding, @NonNull RelativeLayout rlFa,
      @NonNull RelativeLayout rlFloor, @NonNull RelativeLayout rlFloorType,
      @NonNull RelativeLayout rlFlrArea, @NonNull RelativeLayout rlRoomName,
      @NonNull RelativeLayout rlRoomType, @NonNull TextView roomSiteTextView,
      @NonNull TextView tvBuilding, @NonNull TextView tvFloor, @NonNull TextView tvFloorType,
      @NonNull TextView tvFloorTypeSelect, @NonNull TextView tvFunctionalArea,
      @NonNull TextView tvFunctionalAreaSelect, @NonNull TextView tvNetUsableFloorArea,
      @NonNull TextView tvRoomText, @NonNull TextView tvRoomType,
      @NonNull TextView tvRoomTypeSelect, @NonNull TextView tvRoombuilding,
      @NonNull TextView tvRoomfloor, @NonNull TextView txtSiteName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSaveRoom = btnSaveRoom;
    this.edtNetUsableFloor = edtNetUsableFloor;
    this.edtRoomName = edtRoomName;
    this.progress = progress;
    this.rlBuilding = rlBuilding;
    this.rlFa = rlFa;
    this.rlFloor = rlFloor;
    this.rlFloorType = rlFloorType;
    this.rlFlrArea = rlFlrArea;
    this.rlRoomName = rlRoomName;
    this.rlRoomType = rlRoomType;
    this.roomSiteTextView = roomSiteTextView;
    this.tvBuilding = tvBuilding;
    this.tvFloor = tvFloor;
    this.tvFloorType = tvFloorType;
    this.tvFloorTypeSelect = tvFloorTypeSelect;
    this.tvFunctionalArea = tvFunctionalArea;
    this.tvFunctionalAreaSelect = tvFunctionalAreaSelect;
    this.tvNetUsableFloorArea = tvNetUsableFloorArea;
    this.tvRoomText = tvRoomText;
    this.tvRoomType = tvRoomType;
    this.tvRoomTypeSelect = tvRoomTypeSelect;
    this.tvRoombuilding = tvRoombuilding;
    this.tvRoomfloor = tvRoomfloor;
    this.txtSiteName = txtSiteName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts to
    // FrameLayout. Manual attaching requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRoomBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    // All twenty-six lookups run top to bottom and stop at the first failure. For example, if
    // edtRoomName and txtSiteName were both missing, only edtRoomName would be reported and the
    // remaining twenty-two ids would not be searched.
    missingId: {
      // This layout uses the id btnCancel, a different resource from the btn_cancel used by the
      // dialog layouts.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSaveRoom;
      MaterialButton btnSaveRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRoom == null) {
        break missingId;
      }

      id = R.id.edtNetUsableFloor;
      EditText edtNetUsableFloor = ViewBindings.findChildViewById(rootView, id);
      if (edtNetUsableFloor == null) {
        break missingId;
      }

      id = R.id.edtRoomName;
      EditText edtRoomName = ViewBindings.findChildViewById(rootView, id);
      if (edtRoomName == null) {
        break missingId;
      }

      id = R.id.progress;
      // The included layout is located as a plain View and null-checked here. Only then is it
      // wrapped with ProgressBarBinding.bind. The wrapping happens before the later lookups, so it
      // still runs when a view further down is missing and the method ends up throwing.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

      id = R.id.rl_building;
      RelativeLayout rlBuilding = ViewBindings.findChildViewById(rootView, id);
      if (rlBuilding == null) {
        break missingId;
      }

      id = R.id.rl_fa;
      RelativeLayout rlFa = ViewBindings.findChildViewById(rootView, id);
      if (rlFa == null) {
        break missingId;
      }

      id = R.id.rl_floor;
      RelativeLayout rlFloor = ViewBindings.findChildViewById(rootView, id);
      if (rlFloor == null) {
        break missingId;
      }

      id = R.id.rl_floorType;
      RelativeLayout rlFloorType = ViewBindings.findChildViewById(rootView, id);
      if (rlFloorType == null) {
        break missingId;
      }

      id = R.id.rl_flrArea;
      RelativeLayout rlFlrArea = ViewBindings.findChildViewById(rootView, id);
      if (rlFlrArea == null) {
        break missingId;
      }

      id = R.id.rl_roomName;
      RelativeLayout rlRoomName = ViewBindings.findChildViewById(rootView, id);
      if (rlRoomName == null) {
        break missingId;
      }

      id = R.id.rl_roomType;
      RelativeLayout rlRoomType = ViewBindings.findChildViewById(rootView, id);
      if (rlRoomType == null) {
        break missingId;
      }

      id = R.id.roomSite_textView;
      TextView roomSiteTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomSiteTextView == null) {
        break missingId;
      }

      id = R.id.tvBuilding;
      TextView tvBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvBuilding == null) {
        break missingId;
      }

      id = R.id.tvFloor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      // Ids mix naming styles, so tv_floor_type maps to field tvFloorType while tvFloorTypeSelect
      // keeps its id unchanged. Search by id, not by field name, when editing the layout.
      id = R.id.tv_floor_type;
      TextView tvFloorType = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorType == null) {
        break missingId;
      }

      id = R.id.tvFloorTypeSelect;
      TextView tvFloorTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorTypeSelect == null) {
        break missingId;
      }

      id = R.id.tv_functionalArea;
      TextView tvFunctionalArea = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionalArea == null) {
        break missingId;
      }

      id = R.id.tvFunctionalAreaSelect;
      TextView tvFunctionalAreaSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionalAreaSelect == null) {
        break missingId;
      }

      id = R.id.tv_net_usable_floor_area;
      TextView tvNetUsableFloorArea = ViewBindings.findChildViewById(rootView, id);
      if (tvNetUsableFloorArea == null) {
        break missingId;
      }

      id = R.id.tv_roomText;
      TextView tvRoomText = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomText == null) {
        break missingId;
      }

      id = R.id.tv_roomType;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tvRoomTypeSelect;
      TextView tvRoomTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTypeSelect == null) {
        break missingId;
      }

      id = R.id.tv_roombuilding;
      TextView tvRoombuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvRoombuilding == null) {
        break missingId;
      }

      id = R.id.tv_roomfloor;
      TextView tvRoomfloor = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomfloor == null) {
        break missingId;
      }

      id = R.id.txtSiteName;
      TextView txtSiteName = ViewBindings.findChildViewById(rootView, id);
      if (txtSiteName == null) {
        break missingId;
      }

      // Passes the wrapped binding_progress rather than the raw view. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new FragmentAddRoomBinding((FrameLayout) rootView, btnCancel, btnSaveRoom,
          edtNetUsableFloor, edtRoomName, binding_progress, rlBuilding, rlFa, rlFloor, rlFloorType,
          rlFlrArea, rlRoomName, rlRoomType, roomSiteTextView, tvBuilding, tvFloor, tvFloorType,
          tvFloorTypeSelect, tvFunctionalArea, tvFunctionalAreaSelect, tvNetUsableFloorArea,
          tvRoomText, tvRoomType, tvRoomTypeSelect, tvRoombuilding, tvRoomfloor, txtSiteName);
    }
    // getResourceName yields the qualified package:type/entry form, making the message name the
    // exact missing view among the twenty-six.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
