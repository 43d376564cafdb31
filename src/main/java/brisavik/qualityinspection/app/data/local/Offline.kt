/*
 * One locally kept record: a tag and object id, its body text, and flags for local creation or
 * update.
 */
package brisavik.qualityinspection.app.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Offline (
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    val tag: String? = null,
    val objectId: String? = null,
    var body: String? = null,
    var isLocallyCreated: Boolean = false,
    var isLocallyUpdated: Boolean = false
)
