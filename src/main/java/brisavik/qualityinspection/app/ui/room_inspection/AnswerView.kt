/*
 * Builds the answer controls for one inspection question inside a vertical LinearLayout and writes
 * each user choice straight back into the shared InspectionQuestionTemp passed in. The init block
 * picks one branch of setUpAnswers by responseType. The branches are a numeric or time entry with
 * an N/A toggle, Yes/No/N/A point buttons, a spinner, checkboxes, radio buttons, or, for any other
 * type, Passed/Partial/Failed/N/A score buttons. After most changes the view calls
 * refreshQuestionItem.onItemViewRefresh with itemView and position so the owner can redraw that
 * list row. When isCompleted is true, each control is disabled after its listeners are attached,
 * so the stored answer is shown but cannot change.
 */
package brisavik.qualityinspection.app.ui.room_inspection

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import java.util.ArrayList
import java.util.Calendar

import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.InspectionAnswer
import brisavik.qualityinspection.app.data.model.InspectionQuestionTemp
import brisavik.qualityinspection.app.ui.corrective_action.OnTimeSelectListener
import brisavik.qualityinspection.app.utils.DateUtils
import brisavik.qualityinspection.app.utils.SystemUtils

/**
 * Vertical container for one question's answer widgets; questionTempValue is changed in place, so
 * the caller sees each answer without reading it back from the view.
 */
