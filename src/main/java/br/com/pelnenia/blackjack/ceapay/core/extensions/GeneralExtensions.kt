/*
 * Assorted extensions: enum serialized-name lookup, list building, null checks, folds over pairs
 * and triples, and saving a camera picture to a file. For the picture, `toFileWithSize` creates
 * the target file in the cache directory and asks the PictureResult for a bitmap.
 * `BitmapFileCallback` receives the bitmap later, and `saveBitmapToFile` writes it and then hands
 * the file to the caller's block.
 */
package br.com.pelnenia.blackjack.ceapay.core.extensions

import android.graphics.Bitmap
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE_HUNDRED
import com.google.gson.annotations.SerializedName
import com.otaliastudios.cameraview.BitmapCallback
import com.otaliastudios.cameraview.PictureResult
import java.io.File
import java.io.FileOutputStream
import kotlin.Pair
import kotlin.Triple

const val HEIGHT_HD = 1280
const val WIDTH_HD = 720

val <E: Enum<E>> Enum<E>.serializedName: String?
    get() = this::class.java.getField(name).getAnnotation(SerializedName::class.java)?.value

fun <T> List<T>.toArrayList(): ArrayList<T> {
    val arrayList = arrayListOf<T>()
    forEach { arrayList.add(it) }
    return arrayList
}

/**
 * The lambda gets the accumulating list as its receiver, so each element may add zero, one or
 * several items.
 */
fun <T> List<T>.createAdaptableList(eachItem: MutableList<AdaptableItem>.(T) -> Unit): List<AdaptableItem> {
    val adaptableItems = mutableListOf<AdaptableItem>()
    forEach {
        adaptableItems.eachItem(it)
    }

    return adaptableItems
}

fun <T> T?.exists(): Boolean {
    return this != null
}

fun <T> T?.notExists(): Boolean {
    return !exists()
}

fun <T, Y, Z> Pair<Pair<T, Y>, Z>.toTriple(): Triple<T, Y, Z> {
    return Triple(first.first, first.second, second)
}

/**
 * Only `first` is tested, so `onSecond` is called with `second` even when it is also null.
 */
fun <T, Y> Pair<T, Y>.foldWithSecondNull(onFirst: (T) -> Unit, onSecond: (Y) -> Unit) {
    if (first == null) {
        onSecond(second)
    } else {
        onFirst(first)
    }
}

/**
 * Each callback runs independently, so both, one or neither may fire.
 */
fun <T, Y> Pair<T?, Y?>.foldNotNull(onFirst: (T) -> Unit, onSecond: (Y) -> Unit) {
    first?.let { onFirst(it) }
    second?.let { onSecond(it) }
}

fun <T, Y, Z> Triple<T?, Y?, Z?>.allPresent(): Triple<T, Y, Z>? {
    return if (first == null || second == null || third == null) {
        null
    } else {
        // This cast is sound here because all three components were just checked for null.
        this as Triple<T, Y, Z>
    }
}

fun PictureResult.toFileWithSize(
        fileName: String,
        cacheDir: File,
        quality: Int = Int.ONE_HUNDRED,
        block: (file: File) -> Unit) {
    val file = File(cacheDir, fileName)
    // The bitmap is requested at width 720 and height 1280, and it arrives asynchronously in the
    // callback rather than before this returns.
    toBitmap(WIDTH_HD, HEIGHT_HD, BitmapFileCallback(quality, file, block))
}

private class BitmapFileCallback(
        private val quality: Int,
        private val file: File,
        private val block: (file: File) -> Unit
): BitmapCallback {

    override fun onBitmapReady(bitmap: Bitmap?) {
        saveBitmapToFile(file, quality, block, bitmap)
    }

}

private fun saveBitmapToFile(file: File, quality: Int, block: (file: File) -> Unit, bitmap: Bitmap?) {
    FileOutputStream(file).use { out ->
        bitmap?.compress(Bitmap.CompressFormat.PNG, quality, out)
        block(file)
    }
}
