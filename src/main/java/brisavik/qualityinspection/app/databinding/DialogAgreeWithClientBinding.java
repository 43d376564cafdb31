/*
 * Holds typed references to the four controls of the dialog_agree_with_client layout: two buttons,
 * a checkbox and a text field, under a LinearLayout root. Either inflate overload creates the
 * layout and passes its root to bind. bind looks up each child by id and builds the binding only
 * when all four are found. Otherwise it throws, naming the first id it could not find. Callers
 * then use the public fields and hand getRoot() to whatever shows the dialog.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class DialogAgreeWithClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbAgreeClient;

  @NonNull
  public final EditText edtClientName;

  private DialogAgreeWithClientBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull CheckBox cbAgreeClient, @NonNull EditText edtClientName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cbAgreeClient = cbAgreeClient;
    this.edtClientName = edtClientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeWithClientBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeWithClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, which is
    // the view bind must receive; parent still supplies layout parameters. Attaching is done by
    // hand afterwards, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_agree_with_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeWithClientBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbAgreeClient;
      CheckBox cbAgreeClient = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeClient == null) {
        break missingId;
      }

      id = R.id.edtClientName;
      EditText edtClientName = ViewBindings.findChildViewById(rootView, id);
      if (edtClientName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogAgreeWithClientBinding((LinearLayout) rootView, btnCancel, btnSave,
          cbAgreeClient, edtClientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
