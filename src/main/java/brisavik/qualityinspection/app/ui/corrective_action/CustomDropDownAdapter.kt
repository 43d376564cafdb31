/*
 * Supplies string rows to a dropdown. It inflates list_item_custom_spinner_status only for new
 * rows and reuses recycled rows through a holder kept in each view's tag.
 */
package brisavik.qualityinspection.app.ui.corrective_action

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import brisavik.qualityinspection.app.R

class CustomDropDownAdapter : BaseAdapter {

    val context: Activity?
    var dataSource: List<String>
    private val inflater: LayoutInflater

    val itemList: List<String>
        get() = dataSource

    constructor(context: Activity?, dataSource: List<String>) {
        this.context = context
        this.dataSource = dataSource
        // The context must be non-null, because a null result cannot be cast to LayoutInflater and
        // the constructor would throw.
        inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var v = convertView
        val holder: ItemHolder
        // A new row is inflated and its holder cached in the tag; a recycled row reuses the cached
        // holder and skips the findViewById lookup.
        if (v == null) {
            v = inflater.inflate(R.layout.list_item_custom_spinner_status, parent, false)
            holder = ItemHolder(v)
            v.tag = holder
        } else {
            holder = v.tag as ItemHolder
        }

        try {
            holder.txtName.text = dataSource[position]
        } catch (e: Exception) {
        }

        return v

    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so an item's id changes whenever the list is reordered.
        return position.toLong()
    }

    private class ItemHolder(row: View?) {
        val txtName: TextView = row?.findViewById(R.id.txtName) as TextView
    }
}
