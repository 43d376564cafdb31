/*
 * Binds the dialog_responsible_people layout, a LinearLayout root holding a single RecyclerView.
 * inflate builds the layout and delegates to bind. bind either returns a binding with that list or
 * throws naming its id. No adapter or layout manager is set here, so the caller must supply them
 * before the list shows anything.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class DialogResponsiblePeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvResponsiblePeople;

  private DialogResponsiblePeopleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvResponsiblePeople) {
    this.rootView = rootView;
    this.rvResponsiblePeople = rvResponsiblePeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResponsiblePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResponsiblePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false. It is added to parent only on
    // request, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_responsible_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResponsiblePeopleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    // With only one lookup, rv_responsiblePeople is the only id this method can ever report as
    // missing.
    missingId: {
      id = R.id.rv_responsiblePeople;
      RecyclerView rvResponsiblePeople = ViewBindings.findChildViewById(rootView, id);
      if (rvResponsiblePeople == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new DialogResponsiblePeopleBinding((LinearLayout) rootView, rvResponsiblePeople);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
