/*
 * Binds list_item_inventory, a CardView root holding three ImageViews, a RelativeLayout and two
 * TextViews. bind first casts the root to CardView, then finds each child by id in a fixed order.
 * It leaves the labelled block at the first missing child and turns that id into a resource-name
 * message. The root is exposed twice, through getRoot and the cardView field; every other field is
 * a descendant found by lookup.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class ListItemInventoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * An alias of rootView; bind passes the same object for both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivInventory;

  @NonNull
  public final ImageView ivBrisavikTag;

  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final TextView tvInventoryHint;

  @NonNull
  public final TextView tvInventoryName;

  private ListItemInventoryBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivInventory, @NonNull ImageView ivBrisavikTag,
      @NonNull RelativeLayout llParent, @NonNull TextView tvInventoryHint,
      @NonNull TextView tvInventoryName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAdd = ivAdd;
    this.ivInventory = ivInventory;
    this.ivBrisavikTag = ivBrisavikTag;
    this.llParent = llParent;
    this.tvInventoryHint = tvInventoryHint;
    this.tvInventoryName = tvInventoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInventoryBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException even when every child exists.
    CardView cardView = (CardView) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    // The order is ivAdd, ivInventory, ivBrisavikTag, llParent, tvInventoryHint, tvInventoryName.
    // For example, with llParent missing, the block exits holding R.id.llParent and the two
    // TextViews are not searched.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivInventory;
      ImageView ivInventory = ViewBindings.findChildViewById(rootView, id);
      if (ivInventory == null) {
        break missingId;
      }

      id = R.id.ivBrisavikTag;
      ImageView ivBrisavikTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBrisavikTag == null) {
        break missingId;
      }

      id = R.id.llParent;
      // The view under R.id.llParent must be a RelativeLayout. The generic lookup's result is
      // checked on assignment and throws ClassCastException otherwise.
      RelativeLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tvInventoryHint;
      TextView tvInventoryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryHint == null) {
        break missingId;
      }

      id = R.id.tvInventoryName;
      TextView tvInventoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryName == null) {
        break missingId;
      }

      // The root is cast again for the first argument while cardView fills the second, so both
      // fields end up holding the same instance.
      return new ListItemInventoryBinding((CardView) rootView, cardView, ivAdd, ivInventory,
          ivBrisavikTag, llParent, tvInventoryHint, tvInventoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
