/*
 * Binds list_item_general, a CardView root with two TextViews, txtName and txtServiceLevel. The
 * inflate overloads produce the root and pass it to bind. bind finds both children by id and only
 * then casts the root to CardView for the private constructor.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class ListItemGeneralBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtServiceLevel;

  private ListItemGeneralBinding(@NonNull CardView rootView, @NonNull TextView txtName,
      @NonNull TextView txtServiceLevel) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtServiceLevel = txtServiceLevel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped; use the three-argument form when
    // the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGeneralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // txtName is searched first. If both ids were absent, the error would name txtName, since the
    // first failure exits and txtServiceLevel is never searched.
    missingId: {
      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtServiceLevel;
      TextView txtServiceLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceLevel == null) {
        break missingId;
      }

      // Both children are non-null by this point; only the root cast can still fail, with
      // ClassCastException.
      return new ListItemGeneralBinding((CardView) rootView, txtName, txtServiceLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
