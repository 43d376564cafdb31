/*
 * Holds direct references to the views of the fragment_filter_corrective_action layout, so callers
 * don't repeat findViewById lookups. A caller gets an instance from inflate, which inflates the
 * layout and hands its root to bind, or calls bind on a view that is already inflated. bind looks
 * up each of the 32 child views by id, in field declaration order. It builds the binding only when
 * every one is present, and the first absent id aborts with an exception naming that resource.
 * Once built, the binding's fields are final, so it stays tied to the one view tree it was made
 * from.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import brisavik.qualityinspection.app.R;

/**
 * A view binding for the fragment_filter_corrective_action.xml
 * layout file. Provides access to the views for the fragment.
 */
public final class FragmentFilterCorrectiveActionBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached only through getRoot, so the
   * ViewBinding contract returns the layout's top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  /**
   * The ten LinearLayout fields, layoutBuilding through layoutYear, are each bound from a layout_*
   * id, in the same order that bind checks them.
   */
  @NonNull
  public final LinearLayout layoutBuilding;

  @NonNull
  public final LinearLayout layoutFloor;

  @NonNull
  public final LinearLayout layoutInspector;

  @NonNull
  public final LinearLayout layoutMonth;

  @NonNull
  public final LinearLayout layoutPriority;

  @NonNull
  public final LinearLayout layoutResponsibleParty;

  @NonNull
  public final LinearLayout layoutRoom;

  @NonNull
  public final LinearLayout layoutServiceLine;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutYear;

  /**
   * The only RelativeLayout in the binding; bind looks it up after all ten layout_* containers and
   * before any spinner.
   */
  @NonNull
  public final RelativeLayout rlTopHeader;

  /**
   * The ten Spinner fields are bound from sp* ids; spServices uses R.id.spServices, while its
   * neighbours layoutServiceLine and tvServiceLine use service_line ids.
   */
  @NonNull
  public final Spinner spBuilding;

  @NonNull
  public final Spinner spFloor;

  @NonNull
  public final Spinner spInspector;

  @NonNull
  public final Spinner spMonth;

  @NonNull
  public final Spinner spPriority;

  @NonNull
  public final Spinner spResponsibleParty;

  @NonNull
  public final Spinner spRoom;

  @NonNull
  public final Spinner spServices;

  @NonNull
  public final Spinner spStatus;

  @NonNull
  public final Spinner spYear;

  /**
   * The ten TextView fields come from tv_* ids and are the last group that bind checks, so a
   * missing label is reported only when every earlier view was found.
   */
  @NonNull
  public final TextView tvBuilding;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvInspector;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvResponsibleParty;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvServiceLine;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so instances come only from bind, which passes a non-null view found in the same tree
   * for every argument; the constructor itself does no checking and just stores the references.
   */
  private FragmentFilterCorrectiveActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull LinearLayout layoutBuilding,
      @NonNull LinearLayout layoutFloor, @NonNull LinearLayout layoutInspector,
      @NonNull LinearLayout layoutMonth, @NonNull LinearLayout layoutPriority,
      @NonNull LinearLayout layoutResponsibleParty, @NonNull LinearLayout layoutRoom,
      @NonNull LinearLayout layoutServiceLine, @NonNull LinearLayout layoutStatus,
      @NonNull LinearLayout layoutYear, @NonNull RelativeLayout rlTopHeader,
      @NonNull Spinner spBuilding, @NonNull Spinner spFloor, @NonNull Spinner spInspector,
      @NonNull Spinner spMonth, @NonNull Spinner spPriority, @NonNull Spinner spResponsibleParty,
      @NonNull Spinner spRoom, @NonNull Spinner spServices, @NonNull Spinner spStatus,
      @NonNull Spinner spYear, @NonNull TextView tvBuilding, @NonNull TextView tvFloor,
      @NonNull TextView tvInspector, @NonNull TextView tvMonth, @NonNull TextView tvPriority,
      @NonNull TextView tvResponsibleParty, @NonNull TextView tvRoom, @NonNull TextView tvServiceLine,
      @NonNull TextView tvStatus, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.layoutBuilding = layoutBuilding;
    this.layoutFloor = layoutFloor;
    this.layoutInspector = layoutInspector;
    this.layoutMonth = layoutMonth;
    this.layoutPriority = layoutPriority;
    this.layoutResponsibleParty = layoutResponsibleParty;
    this.layoutRoom = layoutRoom;
    this.layoutServiceLine = layoutServiceLine;
    this.layoutStatus = layoutStatus;
    this.layoutYear = layoutYear;
    this.rlTopHeader = rlTopHeader;
    this.spBuilding = spBuilding;
    this.spFloor = spFloor;
    this.spInspector = spInspector;
    this.spMonth = spMonth;
    this.spPriority = spPriority;
    this.spResponsibleParty = spResponsibleParty;
    this.spRoom = spRoom;
    this.spServices = spServices;
    this.spStatus = spStatus;
    this.spYear = spYear;
    this.tvBuilding = tvBuilding;
    this.tvFloor = tvFloor;
    this.tvInspector = tvInspector;
    this.tvMonth = tvMonth;
    this.tvPriority = tvPriority;
    this.tvResponsibleParty = tvResponsibleParty;
    this.tvRoom = tvRoom;
    this.tvServiceLine = tvServiceLine;
    this.tvStatus = tvStatus;
    this.tvYear = tvYear;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns ConstraintLayout, so callers need no
   * cast to use the root's own type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment; with a null parent the inflater ignores
   * the root's layout_* attributes, so the caller must supply layout params when it attaches the
   * view.
   */
  @NonNull
  public static FragmentFilterCorrectiveActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static FragmentFilterCorrectiveActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, while parent still supplies layout params; passing true would hand bind the parent
    // and fail its cast. Attachment is done explicitly below instead.
    View root = inflater.inflate(R.layout.fragment_filter_corrective_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated elsewhere, but rootView must be a ConstraintLayout, or the cast at
   * the end throws ClassCastException, and all 32 ids must be found among its descendants.
   */
  @NonNull
  public static FragmentFilterCorrectiveActionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id of the view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null, so reaching the return inside means
    // every view was found, and any break falls through to the error path. For example, if
    // R.id.layout_room is absent, the checks from btnApply through layoutResponsibleParty pass, id
    // becomes R.id.layout_room, the lookup returns null, and the exception names layout_room;
    // later ids are never examined.
    missingId: {
      id = R.id.btnApply;
      // findChildViewById searches rootView's children by id and returns null, rather than
      // throwing, when nothing matches, which lets each step test for absence.
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.layout_building;
      LinearLayout layoutBuilding = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuilding == null) {
        break missingId;
      }

      id = R.id.layout_floor;
      LinearLayout layoutFloor = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloor == null) {
        break missingId;
      }

      id = R.id.layout_inspector;
      LinearLayout layoutInspector = ViewBindings.findChildViewById(rootView, id);
      if (layoutInspector == null) {
        break missingId;
      }

      id = R.id.layout_month;
      LinearLayout layoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }

      id = R.id.layout_priority;
      LinearLayout layoutPriority = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriority == null) {
        break missingId;
      }

      id = R.id.layout_responsible_party;
      LinearLayout layoutResponsibleParty = ViewBindings.findChildViewById(rootView, id);
      if (layoutResponsibleParty == null) {
        break missingId;
      }

      id = R.id.layout_room;
      LinearLayout layoutRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoom == null) {
        break missingId;
      }

      id = R.id.layout_service_line;
      LinearLayout layoutServiceLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceLine == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_year;
      LinearLayout layoutYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutYear == null) {
        break missingId;
      }

      id = R.id.rl_top_header;
      RelativeLayout rlTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTopHeader == null) {
        break missingId;
      }

      id = R.id.spBuilding;
      Spinner spBuilding = ViewBindings.findChildViewById(rootView, id);
      if (spBuilding == null) {
        break missingId;
      }

      id = R.id.spFloor;
      Spinner spFloor = ViewBindings.findChildViewById(rootView, id);
      if (spFloor == null) {
        break missingId;
      }

      id = R.id.spInspector;
      Spinner spInspector = ViewBindings.findChildViewById(rootView, id);
      if (spInspector == null) {
        break missingId;
      }

      id = R.id.spMonth;
      Spinner spMonth = ViewBindings.findChildViewById(rootView, id);
      if (spMonth == null) {
        break missingId;
      }

      id = R.id.spPriority;
      Spinner spPriority = ViewBindings.findChildViewById(rootView, id);
      if (spPriority == null) {
        break missingId;
      }

      id = R.id.spResponsibleParty;
      Spinner spResponsibleParty = ViewBindings.findChildViewById(rootView, id);
      if (spResponsibleParty == null) {
        break missingId;
      }

      id = R.id.spRoom;
      Spinner spRoom = ViewBindings.findChildViewById(rootView, id);
      if (spRoom == null) {
        break missingId;
      }

      id = R.id.spServices;
      Spinner spServices = ViewBindings.findChildViewById(rootView, id);
      if (spServices == null) {
        break missingId;
      }

      id = R.id.spStatus;
      Spinner spStatus = ViewBindings.findChildViewById(rootView, id);
      if (spStatus == null) {
        break missingId;
      }

      id = R.id.spYear;
      Spinner spYear = ViewBindings.findChildViewById(rootView, id);
      if (spYear == null) {
        break missingId;
      }

      id = R.id.tv_building;
      TextView tvBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvBuilding == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_inspector;
      TextView tvInspector = ViewBindings.findChildViewById(rootView, id);
      if (tvInspector == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_priority;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tv_responsible_party;
      TextView tvResponsibleParty = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibleParty == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_service_line;
      TextView tvServiceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceLine == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Arguments go in the constructor's positional order, so adding a view means updating the
      // field, the constructor parameter, the lookup and this call together.
      return new FragmentFilterCorrectiveActionBinding((ConstraintLayout) rootView, btnApply,
          layoutBuilding, layoutFloor, layoutInspector, layoutMonth, layoutPriority,
          layoutResponsibleParty, layoutRoom, layoutServiceLine, layoutStatus, layoutYear,
          rlTopHeader, spBuilding, spFloor, spInspector, spMonth, spPriority, spResponsibleParty,
          spRoom, spServices, spStatus, spYear, tvBuilding, tvFloor, tvInspector, tvMonth,
          tvPriority, tvResponsibleParty, tvRoom, tvServiceLine, tvStatus, tvYear);
    }
    // Turns the numeric id into its full resource name (package:type/entry) so the message
    // identifies the view; getResourceName throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
