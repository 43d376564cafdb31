/*
 * Binds the synchronisation layout, a FrameLayout root, to sixteen required children: two progress
 * bars, a close button, two images, a LinearLayout, a RelativeLayout and nine text views. bind
 * looks them up one by one in the same order as the fields. It stops at the first missing child
 * and reports that child's resource name. Otherwise it passes all sixteen to the private
 * constructor. Both inflate overloads end in bind, and the constructor is reachable only from
 * there, so every field of an instance is non-null and fixed for its lifetime.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class FragmentSynchronisationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * horizontalProgressBar and pbLoader are both ProgressBars bound to different ids, so pick the
   * field by name; the type alone does not tell them apart.
   */
  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final ImageButton ibSyncClose;

  @NonNull
  public final ImageView imageViewDownloading;

  @NonNull
  public final ImageView imageViewBrisavikLogo;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RelativeLayout brisavikLogo;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvBuildings;

  @NonNull
  public final TextView tvCorrectiveAction;

  @NonNull
  public final TextView tvEmployee;

  @NonNull
  public final TextView tvFunctionalArea;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView txtPercentage;

  /**
   * Arguments are positional, and several share a type (two ProgressBars, two ImageViews, nine
   * TextViews). A swapped pair would still compile, so bind must pass them in exactly this order.
   */
  private FragmentSynchronisationBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar horizontalProgressBar, @NonNull ImageButton ibSyncClose,
      @NonNull ImageView imageViewDownloading, @NonNull ImageView imageViewBrisavikLogo,
      @NonNull LinearLayout llDownload, @NonNull ProgressBar pbLoader,
      @NonNull RelativeLayout brisavikLogo, @NonNull TextView tvAsset, @NonNull TextView tvBuildings,
      @NonNull TextView tvCorrectiveAction, @NonNull TextView tvEmployee,
      @NonNull TextView tvFunctionalArea, @NonNull TextView tvPicture, @NonNull TextView tvRoom,
      @NonNull TextView tvTemplate, @NonNull TextView txtPercentage) {
    this.rootView = rootView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.ibSyncClose = ibSyncClose;
    this.imageViewDownloading = imageViewDownloading;
    this.imageViewBrisavikLogo = imageViewBrisavikLogo;
    this.llDownload = llDownload;
    this.pbLoader = pbLoader;
    this.brisavikLogo = brisavikLogo;
    this.tvAsset = tvAsset;
    this.tvBuildings = tvBuildings;
    this.tvCorrectiveAction = tvCorrectiveAction;
    this.tvEmployee = tvEmployee;
    this.tvFunctionalArea = tvFunctionalArea;
    this.tvPicture = tvPicture;
    this.tvRoom = tvRoom;
    this.tvTemplate = tvTemplate;
    this.txtPercentage = txtPercentage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSynchronisationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes declared on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSynchronisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, and a non-null parent
    // still supplies its LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_synchronisation, parent, false);
    // Attaching requires a non-null parent; passing true with null throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSynchronisationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the failed lookup, which skips the
    // constructor call and falls through to the exception below.
    missingId: {
      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.ib_sync_close;
      ImageButton ibSyncClose = ViewBindings.findChildViewById(rootView, id);
      if (ibSyncClose == null) {
        break missingId;
      }

      id = R.id.imageView_downloading;
      ImageView imageViewDownloading = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownloading == null) {
        break missingId;
      }

      id = R.id.imageView_BrisavikLogo;
      ImageView imageViewBrisavikLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBrisavikLogo == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      // This is the RelativeLayout with id brisavik_logo, separate from the ImageView bound as
      // imageViewBrisavikLogo.
      id = R.id.brisavik_logo;
      RelativeLayout brisavikLogo = ViewBindings.findChildViewById(rootView, id);
      if (brisavikLogo == null) {
        break missingId;
      }

      id = R.id.tvAsset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tvBuildings;
      TextView tvBuildings = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildings == null) {
        break missingId;
      }

      id = R.id.tvCorrectiveAction;
      TextView tvCorrectiveAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectiveAction == null) {
        break missingId;
      }

      id = R.id.tvEmployee;
      TextView tvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployee == null) {
        break missingId;
      }

      id = R.id.tvFunctionalArea;
      TextView tvFunctionalArea = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionalArea == null) {
        break missingId;
      }

      id = R.id.tvPicture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tvTemplate;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.txtPercentage;
      TextView txtPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new FragmentSynchronisationBinding((FrameLayout) rootView, horizontalProgressBar,
          ibSyncClose, imageViewDownloading, imageViewBrisavikLogo, llDownload, pbLoader, brisavikLogo,
          tvAsset, tvBuildings, tvCorrectiveAction, tvEmployee, tvFunctionalArea, tvPicture, tvRoom,
          tvTemplate, txtPercentage);
    }
    // Example: with every view up to tvPicture present and tvRoom absent, id holds R.id.tvRoom.
    // getResourceName yields the package:type/entry form, so the message ends in ":id/tvRoom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
