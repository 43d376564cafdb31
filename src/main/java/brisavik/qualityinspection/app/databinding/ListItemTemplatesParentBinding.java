/*
 * Binds the template parent card: a CardView root with a ConstraintLayout header, an indicator
 * ImageView and two TextViews for child count and service level. bind checks the four ids in a
 * fixed order: header, indicator, child count, service level. It reports only the first one it
 * cannot find. Only after all four are found is the root cast and the binding built.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class ListItemTemplatesParentBinding implements ViewBinding {
  private final CardView rootView;

  public final ConstraintLayout clHeader;

  public final ImageView ivTemplateIndicator;

  public final TextView txtChildCount;

  public final TextView txtServiceLevel1;

  private ListItemTemplatesParentBinding(CardView rootView, ConstraintLayout clHeader,
      ImageView ivTemplateIndicator, TextView txtChildCount, TextView txtServiceLevel1) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivTemplateIndicator = ivTemplateIndicator;
    this.txtChildCount = txtChildCount;
    this.txtServiceLevel1 = txtServiceLevel1;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ListItemTemplatesParentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemTemplatesParentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so parent only contributes layout params. The addView below performs
    // the attach when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_templates_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the root's children and their descendants, not the root view itself. So each of
   * the four ids must sit below the card.
   */
  public static ListItemTemplatesParentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ivTemplateIndicator;
      ImageView ivTemplateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateIndicator == null) {
        break missingId;
      }

      id = R.id.txtChildCount;
      TextView txtChildCount = ViewBindings.findChildViewById(rootView, id);
      if (txtChildCount == null) {
        break missingId;
      }

      // The service-level text is checked last, so it is reported as missing only when the header,
      // indicator and child count were all found.
      id = R.id.txtServiceLevel1;
      TextView txtServiceLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceLevel1 == null) {
        break missingId;
      }

      // The CardView cast comes after every lookup. A root of the wrong type that also lacks a
      // child therefore fails with the missing-id exception, not a ClassCastException.
      return new ListItemTemplatesParentBinding((CardView) rootView, clHeader, ivTemplateIndicator,
          txtChildCount, txtServiceLevel1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
