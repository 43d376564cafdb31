/*
 * Holds references to the fragment_add_asset layout: a description EditText and an asset-name
 * Spinner inside a FrameLayout root. inflate creates the layout and passes its root to bind. bind
 * resolves both children and either builds the binding or throws a NullPointerException with the
 * missing id's resource name. Filling the spinner and reading the entered text are left to the
 * caller.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class FragmentAddAssetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final Spinner spAssetName;

  private FragmentAddAssetBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edtDescription, @NonNull Spinner spAssetName) {
    this.rootView = rootView;
    this.edtDescription = edtDescription;
    this.spAssetName = spAssetName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached, with no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the FrameLayout root rather than parent because attachToRoot is false.
    // A true attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAssetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    // The description field is checked before the spinner, so if both are missing, edtDescription
    // is the id reported.
    missingId: {
      id = R.id.edtDescription;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.spAssetName;
      Spinner spAssetName = ViewBindings.findChildViewById(rootView, id);
      if (spAssetName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new FragmentAddAssetBinding((FrameLayout) rootView, edtDescription, spAssetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
