/*
 * Holds the two navigation arguments of the inventory sync screen, a SyncType and an error flag,
 * both with defaults. toBundle and toSavedStateHandle write them under the keys "syncType" and
 * "isError". fromBundle and fromSavedStateHandle read those same keys back, so both sides must
 * keep identical key strings. A missing key falls back to INVENTORY or false, while an explicitly
 * stored null is rejected with IllegalArgumentException.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import brisavik.qualityinspection.app.utils.SyncType

data class InventorySyncFragmentArgs(
  val syncType: SyncType = SyncType.INVENTORY,
  val isError: Boolean = false
) : NavArgs {
  /**
   * Parcelable is checked first, so a SyncType implementing both interfaces is stored as
   * Parcelable. If it implements neither, no "syncType" entry is written and fromBundle later
   * falls back to INVENTORY.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SyncType::class.java)) {
      result.putParcelable("syncType", this.syncType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SyncType::class.java)) {
      result.putSerializable("syncType", this.syncType as Serializable)
    }
    result.putBoolean("isError", this.isError)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SyncType::class.java)) {
      result.set("syncType", this.syncType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SyncType::class.java)) {
      result.set("syncType", this.syncType as Serializable)
    }
    result.set("isError", this.isError)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InventorySyncFragmentArgs {
      // Custom Parcelable values are unmarshalled with the bundle's class loader, so it is set
      // before any value is read.
      bundle.classLoader = InventorySyncFragmentArgs::class.java.classLoader
      val __syncType : SyncType?
      if (bundle.containsKey("syncType")) {
        if (Parcelable::class.java.isAssignableFrom(SyncType::class.java) ||
            Serializable::class.java.isAssignableFrom(SyncType::class.java)) {
          // Bundle.get returns the stored object whether it was put as Parcelable or Serializable,
          // so a single cast covers both branches.
          __syncType = bundle.get("syncType") as SyncType?
          if (__syncType == null) {
            throw IllegalArgumentException("Argument \"syncType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(SyncType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __syncType = SyncType.INVENTORY
      }
      val __isError : Boolean
      if (bundle.containsKey("isError")) {
        __isError = bundle.getBoolean("isError")
      } else {
        __isError = false
      }
      return InventorySyncFragmentArgs(__syncType, __isError)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InventorySyncFragmentArgs {
      val __syncType : SyncType?
      if (savedStateHandle.contains("syncType")) {
        if (Parcelable::class.java.isAssignableFrom(SyncType::class.java) ||
            Serializable::class.java.isAssignableFrom(SyncType::class.java)) {
          __syncType = savedStateHandle.get<SyncType?>("syncType")
          if (__syncType == null) {
            throw IllegalArgumentException("Argument \"syncType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(SyncType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __syncType = SyncType.INVENTORY
      }
      val __isError : Boolean?
      if (savedStateHandle.contains("isError")) {
        __isError = savedStateHandle["isError"]
        if (__isError == null) {
          throw IllegalArgumentException("Argument \"isError\" of type boolean does not support null values")
        }
      } else {
        __isError = false
      }
      return InventorySyncFragmentArgs(__syncType, __isError)
    }
  }
}
