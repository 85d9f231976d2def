/*
 * Shrinks an image from a content URI into a JPEG file under filesDir, working on the IO
 * dispatcher, and returns the file's path.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Scales a captured photo down to a JPEG in the app's files. */
object ImageResizer {
    /**
     * The path of a JPEG of the image at uri no larger than maxWidth by maxHeight, keeping its
     * proportions, or "" when the image cannot be read or written.
     */
    suspend fun resize(context: Context, uri: Uri, maxWidth: Int, maxHeight: Int): String = withContext(Dispatchers.IO) {
        try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // This first pass reads only the size; the stream is opened again for the pixels
            // because this one is used up.
            context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            // Doubles the sample while halving once more still meets both bounds. For 4000x3000
            // into 1000x1000 it stops at 2, since 3000/4 is below 1000, and so decodes about
            // 2000x1500.
            while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
            val decoded = context.contentResolver.openInputStream(uri)!!.use {
                BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
            } ?: return@withContext ""
            // Never above 1. The 2000x1500 decode takes min(0.5, 0.67) = 0.5 and becomes 1000x750;
            // a smaller image is kept as it is.
            val scale = minOf(1f, maxWidth.toFloat() / decoded.width, maxHeight.toFloat() / decoded.height)
            val bitmap = if (scale < 1f) {
                Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true)
            } else decoded
            val file = File(context.filesDir, "complain_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
            file.absolutePath
        } catch (e: Exception) {
            ""
        }
    }
}
