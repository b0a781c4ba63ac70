/*
 * rounded draws a copy of the bitmap clipped to rounded corners; share writes the bitmap as a PNG
 * into the external cache's images folder, wraps it in a FileProvider URI whose authority comes
 * from the given string resource, and opens a share chooser.
 */
package ela.cea.app.common.util.extension

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import ela.cea.app.common.R
import java.io.File
import java.io.FileOutputStream
import java.util.Date

fun Bitmap.rounded(): Bitmap {
    val output = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)

    val paint = Paint()
    val rect = Rect(0, 0, this.width, this.height)
    val rectF = RectF(rect)
    // Corner radius in pixels, not scaled for screen density.
    val roundPx = 12f

    paint.isAntiAlias = true
    canvas.drawARGB(0, 0, 0, 0)
    canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

    // SRC_IN keeps source pixels only where the rounded rectangle was already drawn, so the
    // corners outside it stay transparent.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rect, paint)

    return output
}

fun Bitmap.share(
        context: Context,
        @StringRes resFileProvider: Int
) {
    // The millisecond timestamp gives each shared file its own name.
    val time = Date().time
    val imagePath = ("/look" + time) + ".png"

    val cachePath = File(context.externalCacheDir, "images")
    cachePath.mkdirs()
    FileOutputStream("${cachePath.path}${imagePath}").use { stream ->
        this.compress(Bitmap.CompressFormat.PNG, 100, stream)
    }
    val newFile = File(cachePath, imagePath)
    val contentUri = FileProvider.getUriForFile(context, context.getString(resFileProvider), newFile)

    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    // Lets the receiving app read the content URI without needing file permissions.
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    shareIntent.setDataAndType(contentUri, context.contentResolver.getType(contentUri))
    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)

    context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_using)))
}
