/*
 * Models the three loyalty levels as a parcelable sealed class. Each level carries a category
 * string and a UI model built by a UserLevelUiModel factory. getByCategory turns a possibly null
 * category text into one of the levels.
 */
package com.cysario.appcea.ui.fragment.ceaEvc.littlewallet.domain

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.cysario.appcea.R
import com.cysario.appcea.ui.fragment.ceaEvc.littlewallet.uimodel.UserLevelUiModel
import kotlinx.parcelize.Parcelize

sealed class UserLevel(
    open val uiModel: UserLevelUiModel,
    open val category: String,
    @DrawableRes val ceaVcLogo: Int = R.drawable.ceaevc_logo
) : Parcelable {

    /**
     * The default arguments let each level be built with no arguments, as getByCategory does.
     */
    @Parcelize
    data class LevelCurte(
        override val category: String = CURTE,
        override val uiModel: UserLevelUiModel = UserLevelUiModel.levelCurte()
    ) : UserLevel(uiModel, category)

    @Parcelize
    data class LevelAma(
        override val category: String = AMA,
        override val uiModel: UserLevelUiModel = UserLevelUiModel.levelAma()
    ) : UserLevel(uiModel, category)

    @Parcelize
    data class LevelAdora(
        override val category: String = ADORA,
        override val uiModel: UserLevelUiModel = UserLevelUiModel.levelAdora()
    ) : UserLevel(uiModel, category)

    companion object {
        private const val CURTE = "curte"
        private const val AMA = "ama"
        private const val ADORA = "adora"

        /**
         * Compares the lowercased text, so "AMA" gives LevelAma and "Adora" gives LevelAdora. A
         * null category or any other text falls back to LevelCurte.
         */
        fun getByCategory(category: String?): UserLevel {
            return when (category?.lowercase()) {
                AMA -> {
                    LevelAma()
                }

                ADORA -> {
                    LevelAdora()
                }

                else -> {
                    LevelCurte()
                }
            }
        }
    }

}
