/*
 * Binds a radio-button question card whose root is a CardView. The card holds a
 * FloatingActionButton, two ImageViews, a LinearLayout for answers, two RelativeLayouts and a
 * TextView. inflate creates the card and passes it to bind. bind resolves the seven children in
 * field order and throws a NullPointerException naming the first missing id. Because the private
 * constructor runs only after those checks, each instance holds non-null references to all seven
 * children.
 */
package brisavik.qualityinspection.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import brisavik.qualityinspection.app.R;

/**
 * ViewBinding для {@code list_item_radio_button_question}.
 */
public final class ListItemRadioButtonQuestionBinding implements ViewBinding {

	@NonNull
	private final CardView rootView;

	/**
	 * This is a FloatingActionButton bound from id btn_addPic. It is not the ImageButton of the
	 * same field name in the question card binding.
	 */
	@NonNull
	public final FloatingActionButton btnAddPic;

	@NonNull
	public final ImageView imageViewPhoto;

	@NonNull
	public final ImageView imageViewText;

	@NonNull
	public final LinearLayout llAnswers;

	/**
	 * The declared type is RelativeLayout, matching the element bound from ll_question. Code that
	 * treats this field as a LinearLayout will not compile.
	 */
	@NonNull
	public final RelativeLayout llQuestion;

	@NonNull
	public final TextView questionTextView;

	@NonNull
	public final RelativeLayout relativeLayout1;

	/**
	 * Two ImageView parameters and two RelativeLayout parameters share types, llQuestion and
	 * relativeLayout1 among them. Argument order must match bind's call, because a swap compiles
	 * silently.
	 */
	private ListItemRadioButtonQuestionBinding(
			@NonNull CardView rootView,
			@NonNull FloatingActionButton btnAddPic,
			@NonNull ImageView imageViewPhoto,
			@NonNull ImageView imageViewText,
			@NonNull LinearLayout llAnswers,
			@NonNull RelativeLayout llQuestion,
			@NonNull TextView questionTextView,
			@NonNull RelativeLayout relativeLayout1) {
		this.rootView = rootView;
		this.btnAddPic = btnAddPic;
		this.imageViewPhoto = imageViewPhoto;
		this.imageViewText = imageViewText;
		this.llAnswers = llAnswers;
		this.llQuestion = llQuestion;
		this.questionTextView = questionTextView;
		this.relativeLayout1 = relativeLayout1;
	}

	@NonNull
	@Override
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static ListItemRadioButtonQuestionBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is passed, so the card's layout_ attributes get no parent LayoutParams, and
		// nothing is attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListItemRadioButtonQuestionBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent only shapes LayoutParams here. A true attachToParent then needs a non-null
		// parent for the addView below.
		View view = inflater.inflate(R.layout.list_item_radio_button_question, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	@NonNull
	public static ListItemRadioButtonQuestionBinding bind(@NonNull View rootView) {
		int id;
		// A missing btn_addPic stops bind at once, so none of the later ids are checked.
		FloatingActionButton btnAddPic = ViewBindings.findChildViewById(rootView, R.id.btn_addPic);
		if (btnAddPic == null) { id = R.id.btn_addPic; throw NPE(rootView, id); }
		ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, R.id.imageView_Photo);
		if (imageViewPhoto == null) { id = R.id.imageView_Photo; throw NPE(rootView, id); }
		ImageView imageViewText = ViewBindings.findChildViewById(rootView, R.id.imageView_Text);
		if (imageViewText == null) { id = R.id.imageView_Text; throw NPE(rootView, id); }
		LinearLayout llAnswers = ViewBindings.findChildViewById(rootView, R.id.ll_answers);
		if (llAnswers == null) { id = R.id.ll_answers; throw NPE(rootView, id); }
		RelativeLayout llQuestion = ViewBindings.findChildViewById(rootView, R.id.ll_question);
		if (llQuestion == null) { id = R.id.ll_question; throw NPE(rootView, id); }
		TextView questionTextView = ViewBindings.findChildViewById(rootView, R.id.question_textView);
		if (questionTextView == null) { id = R.id.question_textView; throw NPE(rootView, id); }
		RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, R.id.relativeLayout1);
		if (relativeLayout1 == null) { id = R.id.relativeLayout1; throw NPE(rootView, id); }
		// All seven children were found by this point. A root element other than CardView fails
		// the cast.
		return new ListItemRadioButtonQuestionBinding(
				(CardView) rootView, btnAddPic, imageViewPhoto, imageViewText,
				llAnswers, llQuestion, questionTextView, relativeLayout1);
	}

	@NonNull
	private static NullPointerException NPE(@NonNull View rootView, int missingId) {
		// The message appends the full resource name, such as one ending in "id/ll_answers", to
		// point at the missing layout entry.
		String missingName = rootView.getResources().getResourceName(missingId);
		return new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
