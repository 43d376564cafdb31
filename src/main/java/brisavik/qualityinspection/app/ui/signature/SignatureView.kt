package brisavik.qualityinspection.app.ui.signature

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Environment
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The client's signature pad: records the touch strokes, draws them, and saves them as an image.
 */
class SignatureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 6f
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private val coordinates = StringBuilder()

    /** The recorded strokes, "x,y" points joined by ";", strokes by "|"; blank when nothing is signed. */
    val signatureCoordinates: String get() = coordinates.toString()

    /** Saves the strokes on white as a PNG file and gives its path. */
    val imageFromSignatureView: String
        get() {
            val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            canvas.drawPath(path, paint)
            val file = getOutputMediaFile(context, MEDIA_TYPE_SIGNATURE, true)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }

    fun clear() {
        path.reset()
        coordinates.setLength(0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path.moveTo(event.x, event.y)
                if (coordinates.isNotEmpty()) coordinates.append('|')
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                path.lineTo(event.x, event.y)
                coordinates.append(';')
            }
            else -> return false
        }
        coordinates.append(event.x.toInt()).append(',').append(event.y.toInt())
        invalidate()
        return true
    }

    companion object {
        /** A camera or downloaded photo (JPEG). */
        private const val MEDIA_TYPE_IMAGE = 1
        private const val MEDIA_TYPE_SIGNATURE = 2

        /**
         * The path of a new file in the app's pictures folder: a photo for [type] 1, a signature
         * otherwise. [isUnique] adds a random part, for files made within the same second.
         */
        fun getOutputMediaFile(context: Context, type: Int, isUnique: Boolean): String {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
            dir.mkdirs()
            val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) +
                if (isUnique) "_" + UUID.randomUUID() else ""
            val name = if (type == MEDIA_TYPE_IMAGE) "IMG_$stamp.jpg" else "SIGN_$stamp.png"
            return File(dir, name).absolutePath
        }
    }
}
