/*
 * Fills one corrective-action list row from a CorrectiveActionTemp. It shows location and asset
 * labels, the created time, a closed or due date, priority and status spinners, and an image pager
 * with tab dots. All binding happens in the init block. The spinner and date-picker callbacks
 * write the user's choice back onto the same object and then pass it to the optional update
 * listener. The status callback re-runs setStatus, which recolours the views and rewrites the date
 * label, so that label shows whichever of setStatus or the picker ran last.
 */
package brisavik.qualityinspection.app.ui.corrective_action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Calendar
import kotlin.properties.Delegates
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.model.CorrectiveActionTemp
import brisavik.qualityinspection.app.databinding.ListItemCaDetailsBinding
import brisavik.qualityinspection.app.utils.DateUtils
import brisavik.qualityinspection.app.utils.OnCorrectiveActionImageViewClickListener
import brisavik.qualityinspection.app.utils.StringUtils
import brisavik.qualityinspection.app.utils.SystemUtils
import brisavik.qualityinspection.app.utils.TimeUtils

/**
 * Holds no model state of its own beyond the picker fields: edits change selectedCorrectiveAction
 * in place. canCapture and the item click listener only reach the image pager adapter, and the
 * view model and update listener may be null, in which case image refreshes and change reports are
 * skipped.
 */
