/*
 * Feeds an Android expandable list with room inspections grouped by template header. Each group
 * position indexes titleList, and that header is then looked up in dataList to get the group's
 * children, so the two collections must hold the same headers in the same order. addSource refills
 * both from one sorted map. Recycled or newly inflated rows are filled from an inspection's
 * fields, with hints as fallbacks. Row clicks go to onTemplateSelect, and sync-icon clicks go to
 * the OnSendToServer registered through setServerInterface.
 */
package brisavik.qualityinspection.app.ui.schedule_inspection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import java.util.ArrayList
import java.util.SortedMap

import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.Building
import brisavik.qualityinspection.app.data.local.FunctionalArea
import brisavik.qualityinspection.app.data.local.Room
import brisavik.qualityinspection.app.data.local.RoomInspection
import brisavik.qualityinspection.app.data.model.TemplateServiceHeader
import brisavik.qualityinspection.app.utils.TimeUtils

/**
 * titleList and dataList are kept and mutated in place, not copied, so the caller's collections
 * change whenever addSource runs.
 */
class ScheduledInspectionAdapter(
    private val context: Context?,
    private val titleList: ArrayList<TemplateServiceHeader>,
    private val dataList: SortedMap<TemplateServiceHeader, List<RoomInspection>>,
    val onTemplateSelect: OnInspectionSelect
) : BaseExpandableListAdapter() {

    /**
     * Stays null until setServerInterface is called; sync clicks before then do nothing.
     */
    private var onSendToServer: OnSendToServer? = null
    /**
     * Read at bind time only, so a change shows on rows as they are next bound.
     */
    private var isOffline: Boolean = false

    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        // A header with no entry in dataList yields the Int 0 instead of an inspection; an index
        // past the list's end throws.
        return dataList[titleList[listPosition]]?.get(expandedListPosition) ?: 0
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        // Ids are plain positions, matching hasStableIds returning false.
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertViewIncoming: View?,
        parent: ViewGroup
    ): View? {
        var convertView = convertViewIncoming
        // This cast runs before the try block, so a child that is not a RoomInspection is not
        // caught below.
        val inspection = getChild(listPosition, expandedListPosition) as RoomInspection
        // Any failure while binding is only printed, and the partly filled view is still returned.
        try {
            // Inflation happens only when no recycled view is supplied, so every field below must
            // be set on each bind or a reused row would keep another inspection's values.
            if (convertViewIncoming == null) {
                val layoutInflater =
                    context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                convertView =
                    layoutInflater.inflate(R.layout.list_item_planned_inspections_child, null)
            }

            val txtInspectionId: TextView? = convertView?.findViewById(R.id.txtName)
            val txtName: TextView? = convertView?.findViewById(R.id.tvInspectionName)

            val edtBuilding: TextView? = convertView?.findViewById(R.id.edtBuilding)
            val edtFloor: TextView? = convertView?.findViewById(R.id.edtFloor)
            val edtRoom: TextView? = convertView?.findViewById(R.id.edtRoom)
            val edtTime: TextView? = convertView?.findViewById(R.id.edtTime)
            val edtDate: TextView? = convertView?.findViewById(R.id.edtDate)
            val edtAsset: TextView? = convertView?.findViewById(R.id.edtAsset)
            val edtFunc: TextView? = convertView?.findViewById(R.id.edtFunctional)
            val tvComment: TextView? = convertView?.findViewById(R.id.tvComment)
            val ivSync: ImageView? = convertView?.findViewById(R.id.iv_sendToServer)

            //Setting Data to Views
            txtName?.text = inspection.name
            txtInspectionId?.text = inspection.templateName

            // Example: description "Pump" and name "P1" give "Pump-P1"; a null description gives
            // "-P1".
            if (inspection.assetName.isNullOrEmpty()) {
                edtAsset?.text = ""
                edtAsset?.hint = context?.getString(R.string.no_asset)
            } else
                edtAsset?.text = "${inspection.assetDescription ?: ""}-${inspection.assetName}"

            // The linked functional area wins over the free-text specificFA__c, and the hint is
            // set only when both are empty.
            when {
                inspection.functional_area.target != null -> edtFunc?.text =
                    (inspection.functional_area.target as FunctionalArea).name
                inspection.specificFA__c.isNullOrEmpty().not() -> edtFunc?.text =
                    inspection.specificFA__c
                else -> {
                    edtFunc?.text = ""
                    edtFunc?.hint = context?.getString(R.string.no_functional_area)
                }
            }

            when {
                inspection.room.target != null -> edtRoom?.text = (inspection.room.target as Room).name
                else -> {
                    edtRoom?.text = ""
                    edtRoom?.hint = context?.getString(R.string.no_room)
                }
            }

            when {
                // specificFloor__c takes precedence over floor.
                inspection.specificFloor__c.isNullOrEmpty().not() -> edtFloor?.text =
                    inspection.specificFloor__c.toString()
                inspection.floor.isNullOrEmpty().not() -> edtFloor?.text =
                    inspection.floor.toString()

                else -> {
                    edtFloor?.text = ""
                    edtFloor?.hint = context?.getString(R.string.no_floor)
                }
            }

            when {
                // The linked Building entity takes precedence over the free-text
                // specificBuilding__c.
                inspection.building.target != null -> edtBuilding?.text =
                    (inspection.building.target as Building).name

                inspection.specificBuilding__c.isNullOrEmpty().not() -> edtBuilding?.text =
                    inspection.specificBuilding__c
                else -> {
                    edtBuilding?.text = ""
                    edtBuilding?.hint = context?.getString(R.string.no_building)
                }
            }

            // A null createdDate is passed to TimeUtils as an empty string, for both the date and
            // the time.
            edtDate?.text = TimeUtils.getFormatedDateSF(inspection.createdDate.orEmpty())
            edtTime?.text = TimeUtils.getFormatedTimeSF(inspection.createdDate.orEmpty())

            tvComment?.text = inspection.comment__c

            // The sync icon is visible only when offline and the inspection is not fully synced,
            // and hidden otherwise. Its click listener is attached either way.
            if (isOffline && !inspection.isFullySynced()) {
                ivSync?.visibility = View.VISIBLE
            } else {
                ivSync?.visibility = View.GONE
            }
            // The listener is set on every bind so a recycled icon reports the inspection and
            // header currently shown, even while the icon is hidden.
            ivSync?.setOnClickListener {
                onSendToServer?.onSyncClick(inspection, getGroup(listPosition) as TemplateServiceHeader)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Placed outside the try, so the row stays clickable even when binding failed partway.
        convertView?.setOnClickListener { onTemplateSelect.onInspectionItemSelect(inspection) }
        return convertView
    }

    override fun getChildrenCount(listPosition: Int): Int {
        // A header missing from dataList counts as zero children.
        return dataList[titleList[listPosition]]?.size ?: 0
    }

    override fun getGroup(listPosition: Int): Any {
        return titleList[listPosition]
    }

    override fun getGroupCount(): Int {
        return titleList.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertViewIncoming: View?,
        parent: ViewGroup
    ): View? {
        var convertView = convertViewIncoming
        // Inflation again happens only for a null recycled view, so the count and title below are
        // set on every bind.
        val templateServiceHeader = getGroup(listPosition) as TemplateServiceHeader
        if (convertView == null) {
            val layoutInflater =
                context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.list_item_templates_parent, null)
        }
        val imgView: ImageView? = convertView?.findViewById(R.id.ivTemplateIndicator)
        val txtServiceLevel1: TextView? = convertView?.findViewById(R.id.txtServiceLevel1)
        val txtChildCount: TextView? = convertView?.findViewById(R.id.txtChildCount)

        //Setting Data
        txtChildCount?.visibility = View.VISIBLE
        // The badge shows the same count the list uses, e.g. a header mapped to 3 inspections
        // shows "3".
        txtChildCount?.text = getChildrenCount(listPosition).toString()
        txtServiceLevel1?.text = templateServiceHeader.serviceLevel1.orEmpty()

        // Both states use one drawable, rotated 270 degrees when expanded and 90 when collapsed.
        if (isExpanded) {
            imgView?.setImageResource(R.drawable.ic_up_black)
            imgView?.rotation = 270f
        } else {
            imgView?.setImageResource(R.drawable.ic_up_black)
            imgView?.rotation = 90f
        }

        return convertView
    }

    /**
     * False because ids are positions that shift when addSource reorders or replaces groups.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }

    /**
     * Both collections are cleared and refilled in place, and the group order follows the order of
     * the given map's keys. Observers are not notified here.
     */
    fun addSource(assignments: SortedMap<TemplateServiceHeader, List<RoomInspection>>) {
        dataList.clear()
        dataList.putAll(assignments)

        titleList.clear()
        // The header list is rebuilt from the same keys that were just put into dataList, so every
        // group position resolves to a header present in dataList.
        if (assignments.keys.toList().isNotEmpty()) titleList.addAll(assignments.keys.toList())
    }

    fun setServerInterface(onSendToServer: OnSendToServer) {
        this.onSendToServer = onSendToServer
    }

    fun setOfflineStatus(isOffline: Boolean) {
        this.isOffline = isOffline
    }

}
