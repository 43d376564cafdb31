/*
 * Gson-mapped pair of an optional user id, read from JSON key UserId, and name.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccountTeamMemberParser(
    @Expose
    @SerializedName("UserId")
    val UserId: String? = null,
    val UserName: String? = null
)
