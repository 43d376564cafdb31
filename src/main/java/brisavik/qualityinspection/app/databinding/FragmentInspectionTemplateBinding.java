/*
 * Binds the fragment_inspection_template layout, whose root is a CoordinatorLayout, to typed
 * fields for its buttons, card, image, list and recycler views, spacer, texts and an included top
 * sheet. inflate inflates the layout and passes the root to bind, which looks up each child in
 * field order and stops at the first missing id with an exception naming it. The topSheetContainer
 * child is wrapped in its own TopSheetInspectionTemplateBinding, so callers reach the top sheet's
 * inner views through that nested object rather than directly from this class.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import brisavik.qualityinspection.app.R;

/**
 * A view binding for the fragment_inspection_template.xml
 * layout file. Provides access to the views for the fragment.
 */
public final class FragmentInspectionTemplateBinding implements ViewBinding {
  /**
   * bind casts the given view to CoordinatorLayout, so binding a tree with any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final CardView cvOpenSheet;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivMoreInfo;

  @NonNull
  public final ListView lvQuestion;

  @NonNull
  public final RelativeLayout rlvButtons;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final Space space;

  /**
   * Unlike the other fields, this one holds a binding object rather than a view; callers reach the
   * included top sheet's views through it.
   */
  @NonNull
  public final TopSheetInspectionTemplateBinding topSheetContainer;

  @NonNull
  public final TextView txtGuidelines;

  @NonNull
  public final TextView txtSubmitAlert;

  private FragmentInspectionTemplateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnSubmit,
      @NonNull CardView cvOpenSheet, @NonNull FrameLayout frameLayout, @NonNull ImageView ivMoreInfo,
      @NonNull ListView lvQuestion, @NonNull RelativeLayout rlvButtons,
      @NonNull RecyclerView rvQuestion, @NonNull Space space,
      @NonNull TopSheetInspectionTemplateBinding topSheetContainer, @NonNull TextView txtGuidelines,
      @NonNull TextView txtSubmitAlert) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.cvOpenSheet = cvOpenSheet;
    this.frameLayout = frameLayout;
    this.ivMoreInfo = ivMoreInfo;
    this.lvQuestion = lvQuestion;
    this.rlvButtons = rlvButtons;
    this.rvQuestion = rvQuestion;
    this.space = space;
    this.topSheetContainer = topSheetContainer;
    this.txtGuidelines = txtGuidelines;
    this.txtSubmitAlert = txtSubmitAlert;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspectionTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspectionTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the CoordinatorLayout root instead of parent;
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_inspection_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectionTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block pattern as the other bindings: id is set before each lookup, so a break
    // leaves it holding the missing view's id.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cvOpenSheet;
      CardView cvOpenSheet = ViewBindings.findChildViewById(rootView, id);
      if (cvOpenSheet == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivMoreInfo;
      ImageView ivMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.lvQuestion;
      ListView lvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lvQuestion == null) {
        break missingId;
      }

      id = R.id.rlv_buttons;
      RelativeLayout rlvButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlvButtons == null) {
        break missingId;
      }

      id = R.id.rvQuestion;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topSheetContainer;
      // Looked up as a plain View and handed to the nested binding's bind; the null check here
      // covers only the container itself.
      View topSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (topSheetContainer == null) {
        break missingId;
      }
      // Runs before txtGuidelines and txtSubmitAlert are checked. Anything the nested bind throws
      // propagates straight out of this method, bypassing the missingId path below, so a missing
      // view inside the top sheet is reported by that class rather than here.
      TopSheetInspectionTemplateBinding binding_topSheetContainer = TopSheetInspectionTemplateBinding.bind(topSheetContainer);

      id = R.id.txtGuidelines;
      TextView txtGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (txtGuidelines == null) {
        break missingId;
      }

      id = R.id.txtSubmitAlert;
      TextView txtSubmitAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitAlert == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw topSheetContainer view, to the constructor.
      return new FragmentInspectionTemplateBinding((CoordinatorLayout) rootView, btnSave, btnSubmit,
          cvOpenSheet, frameLayout, ivMoreInfo, lvQuestion, rlvButtons, rvQuestion, space,
          binding_topSheetContainer, txtGuidelines, txtSubmitAlert);
    }
    // For example, if rvQuestion is absent, the checks from btnSave through rlvButtons succeed, id
    // is R.id.rvQuestion, and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
