/*
 * Binds the fragment_edit_corrective_action layout to typed final fields: a save button, an
 * editable completion text, several labels and drop-down texts, and an included block wrapped in
 * its own ListItemCaDetailsBinding. inflate creates the layout and passes its root to bind. bind
 * looks up every id in a fixed order, binds the included block as soon as its view is found, and
 * builds the binding only when all ten views exist. Otherwise it throws with the name of the first
 * id it could not find.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import brisavik.qualityinspection.app.R;

public final class FragmentEditCorrectiveActionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Holds the included layout as a nested binding rather than a plain view; its own child views
   * are reached through this object.
   */
  @NonNull
  public final ListItemCaDetailsBinding layoutCa;

  @NonNull
  public final EditText tvCompletionDetails;

  @NonNull
  public final TextView txtFailureComment;

  @NonNull
  public final TextView txtInspectorParty;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtResponsibleEmployee;

  @NonNull
  public final TextView txtResponsibleEmployeeDropDown;

  @NonNull
  public final TextView txtResponsibleParty;

  @NonNull
  public final TextView txtResponsiblePartyDropDown;

  private FragmentEditCorrectiveActionBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSave, @NonNull ListItemCaDetailsBinding layoutCa,
      @NonNull EditText tvCompletionDetails, @NonNull TextView txtFailureComment,
      @NonNull TextView txtInspectorParty, @NonNull TextView txtQuestion,
      @NonNull TextView txtResponsibleEmployee,
      @NonNull TextView txtResponsibleEmployeeDropDown, @NonNull TextView txtResponsibleParty,
      @NonNull TextView txtResponsiblePartyDropDown) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.layoutCa = layoutCa;
    this.tvCompletionDetails = tvCompletionDetails;
    this.txtFailureComment = txtFailureComment;
    this.txtInspectorParty = txtInspectorParty;
    this.txtQuestion = txtQuestion;
    this.txtResponsibleEmployee = txtResponsibleEmployee;
    this.txtResponsibleEmployeeDropDown = txtResponsibleEmployeeDropDown;
    this.txtResponsibleParty = txtResponsibleParty;
    this.txtResponsiblePartyDropDown = txtResponsiblePartyDropDown;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCorrectiveActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCorrectiveActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_edit_corrective_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCorrectiveActionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in place for the error below.
    int id;
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_ca;
      // The included block is first found as a plain View under the layout_ca id before it is
      // wrapped.
      View layoutCa = ViewBindings.findChildViewById(rootView, id);
      if (layoutCa == null) {
        break missingId;
      }
      // Child lookup for the included block is handed to ListItemCaDetailsBinding.bind, which runs
      // before the remaining ids are checked, so anything it throws is not caught here and ends
      // this method before the later lookups.
      ListItemCaDetailsBinding binding_layoutCa = ListItemCaDetailsBinding.bind(layoutCa);

      id = R.id.tvCompletionDetails;
      // tvCompletionDetails is the only input field; the layout's view with this id must be an
      // EditText, or the assignment throws ClassCastException.
      EditText tvCompletionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionDetails == null) {
        break missingId;
      }

      id = R.id.txtFailureComment;
      TextView txtFailureComment = ViewBindings.findChildViewById(rootView, id);
      if (txtFailureComment == null) {
        break missingId;
      }

      id = R.id.txtInspectorParty;
      TextView txtInspectorParty = ViewBindings.findChildViewById(rootView, id);
      if (txtInspectorParty == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txtResponsibleEmployee;
      TextView txtResponsibleEmployee = ViewBindings.findChildViewById(rootView, id);
      if (txtResponsibleEmployee == null) {
        break missingId;
      }

      id = R.id.txtResponsibleEmployeeDropDown;
      TextView txtResponsibleEmployeeDropDown = ViewBindings.findChildViewById(rootView, id);
      if (txtResponsibleEmployeeDropDown == null) {
        break missingId;
      }

      id = R.id.txtResponsibleParty;
      TextView txtResponsibleParty = ViewBindings.findChildViewById(rootView, id);
      if (txtResponsibleParty == null) {
        break missingId;
      }

      id = R.id.txtResponsiblePartyDropDown;
      TextView txtResponsiblePartyDropDown = ViewBindings.findChildViewById(rootView, id);
      if (txtResponsiblePartyDropDown == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new FragmentEditCorrectiveActionBinding((ScrollView) rootView, btnSave,
          binding_layoutCa, tvCompletionDetails, txtFailureComment, txtInspectorParty, txtQuestion,
          txtResponsibleEmployee, txtResponsibleEmployeeDropDown, txtResponsibleParty,
          txtResponsiblePartyDropDown);
    }
    // For example, if every view up to txtResponsibleParty is found but
    // txtResponsiblePartyDropDown is not, id still holds R.id.txtResponsiblePartyDropDown and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
