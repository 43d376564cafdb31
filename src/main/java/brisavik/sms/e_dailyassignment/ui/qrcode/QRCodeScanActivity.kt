package brisavik.sms.e_dailyassignment.ui.qrcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import brisavik.qualityinspection.app.databinding.FragmentQrcodeDetectorBinding
import brisavik.qualityinspection.app.utils.AppUtils

/**
 * Stand-in for the QR scanner: the camera and the decoder are a device, which can't be had here.
 * It shows the camera surface and hands back, as [AppUtils.data_from_qr], the text the camera is
 * pointed at: the system property qi.device.qr. With none, the scan is cancelled.
 */
class QRCodeScanActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentQrcodeDetectorBinding.inflate(layoutInflater).root)
        val scanned = System.getProperty("qi.device.qr")
        if (scanned.isNullOrEmpty()) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            setResult(Activity.RESULT_OK, Intent().putExtra(AppUtils.data_from_qr, scanned))
        }
        finish()
    }
}
