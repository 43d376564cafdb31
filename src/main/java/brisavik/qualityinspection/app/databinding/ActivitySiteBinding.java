/*
 * Builds the view binding for activity_site. inflate creates the layout unattached and optionally
 * adds it to a parent. bind then looks up five required children in a fixed order and stops at the
 * first one missing, throwing an exception that names that id. The constructor is private, so a
 * binding exists only when every child was found.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

/**
 * Holds the views of activity_site, shared by SiteActivity and SSOSiteActivity.
 */
public final class ActivitySiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibLogout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSite;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout srSite;

  private ActivitySiteBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibLogout, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSite, @NonNull SearchView searchView, @NonNull SwipeRefreshLayout srSite) {
    this.rootView = rootView;
    this.ibLogout = ibLogout;
    this.progressBar = progressBar;
    this.rvSite = rvSite;
    this.searchView = searchView;
    this.srSite = srSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent fails
    // in addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed. If searchView is absent, for instance,
    // the exception reports R.id.searchView even though three earlier views were found.
    missingId: {
      id = R.id.ibLogout;
      ImageButton ibLogout = ViewBindings.findChildViewById(rootView, id);
      if (ibLogout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSite;
      RecyclerView rvSite = ViewBindings.findChildViewById(rootView, id);
      if (rvSite == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.srSite;
      SwipeRefreshLayout srSite = ViewBindings.findChildViewById(rootView, id);
      if (srSite == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type throws ClassCastException here.
      return new ActivitySiteBinding((LinearLayout) rootView, ibLogout, progressBar, rvSite, searchView, srSite);
    }
    // The numeric id is resolved to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
