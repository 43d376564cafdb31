/*
 * Binds a layout of two ImageViews under a LinearLayout root, one for completion and one for
 * failure. inflate builds the view and bind resolves both images by id. If a lookup fails, bind
 * throws a NullPointerException naming the first id it could not find.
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

public final class ListItemViewpagerCaimagesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageViewCompletion;

  public final ImageView imageViewFailure;

  private ListItemViewpagerCaimagesBinding(LinearLayout rootView, ImageView imageViewCompletion,
      ImageView imageViewFailure) {
    this.rootView = rootView;
    this.imageViewCompletion = imageViewCompletion;
    this.imageViewFailure = imageViewFailure;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemViewpagerCaimagesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemViewpagerCaimagesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the parent can supply layout params without attaching.
    // attachToParent then decides whether addView is called, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_viewpager_caimages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemViewpagerCaimagesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewCompletion;
      ImageView imageViewCompletion = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompletion == null) {
        break missingId;
      }

      // Reached only after imageViewCompletion was found. If both images are missing, the message
      // names imageViewCompletion because it is checked first.
      id = R.id.imageViewFailure;
      ImageView imageViewFailure = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFailure == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once both images are found. A wrong root type surfaces
      // here as a ClassCastException.
      return new ListItemViewpagerCaimagesBinding((LinearLayout) rootView, imageViewCompletion,
          imageViewFailure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
