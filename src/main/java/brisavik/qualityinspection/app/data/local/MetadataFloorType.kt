/*
 * Holds floor-type options as label/value rows; Gson and Room use the same key names.
 */
package brisavik.qualityinspection.app.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A zero id on insert lets Room generate the key.
 */
@Entity
data class MetadataFloorType (
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @SerializedName("label")
    @ColumnInfo(name = "label")
    val label: String?,
    @SerializedName("value")
    @ColumnInfo(name = "value")
    val value: String?
)
