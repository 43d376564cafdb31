/*
 * Binds the list_item_corrective_action layout, which nests the list_item_ca_details layout under
 * the id layoutCa. bind finds the card view and the nested root, then delegates to
 * ListItemCaDetailsBinding.bind. That way the inner views are resolved against the nested subtree,
 * not the outer root. The outer binding exists only when both levels succeed.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class ListItemCorrectiveActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView correctiveActionCardName;

  /**
   * A child binding whose own getRoot is the view found under R.id.layoutCa.
   */
  @NonNull
  public final ListItemCaDetailsBinding layoutCa;

  private ListItemCorrectiveActionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView correctiveActionCardName, @NonNull ListItemCaDetailsBinding layoutCa) {
    this.rootView = rootView;
    this.correctiveActionCardName = correctiveActionCardName;
    this.layoutCa = layoutCa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCorrectiveActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCorrectiveActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_corrective_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCorrectiveActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.correctiveActionCardName;
      CardView correctiveActionCardName = ViewBindings.findChildViewById(rootView, id);
      if (correctiveActionCardName == null) {
        break missingId;
      }

      id = R.id.layoutCa;
      // Looked up as a plain View because its type is checked inside the nested bind, which casts
      // it to LinearLayout.
      View layoutCa = ViewBindings.findChildViewById(rootView, id);
      if (layoutCa == null) {
        break missingId;
      }
      // Runs the inner lookups. If one of them is missing, its exception propagates out of this
      // method rather than through the outer missingId path.
      ListItemCaDetailsBinding binding_layoutCa = ListItemCaDetailsBinding.bind(layoutCa);

      return new ListItemCorrectiveActionBinding((LinearLayout) rootView,
          correctiveActionCardName, binding_layoutCa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
