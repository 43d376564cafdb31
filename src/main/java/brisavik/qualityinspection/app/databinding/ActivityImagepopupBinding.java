/*
 * Builds the popup's view binding in two steps: inflate creates activity_imagepopup without
 * attaching it, adds it to the parent by hand when asked, and then hands the root to bind. bind
 * looks up the seven required children in a fixed order and creates the binding only when every
 * lookup succeeds. When a lookup fails, it throws an exception that names the id that failed.
 * Every field is final and set once by the private constructor, so instances only come from
 * inflate or bind.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import brisavik.qualityinspection.app.R;

/**
 * Holds the views of activity_imagepopup: the question comment and up to three photos.
 */
public final class ActivityImagepopupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding root type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dialogCancelButton;

  @NonNull
  public final MaterialButton dialogCaptureButton;

  @NonNull
  public final MaterialButton dialogSaveButton;

  @NonNull
  public final ViewPager2 tabViewpager;

  @NonNull
  public final EditText textComment;

  @NonNull
  public final TabLayout tlPager;

  @NonNull
  public final TextView tvComment;

  private ActivityImagepopupBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton dialogCancelButton, @NonNull MaterialButton dialogCaptureButton, @NonNull MaterialButton dialogSaveButton, @NonNull ViewPager2 tabViewpager, @NonNull EditText textComment, @NonNull TabLayout tlPager, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogCaptureButton = dialogCaptureButton;
    this.dialogSaveButton = dialogSaveButton;
    this.tabViewpager = tabViewpager;
    this.textComment = textComment;
    this.tlPager = tlPager;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagepopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagepopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately below. So
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_imagepopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagepopupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id just tried.
    // For example, if tab_viewpager is absent, id is R.id.tab_viewpager when the exception is
    // built, and the three buttons already found are dropped.
    missingId: {
      id = R.id.dialog_cancel_button;
      MaterialButton dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_capture_button;
      MaterialButton dialogCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaptureButton == null) {
        break missingId;
      }

      id = R.id.dialog_save_button;
      MaterialButton dialogSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveButton == null) {
        break missingId;
      }

      id = R.id.tab_viewpager;
      ViewPager2 tabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewpager == null) {
        break missingId;
      }

      id = R.id.text_comment;
      EditText textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.tl_pager;
      TabLayout tlPager = ViewBindings.findChildViewById(rootView, id);
      if (tlPager == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; passing any other view
      // type throws ClassCastException.
      return new ActivityImagepopupBinding((LinearLayout) rootView, dialogCancelButton, dialogCaptureButton, dialogSaveButton, tabViewpager, textComment, tlPager, tvComment);
    }
    // getResourceName turns the numeric id into its "package:type/name" form, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
