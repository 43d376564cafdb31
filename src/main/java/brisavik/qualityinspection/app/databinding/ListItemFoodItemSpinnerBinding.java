/*
 * Binds list_item_food_item_spinner, whose root TextView is also exposed as tvValue. Construction
 * is one null check and one cast, with no id search, and the two inflate paths meet in bind.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import brisavik.qualityinspection.app.R;

public final class ListItemFoodItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same reference as the root view, held under a layout-specific name.
   */
  @NonNull
  public final TextView tvValue;

  private ListItemFoodItemSpinnerBinding(@NonNull TextView rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFoodItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFoodItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_food_item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFoodItemSpinnerBinding bind(@NonNull View rootView) {
    // Checks for null explicitly even though the parameter is marked non-null, since the
    // annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvValue = (TextView) rootView;

    return new ListItemFoodItemSpinnerBinding((TextView) rootView, tvValue);
  }
}
