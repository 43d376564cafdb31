/*
 * Wraps an inflated numeric-answer row so callers reach its N/A button, NumericEditText and date
 * TextView through typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which resolves each child by id and stops with a named NullPointerException when the
 * layout lacks one. The private constructor is called only from bind, after all lookups have
 * succeeded, so each instance holds non-null references to all three children and to the
 * LinearLayout root.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import brisavik.qualityinspection.app.R;
import brisavik.qualityinspection.app.ui.room_inspection.NumericEditText;

/**
 * ViewBinding для {@code list_item_numeric_buttons}.
 */
public final class ListItemNumericButtonsBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final MaterialButton btnNa;

	@NonNull
	public final NumericEditText etNumeric;

	@NonNull
	public final TextView txtNumericDate;

	private ListItemNumericButtonsBinding(
			@NonNull LinearLayout rootView,
			@NonNull MaterialButton btnNa,
			@NonNull NumericEditText etNumeric,
			@NonNull TextView txtNumericDate) {
		this.rootView = rootView;
		this.btnNa = btnNa;
		this.etNumeric = etNumeric;
		this.txtNumericDate = txtNumericDate;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ListItemNumericButtonsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListItemNumericButtonsBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// Handing the parent in with attachToParent false lets the parent's LayoutParams apply to
		// the root without attaching it; attaching happens separately below. A true attachToParent
		// therefore needs a non-null parent.
		View view = inflater.inflate(R.layout.list_item_numeric_buttons, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	@NonNull
	public static ListItemNumericButtonsBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run in field order, so if several ids are absent the exception names the first
		// one, btnNa.
		MaterialButton btnNa = ViewBindings.findChildViewById(rootView, R.id.btnNa);
		if (btnNa == null) { id = R.id.btnNa; throw NPE(rootView, id); }
		NumericEditText etNumeric = ViewBindings.findChildViewById(rootView, R.id.etNumeric);
		if (etNumeric == null) { id = R.id.etNumeric; throw NPE(rootView, id); }
		TextView txtNumericDate = ViewBindings.findChildViewById(rootView, R.id.txtNumericDate);
		if (txtNumericDate == null) { id = R.id.txtNumericDate; throw NPE(rootView, id); }
		// The cast requires the layout's top element to be a LinearLayout; any other root type
		// fails here with a ClassCastException instead of the NullPointerException used for
		// missing children.
		return new ListItemNumericButtonsBinding((LinearLayout) rootView, btnNa, etNumeric, txtNumericDate);
	}

	@NonNull
	private static NullPointerException NPE(@NonNull View rootView, int missingId) {
		// getResourceName returns the full "package:id/entry" form, so the message names the
		// missing view readably rather than as a raw int.
		String missingName = rootView.getResources().getResourceName(missingId);
		return new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
