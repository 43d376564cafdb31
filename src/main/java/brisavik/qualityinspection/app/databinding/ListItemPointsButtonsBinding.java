/*
 * Binds a row of three MaterialButtons, btnNa, btnNo and btnYes, under a LinearLayout root.
 * inflate delegates to bind, which resolves the buttons by id in that order and throws a
 * NullPointerException naming the first absent one. The private constructor is called only after
 * all three are found, so the public fields are non-null for any instance a caller receives.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import brisavik.qualityinspection.app.R;

/**
 * ViewBinding для {@code list_item_points_buttons} — кнопки Y/N/NA.
 */
public final class ListItemPointsButtonsBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final MaterialButton btnNa;

	@NonNull
	public final MaterialButton btnNo;

	@NonNull
	public final MaterialButton btnYes;

	/**
	 * All three buttons share the MaterialButton type, so the compiler cannot catch a reordered
	 * argument list. The order must stay na, no, yes, as bind passes it.
	 */
	private ListItemPointsButtonsBinding(
			@NonNull LinearLayout rootView,
			@NonNull MaterialButton btnNa,
			@NonNull MaterialButton btnNo,
			@NonNull MaterialButton btnYes) {
		this.rootView = rootView;
		this.btnNa = btnNa;
		this.btnNo = btnNo;
		this.btnYes = btnYes;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ListItemPointsButtonsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListItemPointsButtonsBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating with attachToParent false and adding the view afterwards keeps bind working on
		// the row's own root. Passing true here would make the inflater return the parent instead.
		View view = inflater.inflate(R.layout.list_item_points_buttons, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	@NonNull
	public static ListItemPointsButtonsBinding bind(@NonNull View rootView) {
		int id;
		// R.id.btnNa is also used by the numeric row layout. The lookup is confined to this
		// rootView, so the two layouts do not interfere with each other.
		MaterialButton btnNa = ViewBindings.findChildViewById(rootView, R.id.btnNa);
		if (btnNa == null) { id = R.id.btnNa; throw NPE(rootView, id); }
		MaterialButton btnNo = ViewBindings.findChildViewById(rootView, R.id.btnNo);
		if (btnNo == null) { id = R.id.btnNo; throw NPE(rootView, id); }
		MaterialButton btnYes = ViewBindings.findChildViewById(rootView, R.id.btnYes);
		if (btnYes == null) { id = R.id.btnYes; throw NPE(rootView, id); }
		// The root must be a LinearLayout for this cast to succeed.
		return new ListItemPointsButtonsBinding((LinearLayout) rootView, btnNa, btnNo, btnYes);
	}

	@NonNull
	private static NullPointerException NPE(@NonNull View rootView, int missingId) {
		// The resource name is resolved only on the failure path, so a successful bind does no
		// string work.
		String missingName = rootView.getResources().getResourceName(missingId);
		return new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
