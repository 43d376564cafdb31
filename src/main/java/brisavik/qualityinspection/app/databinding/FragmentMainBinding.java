/*
 * Binds the views of the fragment_main layout to typed fields so callers need no findViewById
 * calls of their own. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up thirteen child views by id in a fixed order and passes them, with the root, to the
 * private constructor. The first lookup that comes back null stops bind with a
 * NullPointerException naming that view's resource, so a binding exists only when every view is
 * present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the public fields below are views found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOfflineInfo;

  @NonNull
  public final RelativeLayout rlAdhoc;

  @NonNull
  public final RelativeLayout rlAdhocCount;

  @NonNull
  public final RelativeLayout rlCorrAction;

  @NonNull
  public final RelativeLayout rlOpenInspection;

  @NonNull
  public final RelativeLayout rlScheduledInspection;

  @NonNull
  public final RelativeLayout rlsync;

  @NonNull
  public final TextView tvSyncData;

  @NonNull
  public final TextView txtAdhoc;

  @NonNull
  public final TextView txtCorrectiveActCount;

  @NonNull
  public final TextView txtOpenInspCount;

  @NonNull
  public final TextView txtPlanInspCount;

  @NonNull
  public final TextView txtsyncCount;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOfflineInfo,
      @NonNull RelativeLayout rlAdhoc, @NonNull RelativeLayout rlAdhocCount,
      @NonNull RelativeLayout rlCorrAction, @NonNull RelativeLayout rlOpenInspection,
      @NonNull RelativeLayout rlScheduledInspection, @NonNull RelativeLayout rlsync,
      @NonNull TextView tvSyncData, @NonNull TextView txtAdhoc,
      @NonNull TextView txtCorrectiveActCount, @NonNull TextView txtOpenInspCount,
      @NonNull TextView txtPlanInspCount, @NonNull TextView txtsyncCount) {
    this.rootView = rootView;
    this.ivOfflineInfo = ivOfflineInfo;
    this.rlAdhoc = rlAdhoc;
    this.rlAdhocCount = rlAdhocCount;
    this.rlCorrAction = rlCorrAction;
    this.rlOpenInspection = rlOpenInspection;
    this.rlScheduledInspection = rlScheduledInspection;
    this.rlsync = rlsync;
    this.tvSyncData = tvSyncData;
    this.txtAdhoc = txtAdhoc;
    this.txtCorrectiveActCount = txtCorrectiveActCount;
    this.txtOpenInspCount = txtOpenInspCount;
    this.txtPlanInspCount = txtPlanInspCount;
    this.txtsyncCount = txtsyncCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: the parent only supplies layout
    // params here, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // Adds the root as parent's last child before bind runs, so a missing view still throws
      // after the root was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed; success returns from inside and never reaches the throw.
    missingId: {
      // Lookups run in this order, so only the first missing view is reported: if rlAdhoc and
      // txtAdhoc are both absent, the break fires at rlAdhoc and txtAdhoc is never searched.
      id = R.id.iv_offlineInfo;
      ImageView ivOfflineInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineInfo == null) {
        break missingId;
      }

      id = R.id.rlAdhoc;
      RelativeLayout rlAdhoc = ViewBindings.findChildViewById(rootView, id);
      if (rlAdhoc == null) {
        break missingId;
      }

      id = R.id.rlAdhocCount;
      RelativeLayout rlAdhocCount = ViewBindings.findChildViewById(rootView, id);
      if (rlAdhocCount == null) {
        break missingId;
      }

      id = R.id.rlCorrAction;
      RelativeLayout rlCorrAction = ViewBindings.findChildViewById(rootView, id);
      if (rlCorrAction == null) {
        break missingId;
      }

      id = R.id.rlOpenInspection;
      RelativeLayout rlOpenInspection = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenInspection == null) {
        break missingId;
      }

      id = R.id.rlScheduledInspection;
      RelativeLayout rlScheduledInspection = ViewBindings.findChildViewById(rootView, id);
      if (rlScheduledInspection == null) {
        break missingId;
      }

      id = R.id.rlsync;
      RelativeLayout rlsync = ViewBindings.findChildViewById(rootView, id);
      if (rlsync == null) {
        break missingId;
      }

      id = R.id.tvSyncData;
      TextView tvSyncData = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncData == null) {
        break missingId;
      }

      id = R.id.txtAdhoc;
      TextView txtAdhoc = ViewBindings.findChildViewById(rootView, id);
      if (txtAdhoc == null) {
        break missingId;
      }

      id = R.id.txtCorrectiveActCount;
      TextView txtCorrectiveActCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCorrectiveActCount == null) {
        break missingId;
      }

      id = R.id.txtOpenInspCount;
      TextView txtOpenInspCount = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenInspCount == null) {
        break missingId;
      }

      id = R.id.txtPlanInspCount;
      TextView txtPlanInspCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanInspCount == null) {
        break missingId;
      }

      id = R.id.txtsyncCount;
      TextView txtsyncCount = ViewBindings.findChildViewById(rootView, id);
      if (txtsyncCount == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root of another type fails with a
      // ClassCastException instead of the missing-view message.
      return new FragmentMainBinding((ConstraintLayout) rootView, ivOfflineInfo, rlAdhoc,
          rlAdhocCount, rlCorrAction, rlOpenInspection, rlScheduledInspection, rlsync,
          tvSyncData, txtAdhoc, txtCorrectiveActCount, txtOpenInspCount, txtPlanInspCount,
          txtsyncCount);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
