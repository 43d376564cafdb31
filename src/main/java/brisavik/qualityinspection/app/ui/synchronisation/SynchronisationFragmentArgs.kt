/*
 * Holds the two navigation arguments of the synchronisation screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "syncType" and "isError". When a key is absent, the
 * value falls back to the defaults "all" and false. When a key is present but holds null, the
 * value is rejected with IllegalArgumentException.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SynchronisationFragmentArgs(
  val syncType: String = "all",
  val isError: Boolean = false
) : NavArgs {
  /**
   * Writes both values, so fromBundle reads back an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("syncType", this.syncType)
    result.putBoolean("isError", this.isError)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("syncType", this.syncType)
    result.set("isError", this.isError)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SynchronisationFragmentArgs {
      // Set before any read so the bundle unparcels with this class's loader.
      bundle.setClassLoader(SynchronisationFragmentArgs::class.java.classLoader)
      val __syncType : String
      // Present-but-null is an error, while an absent key takes the default.
      if (bundle.containsKey("syncType")) {
        __syncType = bundle.getString("syncType") ?:
            throw IllegalArgumentException("Argument \"syncType\" is marked as non-null but was passed a null value.")
      } else {
        __syncType = "all"
      }
      val __isError : Boolean
      if (bundle.containsKey("isError")) {
        // A boolean cannot be null in a Bundle, so only absence is checked.
        __isError = bundle.getBoolean("isError")
      } else {
        __isError = false
      }
      return SynchronisationFragmentArgs(__syncType, __isError)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SynchronisationFragmentArgs {
      val __syncType : String?
      if (savedStateHandle.contains("syncType")) {
        // Throws ClassCastException if the stored value is not a String.
        __syncType = savedStateHandle["syncType"]
        if (__syncType == null) {
          throw IllegalArgumentException("Argument \"syncType\" is marked as non-null but was passed a null value")
        }
      } else {
        __syncType = "all"
      }
      val __isError : Boolean?
      if (savedStateHandle.contains("isError")) {
        __isError = savedStateHandle["isError"]
        // A boolean key stored as null is rejected, whereas an absent key yields false.
        if (__isError == null) {
          throw IllegalArgumentException("Argument \"isError\" of type boolean does not support null values")
        }
      } else {
        __isError = false
      }
      return SynchronisationFragmentArgs(__syncType, __isError)
    }
  }
}
