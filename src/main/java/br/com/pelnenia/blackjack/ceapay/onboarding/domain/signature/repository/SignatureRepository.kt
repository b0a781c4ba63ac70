/*
 * Contract for keeping one signature bitmap: save and delete report success as a Boolean, and get
 * yields the backing File.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.signature.repository

import android.graphics.Bitmap
import java.io.File
import kotlinx.coroutines.flow.Flow

interface SignatureRepository {
    fun saveBitmap(bitmap: Bitmap): Flow<Boolean>
    fun deleteBitmap(): Flow<Boolean>
    fun getBitmap(): Flow<File>
}
