/*
 * Gives typed access to the dialog_logout layout: a message TextView between a cancel and an OK
 * button, all under a LinearLayout root. inflate creates the layout and delegates to bind. bind
 * searches the root's children for the three ids in turn, constructing the binding only if none is
 * missing, and otherwise throwing with the missing resource name. Callers fill dialogContent and
 * attach click handling to the two buttons through the public fields.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancelButton;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final Button dialogOkButton;

  private DialogLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCancelButton, @NonNull TextView dialogContent,
      @NonNull Button dialogOkButton) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogContent = dialogContent;
    this.dialogOkButton = dialogOkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root carries no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts. parent must
    // be non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // Field names follow the ids in camel case: dialog_cancelButton becomes dialogCancelButton
      // and dialog_okButton becomes dialogOkButton. Renaming an id therefore changes both lines.
      id = R.id.dialog_cancelButton;
      Button dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_okButton;
      Button dialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new DialogLogoutBinding((LinearLayout) rootView, dialogCancelButton, dialogContent,
          dialogOkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
