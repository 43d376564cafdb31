/*
 * Prepares photos for upload and storage. It creates timestamped files for camera captures, turns
 * an image file into an upright, resized, JPEG-compressed Base64 string, and writes Base64 image
 * data back to a file exposed through a FileProvider content Uri. Encoding decodes pixels from a
 * stream, reads EXIF orientation from the file by path, and rotates before scaling.
 * createImageFile records the last created path in object-level state that stays set until the
 * next call.
 */
package brisavik.qualityinspection.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.util.Base64
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import brisavik.qualityinspection.app.ui.signature.SignatureView

object ImageUtils {

    /**
     * Set by createImageFile. Reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentPhotoPath : String

    //for product images capture
    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile puts a random part between prefix and suffix, so captures in the same
        // second get distinct names. A null storage directory falls back to the system temp
        // directory.
        val file = File.createTempFile(
            "JPEG_${timeStamp}_",  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        )
        currentPhotoPath = file.absolutePath
        return file
    }

    @Throws(IOException::class)
    fun encodeImageIntoBase64(imagePath:String?/* not a URL */, context: Context): String? {
        // Empty paths, the literal "null" and paths containing Downloaded are skipped with null.
        if (imagePath.isNullOrEmpty() || imagePath == "null" ||imagePath.contains("Downloaded")) {
            return null
        }

        val inputStream: InputStream? = context.contentResolver.openInputStream(Uri.parse("file://$imagePath"))
        val bitmap = BitmapFactory.decodeStream(inputStream, null, null)
        val byteArrayOutputStream = ByteArrayOutputStream()

        // If the stream or the decode fails, bitmapWq stays null and nothing is compressed, so the
        // method returns the encoding of an empty byte array.
        val bitmapWq = inputStream?.let { inputStream1 ->
            bitmap?.let {
                val orientedBitmap = getRotatedImage(inputStream1, imagePath, bitmap)
                getResizedBitmap(orientedBitmap, 1000)  // 1000 is the max image size
            }
        }
        inputStream?.close()

        // Quality is 90 out of 100, and NO_WRAP keeps the Base64 text on one line.
        bitmapWq?.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
        val byteArrayImage: ByteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(byteArrayImage, Base64.NO_WRAP)
    }

    // Decode Base64 String to Image Uri and save that in Image Directory.
    @Throws(IOException::class)
    private fun decodeImageIntoBase64(base64Str: String, context: Context): Uri? {
        return if (base64Str.isNotEmpty()) {
            val file = SignatureView.getOutputMediaFile(context, 1, true)

            // Only a PNG data URL prefix is stripped, and any other prefix is passed on to the
            // decoder.
            val pureBase64Encoded =
                base64Str.replace("data:image/png;base64,", "")

            val decodedString: ByteArray = Base64.decode(pureBase64Encoded, Base64.DEFAULT)
            File(file).writeBytes(decodedString)
            // The authority must match a FileProvider declared as packageName.fileprovider, or
            // getUriForFile throws IllegalArgumentException.
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(file))

        } else {
            null
        }
    }

    @Throws(IOException::class)
    fun copyStream(inputStream: InputStream?, out: OutputStream) {
        val buffer = ByteArray(1024)
        var bytesRead = 0
        // A null stream counts as -1 at once, so nothing is written. Neither stream is closed
        // here.
        while (inputStream?.read(buffer).also {
                if (it != null) {
                    bytesRead = it
                }
            } ?: -1 != -1) {
            out.write(buffer, 0, bytesRead)
        }
    }

    @Throws(IOException::class)
    fun storeImageFromBase64(image: String, context: Context): Uri? {
        return decodeImageIntoBase64(image, context)
    }


    // Scales the bitmap so that its longer side equals maxSize
    private fun getResizedBitmap(image: Bitmap?, maxSize: Int): Bitmap? {
        var width = image?.width?.toFloat() ?: 0.0f
        var height = image?.height?.toFloat() ?: 0.0f
        val bitmapRatio = width / height
        // Example: 4000x3000 has a ratio of 1.33 and becomes 1000x750. 3000x4000 and square images
        // take the else branch and become 750x1000 and 1000x1000. Smaller images are scaled up the
        // same way.
        if (bitmapRatio > 1) {
            width = maxSize.toFloat()
            height = (width / bitmapRatio)
        } else {
            height = maxSize.toFloat()
            width = (height * bitmapRatio)
        }
        return image?.let { Bitmap.createScaledBitmap(it, width.toInt(), height.toInt(), true) }
    }

    @Throws(IOException::class)
    private fun getRotatedImage(
        input: InputStream,
        imagePath: String,
        image: Bitmap
    ): Bitmap {
        val path = Uri.parse("file://$imagePath").path ?: ""
        // EXIF orientation is read from the file at the given path.
        val ei = ExifInterface(path)
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        var rotatedBitmap: Bitmap? = image

        rotatedBitmap = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(image, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(image, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(image, 270f)
            // Only the three pure rotations are applied. Mirrored orientations and a missing tag
            // leave the bitmap as decoded.
            ExifInterface.ORIENTATION_NORMAL -> image
            else -> image
        }
        return rotatedBitmap
    }

    //Rotates the image per the orientation
    private fun rotateImage(img: Bitmap, degree: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree)
        val rotatedImg =
            Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        // The source bitmap is recycled, so callers may use only the returned bitmap afterwards.
        img.recycle()
        return rotatedImg
    }
}
