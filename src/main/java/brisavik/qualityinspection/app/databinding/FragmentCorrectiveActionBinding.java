/*
 * Binds the fragment_corrective_action layout's filter button, list and no-data text to typed
 * final fields. inflate creates the layout under an optional parent and passes its root to bind.
 * bind checks the three ids in order and either returns the binding or throws naming the first id
 * it could not find.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import brisavik.qualityinspection.app.R;

public final class FragmentCorrectiveActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final RecyclerView rvCorrectiveAction;

  @NonNull
  public final TextView txtNoData;

  private FragmentCorrectiveActionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnFilter, @NonNull RecyclerView rvCorrectiveAction,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.rvCorrectiveAction = rvCorrectiveAction;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCorrectiveActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorrectiveActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes layout params; when attachToParent
    // is true, the root is added to parent afterward, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_corrective_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorrectiveActionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in place for the error below.
    int id;
    missingId: {
      id = R.id.btnFilter;
      // Lookups run in field order: btnFilter, rvCorrectiveAction, txtNoData; the first one
      // missing decides which name appears in the error.
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.rvCorrectiveAction;
      RecyclerView rvCorrectiveAction = ViewBindings.findChildViewById(rootView, id);
      if (rvCorrectiveAction == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentCorrectiveActionBinding((RelativeLayout) rootView, btnFilter,
          rvCorrectiveAction, txtNoData);
    }
    // For example, with btnFilter and rvCorrectiveAction present but txtNoData absent, id still
    // equals R.id.txtNoData when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
