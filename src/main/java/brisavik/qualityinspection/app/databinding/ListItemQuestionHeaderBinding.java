/*
 * Binds a group-header row made of a single TextView under a ConstraintLayout root. inflate builds
 * the view and passes it to bind. bind requires tvHeader to be present before calling the private
 * constructor, so an instance exists only when the header view was found.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

/**
 * ViewBinding для {@code list_item_question_header} — заголовок группы.
 */
public final class ListItemQuestionHeaderBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView tvHeader;

	private ListItemQuestionHeaderBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull TextView tvHeader) {
		this.rootView = rootView;
		this.tvHeader = tvHeader;
	}

	/**
	 * The return type narrows ViewBinding's View to ConstraintLayout. Callers can therefore use
	 * ConstraintLayout methods on the root without casting.
	 */
	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ListItemQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListItemQuestionHeaderBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent is used only to resolve LayoutParams. Attaching is the explicit addView
		// below, which needs a non-null parent.
		View view = inflater.inflate(R.layout.list_item_question_header, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	@NonNull
	public static ListItemQuestionHeaderBinding bind(@NonNull View rootView) {
		int id;
		// This is the only required child. A layout without tvHeader throws here, before any
		// instance is built.
		TextView tvHeader = ViewBindings.findChildViewById(rootView, R.id.tvHeader);
		if (tvHeader == null) { id = R.id.tvHeader; throw NPE(rootView, id); }
		// A root other than ConstraintLayout fails this cast with a ClassCastException.
		return new ListItemQuestionHeaderBinding((ConstraintLayout) rootView, tvHeader);
	}

	@NonNull
	private static NullPointerException NPE(@NonNull View rootView, int missingId) {
		// The message ends in the resource name, which identifies the missing header view in the
		// layout.
		String missingName = rootView.getResources().getResourceName(missingId);
		return new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
