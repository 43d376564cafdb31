/*
 * Binds the list_item_ca_spinner_white layout, a single TextView that is both root and tvValue.
 * Because of that, bind needs no id search and cannot fail on a missing child. The inflate
 * overloads feed their root into bind, which only casts it.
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

public final class ListItemCaSpinnerWhiteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance that getRoot returns, so text set through either reference shows in one view.
   */
  @NonNull
  public final TextView tvValue;

  private ListItemCaSpinnerWhiteBinding(@NonNull TextView rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCaSpinnerWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCaSpinnerWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_ca_spinner_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCaSpinnerWhiteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextView tvValue = (TextView) rootView;

    return new ListItemCaSpinnerWhiteBinding((TextView) rootView, tvValue);
  }
}