class CorrectiveActionDetailsView(
    val homeActivity: Activity,
    val binding: ListItemCaDetailsBinding,
    private val selectedCorrectiveAction: CorrectiveActionTemp,
    canCapture: Boolean,
    onItemClickListener: OnCorrectiveActionImageViewClickListener?,
    editCorrectiveActionViewModel: EditCorrectiveActionViewModel?,
    onCaUpdateListener: OnCaUpdateListener?
) {

    /**
     * Start values for the date-time picker: the current date and time at construction, replaced
     * by each picked value so the picker reopens where the user left it.
     */
    private var dayToi: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    private var monthToi: Int = Calendar.getInstance().get(Calendar.MONTH)
    private var yearToi: Int = Calendar.getInstance().get(Calendar.YEAR)
    private var hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    private var minuteToi: Int = Calendar.getInstance().get(Calendar.MINUTE)
    /**
     * Set only by the picker callback, in the form year.MM.dd H:m:s, where hour, minute and second
     * are not zero-padded (hour 9, minute 5, second 0 gives 9:5:0).
     */
    private var completedDateTime: String = ""
    /**
     * Reading this before it is assigned throws; init assigns it before the date view gets its
     * click listener, and the value is then passed to the picker.
     */
    private var createdDateTime by Delegates.notNull<Long>()
    /**
     * Passed as the animate flag to every programmatic spinner selection.
     */
    private val isAnimate = true

    init {
        // A row bound again keeps its spinners; their old listeners would report the new values.
        binding.spinnerPriority.onItemSelectedListener = null
        binding.spStatus.onItemSelectedListener = null

        binding.tvBuilding.text = if (selectedCorrectiveAction.roomBuildingNew.isNullOrEmpty()) {
            homeActivity.getString(R.string.no_building)
        } else {
            homeActivity.getString(R.string.building) + ": " + selectedCorrectiveAction.roomBuildingNew
        }

        // When createdDateTime__c is blank, the date and time views are not written and keep
        // whatever text they already had.
        if (!selectedCorrectiveAction.createdDateTime__c.isNullOrBlank()) {
            binding.tvDate.text =
                TimeUtils.getFormatedDateSF(selectedCorrectiveAction.createdDateTime__c)
            binding.txtTime.text =
                TimeUtils.getFormatedTimeSF(selectedCorrectiveAction.createdDateTime__c)
        }
        binding.txtContactSomeone.setOnClickListener {
            shareText(homeActivity, selectedCorrectiveAction)
        }
        // Order of precedence: roomFloorPickList whenever it is non-null, even if empty; otherwise
        // floor__c when not blank; otherwise the no-floor text.
        if (selectedCorrectiveAction.roomFloorPickList != null) {
            binding.tvFloor.text =
                homeActivity.getString(R.string.floor) + ": " + selectedCorrectiveAction.roomFloorPickList
        } else if (!selectedCorrectiveAction.floor__c.isNullOrBlank()) {
            binding.tvFloor.text =
                homeActivity.getString(R.string.floor) + ": " + selectedCorrectiveAction.floor__c
        } else {
            binding.tvFloor.text = homeActivity.getString(R.string.no_floor)
        }
        if (selectedCorrectiveAction.functionalAreaName__c.isNullOrEmpty()) {
            binding.tvFunctional.text =
                homeActivity.getString(R.string.no_functional_area)
        } else {
            binding.tvFunctional.text =
                homeActivity.getString(R.string.functional_area) + ": " + selectedCorrectiveAction.functionalAreaName__c
        }

        if (selectedCorrectiveAction.roomName.isNullOrEmpty()) {
            binding.tvRoom.text = homeActivity.getString(R.string.no_room)
        } else {
            binding.tvRoom.text =
                homeActivity.getString(R.string.room) + ": " + selectedCorrectiveAction.roomName
        }
        if (selectedCorrectiveAction.assetName.isNullOrEmpty()) {
            binding.tvAsset.text = homeActivity.getString(R.string.no_asset)
        } else {
            // A missing description still gets the separator, so only a name gives the asset
            // label, then ":  - " and the name.
            binding.tvAsset.text =
                homeActivity.getString(R.string.asset) + ": " + (selectedCorrectiveAction.assetDescription ?: "") +
                        " - " + (selectedCorrectiveAction.assetName ?: "")
        }

        // When inspectionQuestion is null the failure text is left unchanged.
        if (selectedCorrectiveAction.inspectionQuestion != null) {
            binding.txtFailureReason.text =
                homeActivity.getString(R.string.failure) + ": " + selectedCorrectiveAction.inspectionQuestion
        }

        // String.toBoolean is true only for "true" in any letter case; any other value unchecks
        // the box, and null leaves it as it was.
        selectedCorrectiveAction.agree_with_client__c?.let {
            binding.checkItem.isChecked = it.toBoolean()
        }
        // Prefers createdDateTime__c and falls back to createdDate when it is null or empty.
        createdDateTime = if (selectedCorrectiveAction.createdDateTime__c.isNullOrEmpty()) {
            DateUtils.convertDateToLong(selectedCorrectiveAction.createdDate, true)
        } else {
            DateUtils.convertDateToLong(selectedCorrectiveAction.createdDateTime__c, true)
        }
        // The closed label uses completionDateTime__c first, then a completedDate__c that contains
        // a dash, and otherwise clears both the text and the tag. The tag keeps the raw
        // completedDate__c until the picker replaces it with a yyyy-MM-dd value.
        if (!selectedCorrectiveAction.completionDateTime__c.isNullOrEmpty()) {
            binding.txtCompletedDate.text =
                homeActivity.getString(R.string.closed) + " " + DateUtils.setFormattedDateSF(
                    selectedCorrectiveAction.completionDateTime__c)
            binding.txtCompletedDate.setTag(selectedCorrectiveAction.completedDate__c)
        } else {
            if (selectedCorrectiveAction.completedDate__c != "" &&
                selectedCorrectiveAction.completedDate__c?.contains("-") == true) {
                binding.txtCompletedDate.text = homeActivity.getString(R.string.closed) + " " +
                        DateUtils.getConvertedDateIntoSpecific(selectedCorrectiveAction.completedDate__c ?: "")
                binding.txtCompletedDate.setTag(selectedCorrectiveAction.completedDate__c)
            } else {
                binding.txtCompletedDate.text = ""
                binding.txtCompletedDate.tag = ""
            }
        }

        // Create the priority spinner
        val priorityMap = StringUtils.getPriorityMap(homeActivity)
        // The spinner shows the map's values, the display texts; the model stores keys, found from
        // a value with getKeyFromValue.
        val priorityAdapter =
            ArrayAdapter(homeActivity, R.layout.list_item_ca_spinner_white, priorityMap.values.toList())
        priorityAdapter.setDropDownViewResource(R.layout.list_item_ca_spinner)
        binding.spinnerPriority.adapter = priorityAdapter
        // The stored priority is selected before the listener below is installed.
        setPriority(selectedCorrectiveAction.priority ?: "", priorityAdapter)
        binding.spinnerPriority.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedItem = parent?.getItemAtPosition(position).toString()
                // If no key matches the chosen text, priority becomes whatever getKeyFromValue
                // returns for a miss, before the listener is told.
                selectedCorrectiveAction.priority = StringUtils.getKeyFromValue(priorityMap, selectedItem)
                onCaUpdateListener?.onCaUpdate(selectedCorrectiveAction)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        val statusMap = StringUtils.getStatusMap(homeActivity)
        val statusAdapter = ArrayAdapter(homeActivity, R.layout.list_item_ca_spinner_white, statusMap.values.toList())
        statusAdapter.setDropDownViewResource(R.layout.list_item_ca_spinner)
        binding.spStatus.adapter = statusAdapter
        setStatus(selectedCorrectiveAction.status ?: "", statusAdapter)
        binding.spStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                val selectedItem = parent?.getItemAtPosition(position).toString()
                // An unmatched text gives an empty status. setStatus then does nothing, because it
                // ignores blank values, but the empty status is still stored and reported.
                val status = StringUtils.getKeyFromValue(statusMap, selectedItem) ?: ""
                // setStatus reads activityDate and completionDateTime__c, not status, so calling
                // it before the assignment below does not change its output. It also resets the
                // date label and colours for the new status.
                setStatus(status, statusAdapter)
                selectedCorrectiveAction.status = status
                onCaUpdateListener?.onCaUpdate(selectedCorrectiveAction)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Pages come from imageMap. With no images the pager gets no adapter and a placeholder
        // background instead.
        val adapterVp = CorrectiveActionImagePagerAdapter(
            selectedCorrectiveAction.imageMap,
            homeActivity, onItemClickListener, canCapture
        )
        if (adapterVp.itemCount > 0) {
            binding.vpCorrectiveAction.adapter = adapterVp
            binding.vpCorrectiveAction.background = null

        } else {
            binding.vpCorrectiveAction.adapter = null
            binding.vpCorrectiveAction.setBackgroundResource(R.drawable.view_pager_background)
        }
        // Keeps one page on each side of the current page built.
        binding.vpCorrectiveAction.offscreenPageLimit = 1
        // The picker opens at the last picked values and receives createdDateTime, plus a flag
        // that is true unless the status spinner sits at position 2.
        binding.txtCompletedDate.setOnClickListener {

            SystemUtils.openTimePicker(
                homeActivity as AppCompatActivity, dayToi, monthToi, yearToi, hour,
                minuteToi,
                object : OnTimeSelectListener {
                    override fun onTimeSet(
                        date: Int,
                        month: Int,
                        year: Int,
                        hour: Int,
                        minute: Int,
                        second: Int
                    ) {
                        // Calendar months are zero-based, hence month + 1. Month 0, day 5 gives a
                        // tag ending in -01-05, and that tag is what convertFormat reads below.
                        binding.txtCompletedDate.setTag(
                            year.toString() + "-" + String.format("%02d", month + 1) + "-" + String.format(
                                "%02d",
                                date
                            )
                        )
                        completedDateTime = year.toString() + "." + String.format(
                            "%02d",
                            month + 1
                        ) + "." + String.format("%02d", date) + " " + hour + ":" + minute + ":" + second
                        // Position 2 is the case in which the pick is written as a completion,
                        // updating both completion fields. Every other position writes the pick as
                        // the due date in activityDate.
                        if (binding.spStatus.selectedItemPosition == 2) {
                            binding.txtCompletedDate.text =
                                homeActivity.getString(R.string.closed) + " " + DateUtils.convertDateFormatIntoDDMM(
                                    completedDateTime)
                            selectedCorrectiveAction.completedDate__c =
                                DateUtils.convertFormat(binding.txtCompletedDate.tag.toString()) ?: ""
                            selectedCorrectiveAction.completionDateTime__c =
                                DateUtils.convertToSalesforceFormat(completedDateTime)

                        } else {
                            // The due text is built here as dd-MM-yyyy, so month 0, day 5 shows
                            // 05-01 followed by the year.
                            binding.txtCompletedDate.text =
                                homeActivity.getString(R.string.due) + " " + String.format("%02d", date) + "-" + String.format("%02d", month + 1) + "-" + year
                            selectedCorrectiveAction.activityDate =
                                DateUtils.convertFormat(binding.txtCompletedDate.tag.toString()) ?: ""
                        }
                        // The picked values are kept so the next picker opens at them; the hour
                        // needs this@ because the callback's own parameter is also named hour.
                        dayToi = date
                        monthToi = month
                        yearToi = year
                        this@CorrectiveActionDetailsView.hour = hour
                        minuteToi = minute
                        // The listener is called once, after all fields for this pick are written.
                        onCaUpdateListener?.onCaUpdate(selectedCorrectiveAction)
                    }

                    override fun onClear() {
                    }
                }, createdDateTime, binding.spStatus.selectedItemPosition != 2, false
            )
        }

        // The empty configuration block adds one unlabelled tab per page and keeps tab and page
        // selection in step.
        TabLayoutMediator(binding.tlPager, binding.vpCorrectiveAction) { tab, position ->
        }.attach()
        // This observer is tied to the activity's lifecycle, not to the row. Every emission adds
        // the emitted action's images to this row's pager adapter.
        editCorrectiveActionViewModel?.selectedCorrectiveAction?.observe(homeActivity as AppCompatActivity) {
            adapterVp.addImage(it.imageMap)
        }
    }

    private fun shareText(context: Context, correctiveAction: CorrectiveActionTemp) {
        // Each line is a label, a colon and the raw field, so a null field shows as the text null.
        // The description label has no colon after it.
        val s = context.getString(R.string.building) +
                ":" + correctiveAction.roomBuildingNew + "\n" +
                context.getString(R.string.floor) +
                ":" + correctiveAction.roomFloorPickList + "\n" +
                context.getString(R.string.room) +
                ":" + correctiveAction.roomName + "\n" +
                context.getString(R.string.inspector_name) +
                ":" + correctiveAction.createdByName + "\n" +
                context.getString(R.string.Priority) +
                ":" + correctiveAction.priority + "\n" +
                context.getString(R.string.status) +
                ":" + correctiveAction.status + "\n" +
                context.getString(R.string.due_date) +
                ":" + correctiveAction.activityDate + "\n" +
                context.getString(R.string.description) +
                "" + correctiveAction.description
        // An implicit send intent with the summary as EXTRA_TEXT, started directly from the given
        // context with no chooser.
        val intent = Intent()
        intent.setAction(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, s)
        intent.setType("text/html")
        context.startActivity(intent)
    }

    /**
     * A blank value changes nothing. Otherwise the method selects the spinner entry whose display
     * text maps from value, resets the date label to the due date, and then picks colours by
     * status. A Completed status replaces the label with the closed time, using
     * completionDateTime__c or today's date when that is blank. A status outside the three listed
     * branches keeps its earlier backgrounds.
     */
    private fun setStatus(value: String, adapter: ArrayAdapter<String>) {
        if(value.isNotBlank()){
            binding.spStatus.setSelection(
                adapter.getPosition(
                    StringUtils.getStatusMap(homeActivity)[value]), isAnimate)

            binding.txtCompletedDate.text =
                if (selectedCorrectiveAction.activityDate.isNullOrBlank())
                    // Without an activityDate the label reads the due text followed by a space and
                    // no date.
                    homeActivity.getString(R.string.due) + " "
                else homeActivity.getString(R.string.due) + " " + DateUtils.getConvertedDateIntoSpecific(
                    selectedCorrectiveAction.activityDate ?: ""
                )
            when (value) {
                "In Progress" -> {
                    binding.spStatus.setBackgroundResource(R.drawable.spinner_background_in_progress)
                    binding.txtCompletedDate.setBackgroundResource(R.drawable.spinner_background_rounded_red)
                }
                "Completed" -> {
                    binding.spStatus.setBackgroundResource(R.drawable.spinner_background_completed)
                    binding.txtCompletedDate.setBackgroundResource(R.drawable.spinner_background_rounded_green)
                    binding.txtCompletedDate.text =
                        if (selectedCorrectiveAction.completionDateTime__c.isNullOrBlank())
                            homeActivity.getString(R.string.closed) + " " + DateUtils.getConvertedDateIntoSpecific(
                                TimeUtils.getTodayDateSalesforceFormat() ?: ""
                            )
                        else homeActivity.getString(R.string.closed) + " " + TimeUtils.getFormatedDateSF(
                            selectedCorrectiveAction.completionDateTime__c ?: ""
                        )
                }
                "Not Started", "Deferred", "Waiting on someone else" -> {
                    binding.spStatus.setBackgroundResource(R.drawable.spinner_background_red)
                    binding.txtCompletedDate.setBackgroundResource(R.drawable.spinner_background_rounded_red)
                }
            }
        }
    }

    private fun setPriority(value: String, adapterPriority: ArrayAdapter<String>) {
        // The blank check uses value, but the lookup reads selectedCorrectiveAction.priority. init
        // passes priority ?: "", so both refer to the same key whenever priority is non-null.
        if (value.isNotBlank()) {
            binding.spinnerPriority.setSelection(
                adapterPriority.getPosition(StringUtils.getPriorityMap(homeActivity)[selectedCorrectiveAction.priority]),
                isAnimate
            )
        }
    }
}
