/*
 * Holds the sync screen's arguments: a SyncType that defaults to INVENTORY and an isError flag
 * that defaults to false. It converts them to and from a Bundle or a SavedStateHandle under the
 * keys "syncType" and "isError", which must match the keys MoreFragmentDirections writes. A
 * missing key falls back to its default, and a present null for syncType throws
 * IllegalArgumentException. SyncType is written as Parcelable when it implements that interface,
 * otherwise as Serializable, and reading accepts either.
 */
package brisavik.qualityinspection.app.ui.more

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import brisavik.qualityinspection.app.utils.SyncType

data class MoreFragmentArgs(
  val syncType: SyncType = SyncType.INVENTORY,
  val isError: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first. If SyncType implements neither interface, the key is left out,
    // and reading it back gives INVENTORY.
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
    fun fromBundle(bundle: Bundle): MoreFragmentArgs {
      // The class loader is set so that stored app classes can be unmarshalled.
      bundle.classLoader = MoreFragmentArgs::class.java.classLoader
      val __syncType : SyncType?
      if (bundle.containsKey("syncType")) {
        if (Parcelable::class.java.isAssignableFrom(SyncType::class.java) ||
            Serializable::class.java.isAssignableFrom(SyncType::class.java)) {
          // A value of some other type here throws ClassCastException instead of falling back.
          __syncType = bundle.get("syncType") as SyncType?
          if (__syncType == null) {
            throw IllegalArgumentException("Argument \"syncType\" is marked as non-null but was passed a null value.")
          }
        } else {
          // This is reached only when the key exists but SyncType implements neither interface.
          throw UnsupportedOperationException(SyncType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __syncType = SyncType.INVENTORY
      }
      val __isError : Boolean
      if (bundle.containsKey("isError")) {
        // Bundle.getBoolean returns false for a null or non-boolean value, so this path never
        // throws for isError.
        __isError = bundle.getBoolean("isError")
      } else {
        __isError = false
      }
      return MoreFragmentArgs(__syncType, __isError)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MoreFragmentArgs {
      val __syncType : SyncType?
      if (savedStateHandle.contains("syncType")) {
        if (Parcelable::class.java.isAssignableFrom(SyncType::class.java) ||
            Serializable::class.java.isAssignableFrom(SyncType::class.java)) {
          // The read is an unchecked generic get, so a wrongly typed value fails only where it is
          // used.
          __syncType = savedStateHandle.get<SyncType?>("syncType")
          if (__syncType == null) {
            throw IllegalArgumentException("Argument \"syncType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(SyncType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __syncType = SyncType.INVENTORY
      }
      val __isError : Boolean?
      if (savedStateHandle.contains("isError")) {
        // Unlike the bundle path, a handle can hold an explicit null here. That case is rejected,
        // so {isError: null} throws, while a missing key gives false.
        __isError = savedStateHandle["isError"]
        if (__isError == null) {
          throw IllegalArgumentException("Argument \"isError\" of type boolean does not support null values")
        }
      } else {
        __isError = false
      }
      return MoreFragmentArgs(__syncType, __isError)
    }
  }
}
