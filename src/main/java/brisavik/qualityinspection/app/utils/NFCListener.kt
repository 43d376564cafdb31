/*
 * Callback for passing on text read over NFC, or its absence.
 */
package brisavik.qualityinspection.app.utils

interface NFCListener {
    fun onNFCPresent(textFromNFC: String)

    fun onNFCMissing()
}
