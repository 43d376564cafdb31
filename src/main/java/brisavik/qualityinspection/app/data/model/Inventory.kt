/*
 * Mutable inventory entry; value defaults to empty, inventoryId to null, isAdd to false.
 */
package brisavik.qualityinspection.app.data.model

data class Inventory(var inventory_value: String = "", var inventory_hint: String, var inventoryIcon : Int, var inventoryIconSelected : Int, var inventoryId: String? = null, var isAdd: Boolean = false)
