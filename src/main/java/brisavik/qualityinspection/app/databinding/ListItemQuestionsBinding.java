/*
 * Binds a question card whose root is a CardView. The card holds an ImageButton, two ImageViews, a
 * RelativeLayout, a LinearLayout and two TextViews. inflate produces the card and hands it to
 * bind. bind resolves the seven children by id in field order and throws a NullPointerException
 * naming the first absent one. The private constructor is reached only after all seven lookups
 * succeed, so each public field is non-null once a caller holds the binding.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.qualityinspection.app.R;

/**
 * ViewBinding для {@code list_item_questions} — карточка вопроса.
 */
public final class ListItemQuestionsBinding implements ViewBinding {

	@NonNull
	private final CardView rootView;

	@NonNull
	public final ImageButton btnAddPic;

	@NonNull
	public final ImageView imageViewPhoto;

	@NonNull
	public final ImageView imageViewText;

	@NonNull
	public final RelativeLayout llPicComment;

	@NonNull
	public final LinearLayout llQuestions;

	@NonNull
	public final TextView questionTextView;

	@NonNull
	public final TextView tvSeverity;

	/**
	 * The two ImageView parameters, imageViewPhoto and imageViewText, share a type. Their order
	 * here must match bind's call, or the photo and text indicators get swapped without a compile
	 * error.
	 */
	private ListItemQuestionsBinding(
			@NonNull CardView rootView,
			@NonNull ImageButton btnAddPic,
			@NonNull ImageView imageViewPhoto,
			@NonNull ImageView imageViewText,
			@NonNull RelativeLayout llPicComment,
			@NonNull LinearLayout llQuestions,
			@NonNull TextView questionTextView,
			@NonNull TextView tvSeverity) {
		this.rootView = rootView;
		this.btnAddPic = btnAddPic;
		this.imageViewPhoto = imageViewPhoto;
		this.imageViewText = imageViewText;
		this.llPicComment = llPicComment;
		this.llQuestions = llQuestions;
		this.questionTextView = questionTextView;
		this.tvSeverity = tvSeverity;
	}

	/**
	 * Returning CardView rather than View lets callers apply card-specific calls to the root
	 * directly.
	 */
	@NonNull
	@Override
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static ListItemQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListItemQuestionsBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating detached and then optionally adding to the parent means bind always receives
		// the card itself, not the parent group.
		View view = inflater.inflate(R.layout.list_item_questions, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	@NonNull
	public static ListItemQuestionsBinding bind(@NonNull View rootView) {
		int id;
		// Here btnAddPic is an ImageButton bound from id btnAddPic. The radio-button question
		// layout binds a FloatingActionButton from a different id, btn_addPic, so code shared
		// between the two cards cannot assume one button type.
		ImageButton btnAddPic = ViewBindings.findChildViewById(rootView, R.id.btnAddPic);
		if (btnAddPic == null) { id = R.id.btnAddPic; throw NPE(rootView, id); }
		// The ids imageView_Photo, imageView_Text and question_textView are also used in the
		// radio-button question layout. Each lookup is confined to this card's root, so the two
		// layouts stay independent.
		ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, R.id.imageView_Photo);
		if (imageViewPhoto == null) { id = R.id.imageView_Photo; throw NPE(rootView, id); }
		ImageView imageViewText = ViewBindings.findChildViewById(rootView, R.id.imageView_Text);
		if (imageViewText == null) { id = R.id.imageView_Text; throw NPE(rootView, id); }
		RelativeLayout llPicComment = ViewBindings.findChildViewById(rootView, R.id.llPicComment);
		if (llPicComment == null) { id = R.id.llPicComment; throw NPE(rootView, id); }
		// The field name llQuestions comes from the resource id ll_questions. Renaming the id in
		// the layout requires editing this lookup.
		LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, R.id.ll_questions);
		if (llQuestions == null) { id = R.id.ll_questions; throw NPE(rootView, id); }
		TextView questionTextView = ViewBindings.findChildViewById(rootView, R.id.question_textView);
		if (questionTextView == null) { id = R.id.question_textView; throw NPE(rootView, id); }
		TextView tvSeverity = ViewBindings.findChildViewById(rootView, R.id.tvSeverity);
		if (tvSeverity == null) { id = R.id.tvSeverity; throw NPE(rootView, id); }
		// All seven lookups have returned non-null by this point. The root must be a CardView for
		// the cast to succeed.
		return new ListItemQuestionsBinding(
				(CardView) rootView, btnAddPic, imageViewPhoto, imageViewText,
				llPicComment, llQuestions, questionTextView, tvSeverity);
	}

	@NonNull
	private static NullPointerException NPE(@NonNull View rootView, int missingId) {
		// The resource name is built only when a view is missing, and it names that view's layout
		// entry.
		String missingName = rootView.getResources().getResourceName(missingId);
		return new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
