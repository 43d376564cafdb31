/*
 * Builds the view binding for add_signature. inflate creates the layout unattached, optionally
 * adds it to a parent, and passes the root to bind. bind finds the clear and save buttons and then
 * the app's own SignatureView, in that order, and throws an exception naming the first id it
 * cannot find. The private constructor runs only once all three are found.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import brisavik.qualityinspection.app.ui.signature.SignatureView;

import com.google.android.material.button.MaterialButton;

import brisavik.qualityinspection.app.R;

/**
 * Holds the views of add_signature: the signature pad and its two buttons.
 */
public final class AddSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonClear;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Typed as the app's SignatureView, so the lookup at svForm returns it without a cast at the
   * call site.
   */
  @NonNull
  public final SignatureView svForm;

  private AddSignatureBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonClear, @NonNull MaterialButton buttonSave, @NonNull SignatureView svForm) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonSave = buttonSave;
    this.svForm = svForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here rather than in the inflater, so a true attachToParent with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.add_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSignatureBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup, id keeps the id just tried. With svForm absent, for example, the
    // message names R.id.svForm and both buttons are discarded.
    missingId: {
      id = R.id.buttonClear;
      MaterialButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.svForm;
      SignatureView svForm = ViewBindings.findChildViewById(rootView, id);
      if (svForm == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new AddSignatureBinding((LinearLayout) rootView, buttonClear, buttonSave, svForm);
    }
    // getResourceName makes the message readable by giving the id's resource name instead of its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
