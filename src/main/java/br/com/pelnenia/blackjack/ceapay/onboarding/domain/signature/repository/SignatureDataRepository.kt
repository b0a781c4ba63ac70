/*
 * Keeps one signature as a PNG under a fixed name in the cache directory, so save, delete and get
 * all touch the same file and each save replaces the last.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.signature.repository

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SignatureDataRepository(private val context: Context) :
    SignatureRepository {
    companion object {
        private const val CACHE_FILENAME: String = "cached_signature.png"
        private const val ONE_HUNDRED = 100
    }

    private fun getBitmapFile(): File {
        return File(context.cacheDir, CACHE_FILENAME)
    }

    override fun saveBitmap(bitmap: Bitmap): Flow<Boolean> = flow {
        val file = getBitmapFile()

        FileOutputStream(file).use {
            // PNG ignores the quality value; the emitted Boolean is the success flag from
            // compress.
            emit(bitmap.compress(Bitmap.CompressFormat.PNG, ONE_HUNDRED, it))
        }
    }

    override fun deleteBitmap(): Flow<Boolean> = flow {
        val file = getBitmapFile()
        // A missing file fails the flow with IllegalStateException instead of emitting false.
        if (!file.exists()) {
            throw IllegalStateException("Arquivo inexistente.")
        }
        emit(file.delete())
    }

    override fun getBitmap(): Flow<File> = flow {
        // Emits the path even if nothing was saved.
        emit(getBitmapFile())
    }
}
