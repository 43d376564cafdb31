/*
 * Wraps the login layout's views in typed fields, so callers reach the two sign-in buttons, the
 * credential fields, the server button, the progress bar and the session notice without their own
 * lookups. Both inflate overloads end in bind, and a caller can also pass an already inflated view
 * to bind directly. bind checks that every required view is present and otherwise throws, naming
 * the first id it could not find.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import brisavik.qualityinspection.app.R;

/**
 * Holds the views of activity_custom_login. SystemUtils.showLoginAlert inflates the same layout and looks
 * its views up by id.
 */
public final class ActivityCustomLoginBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a layout with a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final MaterialButton btnSsoSignIn;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final TextInputEditText editUsername;

  @NonNull
  public final ImageButton ibServer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSessionAlert;

  private ActivityCustomLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSignIn, @NonNull MaterialButton btnSsoSignIn, @NonNull TextInputEditText editPassword, @NonNull TextInputEditText editUsername, @NonNull ImageButton ibServer, @NonNull ProgressBar progressBar, @NonNull TextView tvSessionAlert) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSsoSignIn = btnSsoSignIn;
    this.editPassword = editPassword;
    this.editUsername = editUsername;
    this.ibServer = ibServer;
    this.progressBar = progressBar;
    this.tvSessionAlert = tvSessionAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only shapes the root's layout params, and the root
    // is added by hand below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_custom_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still names the missing view and
    // the code after the block reports it. Lookups run in field order, so only the first missing
    // view is named.
    missingId: {
      id = R.id.btn_sign_in;
      // findChildViewById searches the root's descendants, not the root view itself.
      MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btn_sso_sign_in;
      MaterialButton btnSsoSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSsoSignIn == null) {
        break missingId;
      }

      id = R.id.editPassword;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editUsername;
      TextInputEditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.ibServer;
      ImageButton ibServer = ViewBindings.findChildViewById(rootView, id);
      if (ibServer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_sessionAlert;
      TextView tvSessionAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionAlert == null) {
        break missingId;
      }

      return new ActivityCustomLoginBinding((LinearLayout) rootView, btnSignIn, btnSsoSignIn, editPassword, editUsername, ibServer, progressBar, tvSessionAlert);
    }
    // Reached only through a break. getResourceName gives the package-qualified resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
