/*
 * Binds the list_item_footer_buttons layout, a RelativeLayout root holding buttonSave,
 * buttonSubmit and txtSubmitAlert. bind looks the children up in order and aliases the root as
 * rlvButtons. It either returns a complete binding or throws naming the first missing id. Callers
 * reach the buttons and alert text through the public fields and the row itself through getRoot.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import brisavik.qualityinspection.app.R;

public final class ListItemFooterButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialButton buttonSubmit;

  /**
   * The same object as rootView, not a child of it.
   */
  @NonNull
  public final RelativeLayout rlvButtons;

  @NonNull
  public final TextView txtSubmitAlert;

  private ListItemFooterButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull MaterialButton buttonSubmit,
      @NonNull RelativeLayout rlvButtons, @NonNull TextView txtSubmitAlert) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.buttonSubmit = buttonSubmit;
    this.rlvButtons = rlvButtons;
    this.txtSubmitAlert = txtSubmitAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFooterButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFooterButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_footer_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFooterButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order buttonSave, buttonSubmit, txtSubmitAlert. If buttonSubmit is
    // absent, id still holds R.id.buttonSubmit when the block exits, and txtSubmitAlert is never
    // searched.
    missingId: {
      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // This root cast sits between lookups and is not tracked by id. A root that is not a
      // RelativeLayout throws ClassCastException here, after both buttons are found and before
      // txtSubmitAlert is searched.
      RelativeLayout rlvButtons = (RelativeLayout) rootView;

      id = R.id.txtSubmitAlert;
      TextView txtSubmitAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitAlert == null) {
        break missingId;
      }

      return new ListItemFooterButtonsBinding((RelativeLayout) rootView, buttonSave, buttonSubmit,
          rlvButtons, txtSubmitAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
