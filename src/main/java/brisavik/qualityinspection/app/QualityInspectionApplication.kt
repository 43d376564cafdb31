/*
 * Sets up process-wide state at start-up: the init block records the instance, and onCreate starts
 * the MobileSync SDK with CustomLoginActivity as its login screen, forces the light theme, opens
 * ObjectBox and copies the saved user and server settings into companion fields. Code such as
 * RetrofitBuilder reads those fields later, so it depends on onCreate having run first.
 */
package brisavik.qualityinspection.app

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.salesforce.androidsdk.mobilesync.app.MobileSyncSDKManager

import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.ui.login.CustomLoginActivity

class QualityInspectionApplication : Application() {
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        MobileSyncSDKManager.initNative(
            applicationContext,
            CustomLoginActivity::class.java
        )
        MobileSyncSDKManager.getInstance().registerUsedAppFeature(FEATURE_APP_USES_KOTLIN)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // ObjectBox has to be initialised before userBox and serverBox are read below.
        ObjectBox.init(this)
        try {
            // Only the record with id 1 is read; when a box is empty, its fields are left
            // unassigned here.
            if (!ObjectBox.userBox.isEmpty) {
                emplId =
                    ObjectBox.userBox.get(1).empId.toString()
                emplName =
                    ObjectBox.userBox.get(1).accountName.toString()
            }
            if (!ObjectBox.serverBox.isEmpty) {
                redirectUrl =
                    ObjectBox.serverBox.get(1).redirect_url
                url =
                    ObjectBox.serverBox.get(1).url
                heroku_url = ObjectBox.serverBox.get(1).heroku_url
                client_id =
                    ObjectBox.serverBox.get(1).client_id
            }
        } catch (e: Exception) {
            // On any exception all six fields become empty strings, overwriting any that were
            // already read.
            emplId = ""
            emplName = ""
            redirectUrl = ""
            url = ""
            heroku_url = ""
            client_id = ""
            e.printStackTrace()
        }

    }

    companion object {
        private const val FEATURE_APP_USES_KOTLIN = "KT"
        lateinit var emplId: String
        lateinit var emplName: String
        lateinit var redirectUrl: String
        lateinit var heroku_url: String
        lateinit var url: String
        lateinit var client_id: String
        private val gsonBuilder = GsonBuilder()
        val gson: Gson = gsonBuilder.create()
        private var instance: QualityInspectionApplication? = null
    }
}
