/*
 * Binds a responsible-party row made of one TextView, tvValue, under a LinearLayout root. inflate
 * creates the row and passes it to bind. bind requires tvValue before it calls the private
 * constructor, so a binding exists only when the value view was found.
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

import brisavik.qualityinspection.app.R;

public final class ListItemResponsiblePartyBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView tvValue;

	private ListItemResponsiblePartyBinding(
			@NonNull LinearLayout rootView,
			@NonNull TextView tvValue) {
		this.rootView = rootView;
		this.tvValue = tvValue;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ListItemResponsiblePartyBinding inflate(@NonNull LayoutInflater inflater) {
		// This form passes a null parent, so the row gets no parent-generated LayoutParams and
		// stays detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListItemResponsiblePartyBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// The row is always inflated detached. That way bind receives the row root even when
		// attachToParent is true, and a true attachToParent needs a non-null parent.
		View view = inflater.inflate(R.layout.list_item_responsible_party, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	@NonNull
	public static ListItemResponsiblePartyBinding bind(@NonNull View rootView) {
		int id;
		// tvValue is the only required child. If it is absent, bind throws before creating any
		// instance.
		TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tvValue);
		if (tvValue == null) { id = R.id.tvValue; throw NPE(rootView, id); }
		// The cast requires the layout's top element to be a LinearLayout.
		return new ListItemResponsiblePartyBinding((LinearLayout) rootView, tvValue);
	}

	@NonNull
	private static NullPointerException NPE(@NonNull View rootView, int missingId) {
		// The thrown message ends with the full resource name of the missing view.
		String missingName = rootView.getResources().getResourceName(missingId);
		return new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
