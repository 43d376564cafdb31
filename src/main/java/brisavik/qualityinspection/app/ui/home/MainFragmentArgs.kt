/*
 * Navigation arguments for MainFragment, syncType (default "all") and isError (default false),
 * with conversion to and from Bundle and SavedStateHandle under the same string keys. An absent
 * key falls back to its default, while a key present with a null value is rejected with
 * IllegalArgumentException. For example, a Bundle holding only isError=true yields
 * MainFragmentArgs("all", true).
 */
package brisavik.qualityinspection.app.ui.home

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MainFragmentArgs(
  val syncType: String = "all",
  val isError: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("syncType", this.syncType)
    result.putBoolean("isError", this.isError)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("syncType", this.syncType)
    result.set("isError", this.isError)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MainFragmentArgs {
      // Sets the bundle's class loader to this app's loader before any values are read.
      bundle.setClassLoader(MainFragmentArgs::class.java.classLoader)
      val __syncType : String?
      if (bundle.containsKey("syncType")) {
        __syncType = bundle.getString("syncType")
        if (__syncType == null) {
          throw IllegalArgumentException("Argument \"syncType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __syncType = "all"
      }
      // Bundle.getBoolean returns a primitive, so no null check is needed here, unlike the
      // SavedStateHandle path.
      val __isError : Boolean
      if (bundle.containsKey("isError")) {
        __isError = bundle.getBoolean("isError")
      } else {
        __isError = false
      }
      return MainFragmentArgs(__syncType, __isError)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainFragmentArgs {
      val __syncType : String?
      if (savedStateHandle.contains("syncType")) {
        __syncType = savedStateHandle["syncType"]
        if (__syncType == null) {
          throw IllegalArgumentException("Argument \"syncType\" is marked as non-null but was passed a null value")
        }
      } else {
        __syncType = "all"
      }
      val __isError : Boolean?
      if (savedStateHandle.contains("isError")) {
        // A SavedStateHandle can hold an explicit null under the key, which is why this value is
        // nullable and checked.
        __isError = savedStateHandle["isError"]
        if (__isError == null) {
          throw IllegalArgumentException("Argument \"isError\" of type boolean does not support null values")
        }
      } else {
        __isError = false
      }
      return MainFragmentArgs(__syncType, __isError)
    }
  }
}
