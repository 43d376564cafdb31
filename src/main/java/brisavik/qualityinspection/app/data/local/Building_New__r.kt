/*
 * Holds only a building name, read from the JSON key Name.
 */
package brisavik.qualityinspection.app.data.local

import com.google.gson.annotations.SerializedName

data class Building_New__r(
	@SerializedName("Name")
	val name: String?
)
