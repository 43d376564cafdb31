/*
 * Serves an expandable list from two collections it shares with its caller. titleList fixes the
 * group order, and dataList maps each header to that group's templates. Group rows show the
 * header's serviceLevel1 and its child count, and child rows show a template's name and type. A
 * click on a child row passes that template to onTemplateSelect. addSource refills both
 * collections in place, without notifying the list.
 */
package brisavik.qualityinspection.app.ui.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import java.util.ArrayList
import java.util.SortedMap
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.Templates
import brisavik.qualityinspection.app.data.model.TemplateServiceHeader
import brisavik.qualityinspection.app.databinding.ListItemTemplatesChildBinding
import brisavik.qualityinspection.app.databinding.ListItemTemplatesParentBinding

/**
 * The site's templates grouped by service level: a group row per header of titleList, a child row
 * per template of that header in dataList. Tapping a template hands it to onTemplateSelect.
 */
class TemplateAdapter(
    private val context: Context,
    private val titleList: ArrayList<TemplateServiceHeader>,
    private val dataList: SortedMap<TemplateServiceHeader, List<Templates>>,
    private val onTemplateSelect: OnTemplateSelect
) : BaseExpandableListAdapter() {

    /**
     * getValue throws NoSuchElementException for a header that has no entry in dataList, whereas
     * getChildrenCount reports 0 for it.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): Templates =
        dataList.getValue(titleList[listPosition])[expandedListPosition]

    /**
     * The id is only the position within its group, so the same id repeats across groups;
     * hasStableIds is false accordingly.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long = expandedListPosition.toLong()

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled row is rebound rather than re-inflated, which assumes convertView came from
        // this child layout.
        val binding = convertView?.let { ListItemTemplatesChildBinding.bind(it) }
            ?: ListItemTemplatesChildBinding.inflate(LayoutInflater.from(context), parent, false)
        val template = getChild(listPosition, expandedListPosition)
        binding.txtInspectionName.text = template.name
        binding.txtInspectionType.text = template.response_Type__c.orEmpty()
        // The listener is set again on every bind, so a recycled row reports its current template,
        // not the one it showed before.
        binding.root.setOnClickListener { onTemplateSelect.onTemplateItemSelect(template) }
        return binding.root
    }

    override fun getChildrenCount(listPosition: Int): Int = dataList[titleList[listPosition]]?.size ?: 0

    override fun getGroup(listPosition: Int): TemplateServiceHeader = titleList[listPosition]

    override fun getGroupCount(): Int = titleList.size

    override fun getGroupId(listPosition: Int): Long = listPosition.toLong()

    override fun getGroupView(listPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { ListItemTemplatesParentBinding.bind(it) }
            ?: ListItemTemplatesParentBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.txtServiceLevel1.text = getGroup(listPosition).serviceLevel1.orEmpty()
        // Uses the same lookup as getChildrenCount, so a header missing from dataList shows 0.
        binding.txtChildCount.text = getChildrenCount(listPosition).toString()
        binding.ivTemplateIndicator.setImageResource(R.drawable.ic_up_black)
        // The up arrow is rotated to 270 degrees when the group is open and 90 degrees when it is
        // closed.
        binding.ivTemplateIndicator.rotation = if (isExpanded) 270f else 90f
        return binding.root
    }

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean = true

    /** Refills both collections in place with the groups and templates of [templates]. */
    fun addSource(templates: SortedMap<TemplateServiceHeader, List<Templates>>) {
        // The same map and list given to the constructor are cleared and refilled, so anyone
        // holding them sees the change. Rows update only once notifyDataSetChanged is called.
        dataList.clear()
        dataList.putAll(templates)
        titleList.clear()
        // Groups take the sorted map's key order, which keeps titleList in step with dataList.
        titleList.addAll(templates.keys)
    }
}
