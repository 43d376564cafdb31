package brisavik.sms.e_dailyassignment.utils

import android.content.Intent

/** The screen that takes the tag intent HomeActivity receives while it is in front. */
interface NFCReadListener {
    fun onNFCRead(intent: Intent?)
}
