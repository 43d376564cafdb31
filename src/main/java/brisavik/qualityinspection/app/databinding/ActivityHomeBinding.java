/*
 * Wraps the home layout's views in typed fields: the frame container, the logout and site buttons,
 * the bottom navigation bar, the site name row, and the site, user and version text views. Both
 * inflate overloads end in bind, which can also take an already inflated view. bind either returns
 * a binding with every field non-null or throws NullPointerException naming the first required id
 * it could not find.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import brisavik.qualityinspection.app.R;

/**
 * Holds the views of activity_home. The navigation host fragment is looked up by its id, not bound.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a different root type in the layout throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageButton ibLogout;

  @NonNull
  public final ImageButton ibSite;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final RelativeLayout rlSiteName;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersionNumber;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContainer, @NonNull ImageButton ibLogout, @NonNull ImageButton ibSite, @NonNull BottomNavigationView navView, @NonNull RelativeLayout rlSiteName, @NonNull TextView tvSiteName, @NonNull TextView tvUserName, @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ibLogout = ibLogout;
    this.ibSite = ibSite;
    this.navView = navView;
    this.rlSiteName = rlSiteName;
    this.tvSiteName = tvSiteName;
    this.tvUserName = tvUserName;
    this.tvVersionNumber = tvVersionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only shapes layout params, and the root is
    // added manually below, which fails with NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still holding
    // the missing view's id. The return inside the block is reached only when all eight lookups
    // succeed.
    missingId: {
      id = R.id.frameContainer;
      // Lookups search the root's descendants only; a view matching the root's own id would not be
      // found.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ibLogout;
      ImageButton ibLogout = ViewBindings.findChildViewById(rootView, id);
      if (ibLogout == null) {
        break missingId;
      }

      id = R.id.ibSite;
      ImageButton ibSite = ViewBindings.findChildViewById(rootView, id);
      if (ibSite == null) {
        break missingId;
      }

      // The field is navView while the resource id is nav_view; the lookup depends only on the id.
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rlSiteName;
      RelativeLayout rlSiteName = ViewBindings.findChildViewById(rootView, id);
      if (rlSiteName == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVersionNumber;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      // Reached only when every view was found, so each constructor argument is non-null.
      return new ActivityHomeBinding((LinearLayout) rootView, frameContainer, ibLogout, ibSite, navView, rlSiteName, tvSiteName, tvUserName, tvVersionNumber);
    }
    // Turns the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
