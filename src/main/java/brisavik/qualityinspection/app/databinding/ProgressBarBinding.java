/*
 * Binds a loading layout: a ConstraintLayout root containing a ProgressBar. bind requires only the
 * loader child to exist. The progressBar field is not looked up; it is the root itself.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class ProgressBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar loader;

  public final ConstraintLayout progressBar;

  private ProgressBarBinding(ConstraintLayout rootView, ProgressBar loader,
      ConstraintLayout progressBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProgressBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so parent can contribute layout params. It is added
    // explicitly only when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // progressBar is the root cast, so it is the same object getRoot() returns. Changing its
      // visibility affects the loader along with it. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the loader lookup succeeds.
      ConstraintLayout progressBar = (ConstraintLayout) rootView;

      return new ProgressBarBinding((ConstraintLayout) rootView, loader, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