class AnswerView(
    context: Activity,
    responseType: String,
    val questionTempValue: InspectionQuestionTemp,
    isCompleted: Boolean,
    val refreshQuestionItem: RefreshQuestionItem,
    val itemView: View,
    val position: Int
) : LinearLayout(context) {

    private val activity = context
    /**
     * Answer choices for Range, Multi Select and Single Select; the checkbox and radio listeners
     * flip each InspectionAnswer's selected_Answer__c flag directly.
     */
    private val inspectionAnswerList = questionTempValue.answerList
    /**
     * Seed values for the time picker, starting at the current moment. The Numeric branch replaces
     * them with the stored response time, and each picked value replaces them again, so reopening
     * the picker starts where the user left off. Each one reads a fresh Calendar instance.
     */
    var dayToi = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    var monthToi = Calendar.getInstance().get(Calendar.MONTH)
    var yearToi = Calendar.getInstance().get(Calendar.YEAR)
    var hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    var minuteToi = Calendar.getInstance().get(Calendar.MINUTE)
    /**
     * Toggle state of the Numeric N/A button; it starts true when the stored option is already
     * "N/A" and flips on each N/A click.
     */
    var naSelected = false

    init {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        this.orientation = VERTICAL
        this.layoutParams = params

        // Runs during construction, so the layout already holds its answer widgets before the
        // caller adds it to a row.
        setUpAnswers(responseType, isCompleted, params)
    }

    private fun setUpAnswers(
        responseType: String,
        isCompleted: Boolean,
        params: LayoutParams
    ) {
        when (responseType) {
            "Numeric" -> {
                // Adds the inflated row only while the layout is still empty, so a single set of
                // controls is built.
                if (this.childCount == 0) {
                    val buttonView = LayoutInflater.from(activity)
                        .inflate(R.layout.list_item_numeric_buttons, null)
                    val etNumeric: NumericEditText = buttonView.findViewById(R.id.etNumeric)
                    val txtForNumericOrTime: TextView = buttonView.findViewById(R.id.txtNumericDate)
                    val btnNa: Button = buttonView.findViewById(R.id.btnNa)
                    // Black text marks N/A as available; the salmon colour below marks it as
                    // blocked.
                    btnNa.setTextColor(Color.BLACK)


                    if (questionTempValue.removeNA)
                        btnNa.visibility = View.GONE

                    // N/A is blocked whenever a real value exists: a stored option other than
                    // "N/A", or, with no option or "N/A", a non-empty response time. Example:
                    // option "12" disables N/A, while option "" with no time leaves it enabled.
                    if (questionTempValue.selectedOption__c.isEmpty()
                        || "N/A" == questionTempValue.selectedOption__c
                    ) {
                        if (!questionTempValue.selectedResponseTime.isNullOrEmpty()) {
                            btnNa.isEnabled = false
                            btnNa.setTextColor(Color.parseColor("#F8836A"))
                        }
                    } else {
                        btnNa.isEnabled = false
                        btnNa.setTextColor(Color.parseColor("#F8836A"))
                    }
                    val naColor = Color.parseColor("#F8836A")
                    // A stored "N/A" restores the selected look and locks both the number field
                    // and the time text until N/A is clicked again.
                    if ("N/A" == questionTempValue.selectedOption__c) {
                        naSelected = true
                        btnNa.setBackgroundResource(R.drawable.custom_button_na_selected)
                        btnNa.setTextColor(Color.WHITE)
                        etNumeric.isEnabled = false
                        txtForNumericOrTime.isEnabled = false
                    }
                    // Comparing with true treats a null flag the same as false, so such questions
                    // get the numeric field.
                    if (questionTempValue.isTimeResponse == true) {
                        etNumeric.visibility = View.GONE
                        txtForNumericOrTime.visibility = View.VISIBLE

                        val alarmTime = questionTempValue.selectedResponseTime
                        if (alarmTime != null) {
                            txtForNumericOrTime.text = DateUtils.getConvertedDate(alarmTime)
                            // Calendar fields are copied only when DateUtils can build a calendar
                            // from the stored string; otherwise the picker keeps the current time
                            // as its seed.
                            val calendar = DateUtils.getCalendar(alarmTime)
                            if (calendar != null) {
                                dayToi = calendar.get(Calendar.DAY_OF_MONTH)
                                monthToi = calendar.get(Calendar.MONTH)
                                yearToi = calendar.get(Calendar.YEAR)
                                hour = calendar.get(Calendar.HOUR_OF_DAY)
                                minuteToi = calendar.get(Calendar.MINUTE)
                            }
                        }

                    } else {
                        etNumeric.visibility = View.VISIBLE
                        txtForNumericOrTime.visibility = View.GONE

                        val numericOption = questionTempValue.selectedOption__c

                        // A stored "N/A" is shown as an empty field rather than as the literal
                        // text.
                        etNumeric.setText(if ("N/A" == numericOption) null else numericOption)
                    }

                    etNumeric.setNumericTextChangeListener(object : OnNumericTextChangeListener {
                        override fun onTextChange(text: String) {
                            // Typing any character blocks N/A and clearing the field unblocks it,
                            // matching the rule used at construction.
                            btnNa.isEnabled = text?.isEmpty() == true
                            btnNa.setTextColor(
                                if (text?.isNotEmpty() == true) naColor else Color.BLACK
                            )
                            // Decimal commas are stored as points, so "12,5" is saved as "12.5";
                            // any other text, an empty string included, is stored unchanged.
                            questionTempValue.selectedOption__c =
                                 if (
                                     text?.contains(",") == true)
                                         text.replace(",",".")
                                 else
                                     text.toString()

                            refreshQuestionItem.onItemViewRefresh(
                                itemView, questionTempValue, position
                            )
                        }

                    })


                    //@ Date Listener For Date Time .
                    txtForNumericOrTime.setOnClickListener {
                        SystemUtils.openTimePicker(
                            activity as AppCompatActivity,
                            dayToi,
                            monthToi,
                            yearToi,
                            hour,
                            minuteToi,
                            object : OnTimeSelectListener {
                                override fun onTimeSet(
                                    day: Int,
                                    month: Int,
                                    year: Int,
                                    hours: Int,
                                    minutes: Int,
                                    seconds: Int
                                ) {
                                    // Builds a dd-MM-yyyy string with zero padding, adding one to
                                    // the zero-based month; day 3 and month index 0 give the
                                    // prefix "03-01-".
                                    val formatDate = DateUtils.getConvertedDateInText(
                                        String.format("%02d", day) + "-"
                                                + String.format("%02d", (month + 1)) + "-" + year + ""
                                    )
                                    // Hours and minutes are not padded here, so 9 and 5 display as
                                    // "9 :5" after the formatted date.
                                    txtForNumericOrTime.text =
                                        " " + formatDate + " " + hours + " :" + minutes

                                    // Builds a year.MM.dd H:m:s string for DateUtils to convert;
                                    // day and month are padded but the time parts are not, so
                                    // 9:05:00 becomes "9:5:0".
                                    val serverTime = year.toString() + "." +
                                            String.format("%02d", (month + 1)) + "." +
                                            String.format("%02d", day) + " " + hours + ":" + minutes + ":" + seconds
                                    val convertDate = DateUtils.convertToSalesforceFormat(
                                        serverTime
                                    )
                                    // The picked values become the new picker seed so the next
                                    // opening shows this time.
                                    questionTempValue.selectedResponseTime = convertDate
                                    dayToi = day
                                    monthToi = month
                                    yearToi = year
                                    hour = hours
                                    minuteToi = minutes
                                    // serverTime is built by concatenation and is never empty
                                    // here, so after a pick N/A is always disabled and shown in
                                    // the blocked colour.
                                    btnNa.isEnabled = serverTime.isEmpty()
                                    btnNa.setTextColor(
                                        if (serverTime.isNotEmpty()) naColor else Color.BLACK
                                    )
                                    refreshQuestionItem.onItemViewRefresh(
                                        itemView, questionTempValue, position
                                    )

                                }

                                // Clearing empties the stored time and unblocks N/A but keeps the
                                // last picker seed values.
                                override fun onClear() {
                                    txtForNumericOrTime.text = ""
                                    btnNa.isEnabled = true
                                    btnNa.setTextColor(Color.BLACK)
                                    questionTempValue.selectedResponseTime = ""
                                    refreshQuestionItem.onItemViewRefresh(
                                        itemView, questionTempValue, position
                                    )
                                }
                            },
                            DateUtils.timeToLong,
                            false,
                            true
                        )
                    }

                    //@ Score Listener.
                    btnNa.setOnClickListener {
                        // N/A acts as a toggle: selecting it stores "N/A" and locks both inputs,
                        // while deselecting stores an empty option and unlocks them.
                        if (!naSelected) {
                            naSelected = true
                            btnNa.setBackgroundResource(R.drawable.custom_button_na_selected)
                            btnNa.setTextColor(Color.WHITE)
                            etNumeric.isEnabled = false
                            txtForNumericOrTime.isEnabled = false
                            questionTempValue.selectedOption__c = "N/A"

                        } else {
                            naSelected = false
                            btnNa.setBackgroundResource(R.drawable.custom_button_numeric_na)
                            btnNa.setTextColor(Color.BLACK)
                            etNumeric.isEnabled = true
                            txtForNumericOrTime.isEnabled = true
                            questionTempValue.selectedOption__c = ""
                        }
                        // Both toggle directions notify the owner so the row reflects the new
                        // option.
                        refreshQuestionItem.onItemViewRefresh(itemView, questionTempValue, position)
                    }

                    // Disabling comes after the listeners are attached; disabled views receive no
                    // clicks, so the listeners stay inert on completed inspections.
                    if (isCompleted) {
                        // Don't Allow User to edit/change value if inspections completed
                        etNumeric.isEnabled = false
                        btnNa.isEnabled = false
                        txtForNumericOrTime.isEnabled = false
                    }
                    this.addView(buttonView)

                }
            }
            "Points" -> {

                if (this.childCount == 0) {
                    val buttonView = LayoutInflater.from(activity)
                        .inflate(R.layout.list_item_points_buttons, null)
                    val btnYes: Button = buttonView.findViewById(R.id.btnYes)
                    val btnNo: Button = buttonView.findViewById(R.id.btnNo)
                    val btnNa: Button = buttonView.findViewById(R.id.btnNa)
                    if (questionTempValue.removeNA)
                        btnNa.visibility = View.GONE
                    // Draws the stored choice; if one exists, this also triggers a refresh
                    // callback during construction.
                    setViewForSelectedAnswerPoints(btnYes, btnNo, btnNa, questionTempValue)

                    //@ Score Listener.
                    btnYes.setOnClickListener {
                        questionTempValue.selectedOption__c = "Yes"
                        // Yes awards the question's full total points, while No and N/A both award
                        // "0".
                        questionTempValue.points_awarded__c =
                            questionTempValue.total_points__c
                        setViewForSelectedAnswerPoints(btnYes, btnNo, btnNa, questionTempValue)
                    }
                    btnNo.setOnClickListener {
                        questionTempValue.selectedOption__c = "No"
                        questionTempValue.points_awarded__c = "0"
                        setViewForSelectedAnswerPoints(btnYes, btnNo, btnNa, questionTempValue)
                    }
                    btnNa.setOnClickListener {
                        questionTempValue.selectedOption__c = "N/A"
                        questionTempValue.points_awarded__c = "0"
                        setViewForSelectedAnswerPoints(btnYes, btnNo, btnNa, questionTempValue)
                    }

                    if (isCompleted) {
                        // Don't Allow User to edit/change value if inspections completed
                        btnYes.isEnabled = false
                        btnNa.isEnabled = false
                        btnNo.isEnabled = false
                    }
                    this.addView(buttonView)
                }
            }
            "Range" -> {
                // No spinner is added when the question has no answer choices, which leaves the
                // layout empty.
                if (inspectionAnswerList.isNotEmpty()) {
                    //spinner
                    val listVal: MutableList<String> = ArrayList()
                    for (answer in inspectionAnswerList) {
                        // A null answer text is shown as an empty entry so spinner positions still
                        // match inspectionAnswerList.
                        listVal.add(answer.answer__c?:"")
                    }
                    val spinnerR = Spinner(activity)
                    spinnerR.setPadding(5, 0, 5, 0)
                    spinnerR.layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    val adapterR = ArrayAdapter(
                        activity, android.R.layout.simple_list_item_1, listVal
                    )
                    spinnerR.adapter = adapterR
                    // The stored option is trimmed before lookup and preselected only when it
                    // matches a spinner entry exactly; otherwise the first entry stays shown.
                    if (!TextUtils.isEmpty(questionTempValue.selectedOption__c) &&
                        listVal.indexOf(questionTempValue.selectedOption__c.trim()) != -1) {
                        spinnerR.setSelection(listVal.indexOf(questionTempValue.selectedOption__c.trim()))
                    }

                    if (isCompleted) {
                        // Don't Allow User to edit/change value if inspections completed
                        spinnerR.isEnabled = false
                    }
                    spinnerR.onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View,
                            position: Int,
                            id: Long
                        ) {
                            // simple_list_item_1 rows are TextViews, so the answer is read from
                            // the text the user sees rather than from the position.
                            val answer = (view as TextView).text.toString()

                            setRangeQuestionAnswer(questionTempValue, answer)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }

                    this.addView(spinnerR)
                }
            }
            "Multi Select" -> {
                // multi select option
                if (inspectionAnswerList.isNotEmpty()) {
                    // Each checkbox carries its InspectionAnswer in its tag and starts from that
                    // answer's saved selected flag.
                    for (answer in inspectionAnswerList) {
                        val chk = CheckBox(activity)
                        chk.text = answer.answer__c
                        chk.tag = answer
                        chk.isChecked = answer.selected_Answer__c

                        if (isCompleted) {
                            // Don't Allow User to edit/change value if inspections completed
                            chk.isEnabled = false
                        }
                        // The listener is attached after the initial check state is set, so
                        // building the list neither writes back nor refreshes.
                        chk.setOnCheckedChangeListener {_, _ ->
                            setRadioAndCheckBoxQuestionAnswer(
                                answer,
                                chk.isChecked
                            )
                        }
                        this.addView(chk)
                    }


                }
            }
            "Single Select" -> {
                if (inspectionAnswerList.isNotEmpty()) {
                    // Radio buttons sit in one RadioGroup so that checking one unchecks the
                    // others.
                    if (this.childCount == 0) {
                        val rg = RadioGroup(activity)
                        for (answer in inspectionAnswerList) {
                            val rb = RadioButton(activity)
                            rb.text = answer.answer__c
                            rb.layoutParams = params
                            rb.tag = answer
                            if (isCompleted) {
                                // Don't Allow User to edit/change value if inspections completed
                                rb.isEnabled = false
                            }
                            rg.addView(rb)
                        }

                        rg.setOnCheckedChangeListener { group, checkedId ->
                            val radioButton = group.findViewById<View>(checkedId) as RadioButton
                            val selectedAnswerEdit =
                                radioButton.tag as InspectionAnswer
                            // Clears the selected flag on every other answer whose text differs,
                            // so only the chosen answer stays marked in the shared list once it is
                            // set.
                            inspectionAnswerList.filter { it.answer__c != selectedAnswerEdit.answer__c}
                                .map { it.selected_Answer__c = false }
                            setRadioAndCheckBoxQuestionAnswer(
                                selectedAnswerEdit,
                                radioButton.isChecked
                            )


                        }

                        // Restores the saved choice after the listener exists, so checking a saved
                        // button runs the listener and refreshes the row. If several answers with
                        // different text are flagged, checking the first one makes the listener
                        // clear the other flags, so only that first button ends up checked.
                        val count = rg.childCount
                        for (i in 0 until count){
                            val rbEdit = rg.getChildAt(i) as RadioButton
                            if (rbEdit.tag != null) {
                                val questionAnswerEdit =
                                    rbEdit.tag as InspectionAnswer
                                if (questionAnswerEdit.selected_Answer__c) {
                                    rbEdit.isChecked = true
                                }
                            }
                        }

                        this.addView(rg)
                    }
                }
            }
            else -> {
                if (this.childCount == 0) {
                    val buttonView = LayoutInflater.from(activity).inflate(R.layout.list_item_question_buttons, null)
                    val btnPassed: Button = buttonView.findViewById(R.id.btnScorePassed)
                    val btnPartial: Button = buttonView.findViewById(R.id.btnScorePartial)
                    val btnFailed: Button = buttonView.findViewById(R.id.btnScoreFailed)
                    val btnNa: Button = buttonView.findViewById(R.id.btnScoreNa)
                    if (questionTempValue.removeNA)
                        btnNa.visibility = View.GONE
                    // Any other response type falls back to the Passed/Partial/Failed/N/A score
                    // buttons, which write score__c instead of selectedOption__c.
                    setViewForSelectedAnswer(btnPassed, btnFailed, btnPartial, btnNa, questionTempValue)

                    //@ Score Listener.
                    btnPassed.setOnClickListener {
                        questionTempValue.score__c = "Passed"
                        setViewForSelectedAnswer(btnPassed, btnFailed, btnPartial, btnNa, questionTempValue)
                    }
                    btnPartial.setOnClickListener {
                        questionTempValue.score__c = "Partial"
                        setViewForSelectedAnswer(btnPassed, btnFailed, btnPartial, btnNa, questionTempValue)
                    }
                    btnFailed.setOnClickListener {
                        questionTempValue.score__c = "Failed"
                        setViewForSelectedAnswer(btnPassed, btnFailed, btnPartial, btnNa, questionTempValue)
                    }
                    btnNa.setOnClickListener {
                        questionTempValue.score__c = "N/A"
                        setViewForSelectedAnswer(btnPassed, btnFailed, btnPartial, btnNa, questionTempValue)
                    }

                    if (isCompleted) {
                        // Don't Allow User to edit/change value if inspections completed
                        btnPassed.isEnabled = false
                        btnNa.isEnabled = false
                        btnPartial.isEnabled = false
                        btnFailed.isEnabled = false
                    }
                    this.addView(buttonView)
                }
            }
        }
    }

    /**
     * Methods to set selections from RadioButton and CheckBox
     * To update selected answer in questionTempValue item
     */
    private fun setRadioAndCheckBoxQuestionAnswer(answerSelected: InspectionAnswer, checkedOrNot: Boolean) {
        // Any exception from the flag update or the refresh callback is printed and swallowed, so
        // the listener does not end the screen.
        try {
            answerSelected.selected_Answer__c = checkedOrNot
            refreshQuestionItem.onItemViewRefresh(itemView, questionTempValue, position)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setRangeQuestionAnswer(
        inspectionQuestionTemp: InspectionQuestionTemp,
        inspectionAnswer: String
    ) {

        // The spinner's localised N/A text, matched ignoring case, is stored as the fixed value
        // "N/A"; any other answer is stored as shown.
        inspectionQuestionTemp.selectedOption__c =
            if (inspectionAnswer.equals(this.activity.getString(R.string.na), true))
                "N/A"
            else
                inspectionAnswer

        refreshQuestionItem.onItemViewRefresh(itemView, inspectionQuestionTemp, position)
    }
    private fun setViewForSelectedAnswer(
        btnPassed: Button,
        btnFailed: Button,
        btnPartial: Button,
        btnNa: Button,
        inspectionQuestionTemp: InspectionQuestionTemp
    ) {
        // A blank score leaves all four buttons with their layout backgrounds and sends no
        // refresh, so unanswered questions stay neutral.
        val answer = inspectionQuestionTemp.score__c
        if (answer.isNotBlank()) {
            // Every button is reset first so only the matching one is highlighted afterwards; a
            // score outside the four known values leaves all four reset.
            btnPassed.setBackgroundResource(R.drawable.custom_button_na)
            btnFailed.setBackgroundResource(R.drawable.custom_button_na)
            btnPartial.setBackgroundResource(R.drawable.custom_button_na)
            btnNa.setBackgroundResource(R.drawable.custom_button_na)

            refreshQuestionItem.onItemViewRefresh(itemView, inspectionQuestionTemp, position)

            when (answer) {
                "Passed" -> btnPassed.setBackgroundResource(R.drawable.custom_button_passed)
                "Failed" -> btnFailed.setBackgroundResource(R.drawable.custom_button_failed)
                "Partial" -> btnPartial.setBackgroundResource(R.drawable.custom_button_partial)
                "N/A" -> btnNa.setBackgroundResource(R.drawable.custom_button_na_selected)
                else -> {
                    null
                }
            }
        }
    }

    private fun setViewForSelectedAnswerPoints(
        btnYes: Button,
        btnNo: Button,
        btnNa: Button,
        inspectionQuestionTemp: InspectionQuestionTemp
    ) {
        // Same pattern as setViewForSelectedAnswer but keyed on selectedOption__c: a blank option
        // means no restyling and no refresh, and an unknown value leaves all three buttons reset.
        val selectedOption = inspectionQuestionTemp.selectedOption__c
        if (selectedOption.isNotBlank()) {
            btnYes.setBackgroundResource(R.drawable.custom_button_na)
            btnNo.setBackgroundResource(R.drawable.custom_button_na)
            btnNa.setBackgroundResource(R.drawable.custom_button_na)

            refreshQuestionItem.onItemViewRefresh(itemView, inspectionQuestionTemp, position)

            when (selectedOption) {
                "Yes" -> btnYes.setBackgroundResource(R.drawable.custom_button_passed)
                "No" -> btnNo.setBackgroundResource(R.drawable.custom_button_failed)
                "N/A" -> btnNa.setBackgroundResource(R.drawable.custom_button_na_selected)
                else -> {
                    null
                }
            }
        }
    }
}
