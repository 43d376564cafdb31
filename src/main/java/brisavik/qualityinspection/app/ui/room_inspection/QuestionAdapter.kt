/*
 * Shows an inspection's questions in a RecyclerView as section headers, question rows and a footer
 * with Save and Submit buttons, all read from a map keyed by adapter position. Each question row
 * builds an AnswerView and runs checkMandatory, which works out whether a comment and picture are
 * required and tints the add-picture button blue, green or red. onItemViewRefresh writes an
 * updated question into the map and reruns checkMandatory on that row. The adapter passes itself,
 * the row view and the position to each AnswerView. When statusCompleted is true, the picture and
 * footer buttons are disabled.
 */
package brisavik.qualityinspection.app.ui.room_inspection

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.Templates
import brisavik.qualityinspection.app.data.model.InspectionQuestionTemp
import brisavik.qualityinspection.app.repository.CorrectiveActionRepository
import brisavik.qualityinspection.app.repository.InspectionQuestionRepository
import brisavik.qualityinspection.app.utils.OnPictureItemClickListener

/**
 * mapQuestions must hold every key from 0 to size-1, because getItemCount uses its size and
 * binding reads it with getValue, which throws for a missing key.
 */
class QuestionAdapter (
    private val context: FragmentActivity,
    private var mapQuestions: HashMap<Int, InspectionQuestionTemp>,
    private val onPictureItemClickListener: OnPictureItemClickListener,
    private val isNa: Boolean,
    private val statusCompleted: Boolean,
    private val selectedTemplate: Templates?,
    private val onSaveSubmitButtonClickListener: OnSaveSubmitButtonClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RefreshQuestionItem {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
          // View type 1 inflates a section header and 2 a question row; any other value, including
          // VIEW_TYPE_THREE, inflates the footer.
          return when (viewType) {
            VIEW_TYPE_ONE -> {
                DataViewHeaderHolder(
                    LayoutInflater.from(context).inflate(R.layout.list_item_question_header, parent, false)
                )
            }
            VIEW_TYPE_TWO -> {
                DataViewItemHolder(
                    LayoutInflater.from(context).inflate(R.layout.list_item_questions, parent, false)
                )
            }
            else -> {
                DataViewFooterHolder(
                    LayoutInflater.from(context).inflate(R.layout.list_item_footer_buttons, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val questionTempValue = mapQuestions.getValue(position)

        // The holder was chosen by viewType, but the cast here follows isHeader and isFooter, so
        // those flags must agree with viewType or the cast throws ClassCastException.
        when {
            questionTempValue.isHeader -> {
                (holder as DataViewHeaderHolder).bind(questionTempValue)
            }
            questionTempValue.isFooter -> {
                (holder as DataViewFooterHolder).bind()
            }
            else -> {
                (holder as DataViewItemHolder).bind(position,questionTempValue,holder.adapterPosition)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // Falls back to 0 when the map has no entry for the position.
        return mapQuestions[position]?.boxId ?: 0
    }

    override fun getItemCount(): Int {
        return mapQuestions.size
    }

    override fun getItemViewType(position: Int): Int {
        return mapQuestions.getValue(position).viewType
    }




    /**
     * Stores the changed question first, so later rebinds and getData see the new answer.
     */
    override fun onItemViewRefresh(itemView: View, tempVal: InspectionQuestionTemp, position: Int) {
        mapQuestions[position] = tempVal
        checkMandatory(itemView, tempVal, position)
    }

    /**
     * Changes questionTempValue's mandatory flags in place; since that object is the one held in
     * mapQuestions, the change lasts for later binds and getData.
     */
    fun checkMandatory(itemView: View, questionTempValue: InspectionQuestionTemp, position: Int) {
        val ddFailed = mutableListOf<Any?>()
        val ddCorrect = mutableListOf<Any?>()

        val imageViewPhoto = itemView.findViewById<ImageView>(R.id.imageView_Photo)
        val imageViewText = itemView.findViewById<ImageView>(R.id.imageView_Text)
        val btnAddPic = itemView.findViewById<ImageButton>(R.id.btnAddPic)

        val comment__c = questionTempValue.comment__c
        val picturePresent = questionTempValue.isPicturePresent

        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
        if (comment__c.isNotEmpty()) {
            imageViewText.visibility = View.VISIBLE
        } else {
            imageViewText.visibility = View.INVISIBLE
        }

        if (picturePresent) {
            imageViewPhoto.visibility = View.VISIBLE
        } else {
            imageViewPhoto.visibility = View.INVISIBLE
        }

        // Correct options; the selected flags replace them once any answer is selected
        val correctAnswers = questionTempValue.answerList?.map { it.correct_Option__c }?.toMutableList() ?: mutableListOf()
        // Example: with correct flags [true, false] and nothing selected, the correct flags are
        // compared with themselves; once the second option is selected this becomes the strings
        // ["false", "true"].
        val selectedAnswers = if (questionTempValue.answerList.any { it.selected_Answer__c == true }) {
            questionTempValue.answerList.map { it.selected_Answer__c.toString() }.toMutableList()
        } else {
            correctAnswers
        }

        // Handle cases with missing answerList or scores
        val isNoScoreOrNa = questionTempValue.answerList.isNullOrEmpty() &&
                (questionTempValue.selectedOption__c == "N/A" ||
                questionTempValue.score__c == "N/A") ||
                (!questionTempValue.answerList.isNullOrEmpty() &&
                        questionTempValue.answerList.any { it.selected_Answer__c == true && it.answer__c.equals("N/A") })


        // Check whether the answer calls for a corrective action
       val conditionToCreateCA= CorrectiveActionRepository().conditionToCreateCA(selectedTemplate?.response_Type__c ?:"", questionTempValue, selectedAnswers, correctAnswers, isNoScoreOrNa,selectedTemplate?.high__c ?:0,selectedTemplate?.low__c ?:0)


        // Handle mandatory conditions
        if (questionTempValue.picture_Comment_Mandatory_if_failed__c && conditionToCreateCA) {
            // Both flags are kept as the strings "true" or "false" and are compared
            // case-insensitively below.
            questionTempValue.isCommentMandatory__c = "true"
            questionTempValue.isPictureMandatory__c = "true"
        } else {
            // Reset mandatory conditions
            InspectionQuestionRepository().resetMandatory(questionTempValue)

        }

        // Update background color based on conditions
        if (!questionTempValue.isCommentMandatory__c.equals("true", ignoreCase = true) &&
            !questionTempValue.isPictureMandatory__c.equals("true", ignoreCase = true)
        ) {
            // Blue: neither a comment nor a picture is required.
            btnAddPic.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.blue, context.theme))
        } else if (isNoScoreOrNa) {
            // Also blue for N/A. Because && binds tighter than ||, isNoScoreOrNa holds when an
            // empty answer list has "N/A" as its selected option or score, or when a selected
            // answer reads "N/A".
            btnAddPic.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.blue, context.theme))
        } else if (questionTempValue.isCommentMandatory__c.equals("true", ignoreCase = true) && questionTempValue.isPictureMandatory__c.equals("true", ignoreCase = true) &&
            comment__c.isNotEmpty() && picturePresent) {
            // Green once every required item is present: both items here, only the comment in the
            // next branch, only the picture in the one after.
            btnAddPic.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.green, context.theme))
        } else if (questionTempValue.isCommentMandatory__c.equals("true", ignoreCase = true) && questionTempValue.isPictureMandatory__c.equals("false", ignoreCase = true) && comment__c != "") {
            btnAddPic.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.green, context.theme))
        } else if (questionTempValue.isCommentMandatory__c.equals("false", ignoreCase = true) && questionTempValue.isPictureMandatory__c.equals("true", ignoreCase = true) && picturePresent) {
            btnAddPic.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.green, context.theme))
        } else if (conditionToCreateCA && (questionTempValue.picture_Comment_Mandatory_if_failed__c && (picturePresent || comment__c != ""))) {
            // When both flags were set above because conditionToCreateCA held, this branch accepts
            // a comment alone or a picture alone. For example, a comment with no picture still
            // turns the button green.
            btnAddPic.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.green, context.theme))
        } else {
            // Red: a required comment or picture is still missing.
            btnAddPic.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.colorRed, context.theme))
        }

        // Set up button click listener
        btnAddPic.setOnClickListener {
            // The listener is replaced on each call, so it reports the latest question object and
            // position.
            onPictureItemClickListener.onClick(questionTempValue,position)
        }

        // Completed inspections keep the tint, but the button no longer takes clicks.
        if(statusCompleted){
            btnAddPic.isEnabled=false
        }

    }


    private inner class DataViewHeaderHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(questionTempValue: InspectionQuestionTemp) {
            val textView = itemView.findViewById<TextView>(R.id.tvHeader)
            // Header rows show only the section name.
            textView.text = questionTempValue.section_Name__c


        }
    }

    private inner class DataViewFooterHolder (itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind() {

            val save = itemView.findViewById<Button>(R.id.buttonSave)
            val submit = itemView.findViewById<Button>(R.id.buttonSubmit)

            save.setOnClickListener {
                onSaveSubmitButtonClickListener?.onSaveButtonClicked()

            }
            submit.setOnClickListener {
                onSaveSubmitButtonClickListener?.onSubmitButtonClicked()

            }

            // After disabling, the text colour is forced to white and overrides any disabled-state
            // colour.
            if(statusCompleted){
                save.isEnabled=false
                submit.isEnabled=false
                submit.setTextColor(Color.WHITE)
                save.setTextColor(Color.WHITE)
            }

        }
    }

    private inner class DataViewItemHolder (itemView: View) :
        RecyclerView.ViewHolder(itemView) {



        fun bind(position: Int,questionTempValue: InspectionQuestionTemp, serialNumber: Int) {

            val linearLayout = itemView.findViewById<LinearLayout>(R.id.ll_questions)
            val question = itemView.findViewById<TextView>(R.id.question_textView)
            val tvSeverity= itemView.findViewById<TextView>(R.id.tvSeverity)

            // checkMandatory runs before the AnswerView is built, so the indicators reflect the
            // stored answer.
            checkMandatory(itemView, questionTempValue,position)

            // Example: serial 3 and question "Floor clean?" give "3- Floor clean?".
            question.text = "${questionTempValue.serialNumber}- ${questionTempValue.question__c}"
            if(selectedTemplate?.response_Type__c=="Points")
                // With severity "High" and 5 points this reads "High ( 5 ) "; a null severity
                // becomes a single space.
                tvSeverity.text = "${questionTempValue.severity_level__c ?: " "} ( ${questionTempValue.total_points__c} ) "

            // A recycled row still holds the previous question's AnswerView, so any old child is
            // removed before the new one is added.
            if (linearLayout.childCount == 0){
                //No child has been added
                linearLayout.addView(AnswerView( context as Activity,selectedTemplate?.response_Type__c ?:"" , questionTempValue,statusCompleted,this@QuestionAdapter,itemView,position))
            }else{
                //Child has been added
                linearLayout.removeAllViews()
                // The adapter passes itself, this row's view and the position, the same values
                // that onItemViewRefresh takes.
                linearLayout.addView(AnswerView( context as Activity,selectedTemplate?.response_Type__c ?:"" , questionTempValue,statusCompleted,this@QuestionAdapter,itemView,position))

            }

        }

    }

    /**
     * Replaces the map reference and rebinds every row; the new map must also be keyed from 0 to
     * size-1.
     */
    fun updateMap(mapInventory: HashMap<Int, InspectionQuestionTemp>) {
        mapQuestions = mapInventory
        this.notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own map rather than a copy, so it includes edits made by
     * onItemViewRefresh and checkMandatory.
     */
    fun getData() : Map<Int, InspectionQuestionTemp>{
        return mapQuestions
    }

    /**
     * Compared with each question's viewType in getItemViewType and onCreateViewHolder.
     */
    companion object {
        const val VIEW_TYPE_ONE = 1
        const val VIEW_TYPE_TWO = 2
        const val VIEW_TYPE_THREE = 3
    }
}
