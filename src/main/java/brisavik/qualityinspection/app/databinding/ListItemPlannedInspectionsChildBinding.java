/*
 * Holds typed references to the twelve child views of a planned-inspection row whose root is a
 * LinearLayout: one CardView, ten TextViews and one ImageView. Callers create an instance with
 * inflate or bind. bind looks up the twelve ids in field order and throws on the first one that is
 * missing, and only then calls the private constructor. Instances never reassign their references
 * after construction, but the views themselves stay mutable and live in the inflated hierarchy, so
 * callers fill them in directly.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

/**
 * ViewBinding для {@code list_item_planned_inspections_child}.
 */
public final class ListItemPlannedInspectionsChildBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final CardView correctiveActionCardName;

	@NonNull
	public final TextView edtAsset;

	@NonNull
	public final TextView edtBuilding;

	@NonNull
	public final TextView edtDate;

	@NonNull
	public final TextView edtFloor;

	@NonNull
	public final TextView edtFunctional;

	@NonNull
	public final TextView edtRoom;

	@NonNull
	public final TextView edtTime;

	@NonNull
	public final ImageView ivSendToServer;

	@NonNull
	public final TextView tvComment;

	@NonNull
	public final TextView tvInspectionName;

	@NonNull
	public final TextView txtName;

	/**
	 * Ten parameters share the TextView type, so swapping two of them still compiles but wires the
	 * wrong views. The argument order must match the call at the end of bind.
	 */
	private ListItemPlannedInspectionsChildBinding(
			@NonNull LinearLayout rootView,
			@NonNull CardView correctiveActionCardName,
			@NonNull TextView edtAsset,
			@NonNull TextView edtBuilding,
			@NonNull TextView edtDate,
			@NonNull TextView edtFloor,
			@NonNull TextView edtFunctional,
			@NonNull TextView edtRoom,
			@NonNull TextView edtTime,
			@NonNull ImageView ivSendToServer,
			@NonNull TextView tvComment,
			@NonNull TextView tvInspectionName,
			@NonNull TextView txtName) {
		this.rootView = rootView;
		this.correctiveActionCardName = correctiveActionCardName;
		this.edtAsset = edtAsset;
		this.edtBuilding = edtBuilding;
		this.edtDate = edtDate;
		this.edtFloor = edtFloor;
		this.edtFunctional = edtFunctional;
		this.edtRoom = edtRoom;
		this.edtTime = edtTime;
		this.ivSendToServer = ivSendToServer;
		this.tvComment = tvComment;
		this.tvInspectionName = tvInspectionName;
		this.txtName = txtName;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ListItemPlannedInspectionsChildBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent the inflater has no parent from which to generate LayoutParams, so
		// the root's layout_ attributes are not applied. Rows placed inside a list container need
		// the three-argument form with the real parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListItemPlannedInspectionsChildBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent is used only to resolve LayoutParams here. The explicit addView below is the
		// one place the row can be attached.
		View view = inflater.inflate(R.layout.list_item_planned_inspections_child, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	@NonNull
	public static ListItemPlannedInspectionsChildBinding bind(@NonNull View rootView) {
		// id is written only on a failure path, just before the throw, to carry the failing
		// resource id into NPE.
		int id;
		CardView correctiveActionCardName = ViewBindings.findChildViewById(rootView, R.id.correctiveActionCardName);
		if (correctiveActionCardName == null) { id = R.id.correctiveActionCardName; throw NPE(rootView, id); }
		TextView edtAsset = ViewBindings.findChildViewById(rootView, R.id.edtAsset);
		if (edtAsset == null) { id = R.id.edtAsset; throw NPE(rootView, id); }
		TextView edtBuilding = ViewBindings.findChildViewById(rootView, R.id.edtBuilding);
		if (edtBuilding == null) { id = R.id.edtBuilding; throw NPE(rootView, id); }
		TextView edtDate = ViewBindings.findChildViewById(rootView, R.id.edtDate);
		if (edtDate == null) { id = R.id.edtDate; throw NPE(rootView, id); }
		TextView edtFloor = ViewBindings.findChildViewById(rootView, R.id.edtFloor);
		if (edtFloor == null) { id = R.id.edtFloor; throw NPE(rootView, id); }
		TextView edtFunctional = ViewBindings.findChildViewById(rootView, R.id.edtFunctional);
		if (edtFunctional == null) { id = R.id.edtFunctional; throw NPE(rootView, id); }
		TextView edtRoom = ViewBindings.findChildViewById(rootView, R.id.edtRoom);
		if (edtRoom == null) { id = R.id.edtRoom; throw NPE(rootView, id); }
		TextView edtTime = ViewBindings.findChildViewById(rootView, R.id.edtTime);
		if (edtTime == null) { id = R.id.edtTime; throw NPE(rootView, id); }
		// The field name ivSendToServer is derived from the resource id iv_sendToServer. Renaming
		// the id in the layout means changing it here, but the public field name can stay.
		ImageView ivSendToServer = ViewBindings.findChildViewById(rootView, R.id.iv_sendToServer);
		if (ivSendToServer == null) { id = R.id.iv_sendToServer; throw NPE(rootView, id); }
		TextView tvComment = ViewBindings.findChildViewById(rootView, R.id.tvComment);
		if (tvComment == null) { id = R.id.tvComment; throw NPE(rootView, id); }
		TextView tvInspectionName = ViewBindings.findChildViewById(rootView, R.id.tvInspectionName);
		if (tvInspectionName == null) { id = R.id.tvInspectionName; throw NPE(rootView, id); }
		TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txtName);
		if (txtName == null) { id = R.id.txtName; throw NPE(rootView, id); }
		// Reaching this line means all twelve lookups returned non-null. The root cast then
		// requires a LinearLayout at the top of the layout, or a ClassCastException is thrown.
		return new ListItemPlannedInspectionsChildBinding(
				(LinearLayout) rootView, correctiveActionCardName, edtAsset, edtBuilding,
				edtDate, edtFloor, edtFunctional, edtRoom, edtTime, ivSendToServer,
				tvComment, tvInspectionName, txtName);
	}

	@NonNull
	private static NullPointerException NPE(@NonNull View rootView, int missingId) {
		// The message carries the resource name, for example ending in "id/edtRoom" when that view
		// is absent, which points straight at the layout entry to restore.
		String missingName = rootView.getResources().getResourceName(missingId);
		return new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
