/*
 * Writes a bitmap as a full-quality PNG, either into the shared image collection through
 * MediaStore or into a cache file handed to a send chooser. save inserts a new image row, streams
 * the bitmap into it and reports the outcome in a toast; share overwrites the same cache file each
 * time and passes its content URI with read permission.
 */
package unnamed

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import lib.bible.R

/**
 * Saves a captured page to the gallery, or shares it as a PNG through the app's FileProvider.
 */
object ImageSaver {

    fun save(view: View, bitmap: Bitmap) {
        val context = view.context
        val values = ContentValues().apply {
            // The current time in milliseconds keeps names of successive saves apart.
            put(MediaStore.Images.Media.DISPLAY_NAME, "pray_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // RELATIVE_PATH is a column only from Android 10 (Q), so older versions get just the
            // name and type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        // An exception, a null row from insert, a null stream or a false from compress all end as
        // false, so the user sees the not-saved toast and nothing crashes.
        val saved = runCatching {
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
                context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            } == true
        }.getOrDefault(false)
        Toast.makeText(context, if (saved) R.string.pray_image_saved else R.string.pray_image_not_saved, Toast.LENGTH_SHORT).show()
    }

    fun share(view: View, bitmap: Bitmap) {
        val context = view.context
        val file = File(context.cacheDir, "shared/pray.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.des_select_app_for_share)))
    }
}
