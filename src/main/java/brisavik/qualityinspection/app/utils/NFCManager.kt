/*
 * Reads a text value from NFC tags for one activity. Once registered as a lifecycle observer,
 * onResume turns on foreground dispatch for NDEF text/plain tags and onPause turns it off. The
 * host hands each tag intent to onNFCRead. getIntent takes the Tag from it and readNFCTask reads
 * the first record on the IO dispatcher, then passes any non-null text to nfcListener.onNFCPresent
 * on the main thread. If the device has no adapter, onNFCMissing fires during construction.
 * removeListener drops the adapter and listener, so later dispatch calls and results are ignored.
 */
package brisavik.qualityinspection.app.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import brisavik.sms.e_dailyassignment.utils.NFCReadListener
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.util.Arrays

class NFCManager(val activity: Activity?, var nfcListener: NFCListener?) :
    DefaultLifecycleObserver, NFCReadListener {

    /**
     * Null when the device has no NFC adapter or after removeListener; every adapter call uses a
     * safe call, so it then does nothing.
     */
    private var mNfcAdapter: NfcAdapter? = null
    private val MIME_TEXT_PLAIN = "text/plain"

    init {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(activity)
        if (mNfcAdapter == null) {
            nfcListener?.onNFCMissing()
        }
    }

    private fun setupForegroundDispatch(activity: Activity?, adapter: NfcAdapter?) {
        // SINGLE_TOP lets the running activity instance receive the tag intent instead of a new
        // instance being started.
        val intent = Intent(activity?.applicationContext, activity?.javaClass)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0.
        // FLAG_MUTABLE lets the system add the tag extras to the intent.
        val pendingIntent = PendingIntent.getActivity(
            activity?.applicationContext,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        // One filter matches NDEF_DISCOVERED with text/plain data, and the tech list is empty, so
        // only NDEF text/plain tags are sent to the activity while it is in the foreground.
        val filters = arrayOfNulls<IntentFilter>(1)
        val techList = arrayOf<Array<String>>()
        filters[0] = IntentFilter()
        filters[0]?.addAction(NfcAdapter.ACTION_NDEF_DISCOVERED)
        filters[0]?.addCategory(Intent.CATEGORY_DEFAULT)

        // The checked MalformedMimeTypeException is rethrown unchecked, so a bad MIME type
        // surfaces as a crash in onResume.
        try {
            filters[0]?.addDataType(MIME_TEXT_PLAIN)
        } catch (ex: IntentFilter.MalformedMimeTypeException) {
            throw RuntimeException("Check your mime type.")
        }

        adapter?.enableForegroundDispatch(activity, pendingIntent, filters, techList)
    }

    private fun stopForegroundDispatch(activity: Activity?, adapter: NfcAdapter?) {
        adapter?.disableForegroundDispatch(activity)
    }

    /**
     * Routes by action. NDEF_DISCOVERED is read only when the MIME type is text/plain.
     * TECH_DISCOVERED is read only when the tag lists Ndef. Any other action, including a null
     * one, is ignored.
     */
    fun getIntent(intent: Intent?) {
        val action = intent?.action
        if (NfcAdapter.ACTION_NDEF_DISCOVERED == action) {
            val type = intent?.type
            if (MIME_TEXT_PLAIN == type) {
                val tag = SystemUtils.getParcelableTailored(
                    intent, NfcAdapter.EXTRA_TAG, Tag::class.java
                )
                readNFCTask(tag)
            }
        } else if (NfcAdapter.ACTION_TECH_DISCOVERED == action) {
            // In case we would still use the Tech Discovered Intent

            val tag = SystemUtils.getParcelableTailored(
                intent, NfcAdapter.EXTRA_TAG, Tag::class.java
            )
            // A tag's tech list holds fully qualified class names, which is why it is compared
            // against Ndef::class.java.name.
            val techList: Array<String> = tag?.techList ?: arrayOf()
            val searchedTech: String = Ndef::class.java.name
            if (techList.contains(searchedTech)) {
                readNFCTask(tag)
            }
        }
    }

    /**
     * Dispatch is enabled only between resume and pause, because the adapter accepts foreground
     * dispatch only for a resumed activity.
     */
    override fun onResume(owner: LifecycleOwner) {
        setupForegroundDispatch(activity, mNfcAdapter)
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        stopForegroundDispatch(activity, mNfcAdapter)
        super.onPause(owner)
    }

    override fun onNFCRead(intent: Intent?) {
        intent?.let {
            getIntent(intent)
        }
    }

    /**
     * The scope is not tied to the lifecycle, so a read still finishes after pause. nfcListener is
     * checked again on the main thread, so a result arriving after removeListener is dropped.
     */
    private fun readNFCTask(tag: Tag?) {
        CoroutineScope(Dispatchers.IO).launch {
            val nfcData = getNFCData(tag)
            withContext(Dispatchers.Main) {
                nfcData?.let {
                    nfcListener?.onNFCPresent(nfcData)
                }
            }
        }
    }

    /**
     * Uses the NDEF message cached when the tag was found, so the tag is never connected to.
     * Returns null when the tag lacks NDEF, when no message is cached, or when there are no
     * records. Only the first record is decoded.
     */
    private fun getNFCData(tag: Tag?): String? {
        val ndef = Ndef.get(tag)

        if (ndef == null) {
            // NDEF is not supported by this Tag.
            return null
        }

        val ndefMessage: NdefMessage = ndef.cachedNdefMessage ?: return null

        val records = ndefMessage.records
        var activityTag : String? = null
        if (records.isNotEmpty()) {
            val record = records[0]
            if (record.tnf == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.type,
                    NdefRecord.RTD_TEXT
                ))
            {

                activityTag = try {
                    readText(record)
                } catch (e : UnsupportedEncodingException) {
                    null
                }
            }
            else{
                try {
                    // Any record other than a well-known Text record is decoded as raw US-ASCII,
                    // and bytes outside that range become replacement characters.
                    activityTag = String(records[0].payload, StandardCharsets.US_ASCII)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return activityTag
    }

    /**
     * Example: the payload 0x02 'e' 'n' 'H' 'i' has bit 7 clear, so it is read as UTF-8. The
     * language length is 2, so the text starts at offset 3 with length 5-2-1=2, giving "Hi".
     */
    @Throws(UnsupportedEncodingException::class)
    private fun readText(record: NdefRecord): String {
        /*
         * See NFC forum specification for "Text Record Type Definition" at 3.2.1
         *
         * bit_7 defines encoding
         * bit_6 reserved for future use, must be 0
         * bit_5..0 length of IANA language code
         */
        val payload: ByteArray = record.payload

        /*
         * Get the Text Encoding
         */
        val textEncoding = if (payload[0].toInt() and 128 == 0) "UTF-8" else "UTF-16"

        /*
         * Get the Language Code
         */
        val languageCodeLength = payload[0].toInt() and 63

        /*
         * Get the Text
         */
        return String(
            payload, languageCodeLength + 1, payload.size - languageCodeLength - 1,
            charset(textEncoding)
        )
    }

    /**
     * After this call, onResume and onPause no longer reach the adapter, and reads in progress
     * report to no one.
     */
    fun removeListener() {
        mNfcAdapter = null
        nfcListener = null
    }

}
