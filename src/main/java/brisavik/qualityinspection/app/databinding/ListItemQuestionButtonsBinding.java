/*
 * Binds a row of four MaterialButtons used to score a question: failed, N/A, partial and passed.
 * Both inflate overloads produce the row's view and hand it to bind. bind looks each button up by
 * id in alphabetical field order and throws on the first absent one. Only when all four are
 * present does it call the private constructor, so each field of an instance holds a real button
 * under the LinearLayout root.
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
 * ViewBinding для {@code list_item_question_buttons} — 4 кнопки оценки вопроса.
 */
public final class ListItemQuestionButtonsBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final MaterialButton btnScoreFailed;

	@NonNull
	public final MaterialButton btnScoreNa;

	@NonNull
	public final MaterialButton btnScorePartial;

	@NonNull
	public final MaterialButton btnScorePassed;

	/**
	 * Four parameters of the same type must arrive in the order failed, na, partial, passed. A
	 * swap compiles silently and routes clicks to the wrong score button.
	 */
	private ListItemQuestionButtonsBinding(
			@NonNull LinearLayout rootView,
			@NonNull MaterialButton btnScoreFailed,
			@NonNull MaterialButton btnScoreNa,
			@NonNull MaterialButton btnScorePartial,
			@NonNull MaterialButton btnScorePassed) {
		this.rootView = rootView;
		this.btnScoreFailed = btnScoreFailed;
		this.btnScoreNa = btnScoreNa;
		this.btnScorePartial = btnScorePartial;
		this.btnScorePassed = btnScorePassed;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ListItemQuestionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
		// The one-argument form passes no parent, so the row gets no parent-generated LayoutParams
		// and is not attached anywhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListItemQuestionButtonsBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// The layout is inflated detached even when attachToParent is true. That way bind always
		// receives the row's root, never the parent.
		View view = inflater.inflate(R.layout.list_item_question_buttons, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	@NonNull
	public static ListItemQuestionButtonsBinding bind(@NonNull View rootView) {
		int id;
		// If btnScoreFailed is missing, the remaining three lookups are skipped, because the throw
		// leaves bind immediately.
		MaterialButton btnScoreFailed = ViewBindings.findChildViewById(rootView, R.id.btnScoreFailed);
		if (btnScoreFailed == null) { id = R.id.btnScoreFailed; throw NPE(rootView, id); }
		MaterialButton btnScoreNa = ViewBindings.findChildViewById(rootView, R.id.btnScoreNa);
		if (btnScoreNa == null) { id = R.id.btnScoreNa; throw NPE(rootView, id); }
		MaterialButton btnScorePartial = ViewBindings.findChildViewById(rootView, R.id.btnScorePartial);
		if (btnScorePartial == null) { id = R.id.btnScorePartial; throw NPE(rootView, id); }
		MaterialButton btnScorePassed = ViewBindings.findChildViewById(rootView, R.id.btnScorePassed);
		if (btnScorePassed == null) { id = R.id.btnScorePassed; throw NPE(rootView, id); }
		// Reaching this point means all four lookups returned non-null views. A LinearLayout root
		// is required for the cast.
		return new ListItemQuestionButtonsBinding(
				(LinearLayout) rootView, btnScoreFailed, btnScoreNa, btnScorePartial, btnScorePassed);
	}

	@NonNull
	private static NullPointerException NPE(@NonNull View rootView, int missingId) {
		// The concatenated message ends with the full resource name of the absent button.
		String missingName = rootView.getResources().getResourceName(missingId);
		return new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
