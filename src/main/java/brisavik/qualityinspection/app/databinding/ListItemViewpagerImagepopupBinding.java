/*
 * Binds the image-popup page layout: a LinearLayout root holding a single ImageView. inflate
 * creates the tree and bind finds that image by id, throwing with its resource name if it is
 * absent.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class ListItemViewpagerImagepopupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageViewMain;

  private ListItemViewpagerImagepopupBinding(LinearLayout rootView, ImageView imageViewMain) {
    this.rootView = rootView;
    this.imageViewMain = imageViewMain;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemViewpagerImagepopupBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied. The caller supplies params when it adds the view.
    return inflate(inflater, null, false);
  }

  public static ListItemViewpagerImagepopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_viewpager_imagepopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemViewpagerImagepopupBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewMain;
      ImageView imageViewMain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMain == null) {
        break missingId;
      }

      return new ListItemViewpagerImagepopupBinding((LinearLayout) rootView, imageViewMain);
    }
    // Reached only through the break above, with id still set to imageViewMain's id, which the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
