/*
 * Pairs each lock or unlock outcome with the string resource ids for a feedback screen's title,
 * subtitle, body text and two buttons. Callers pick a constant and read its ids, and a null homeBt
 * marks an outcome that shows no home button.
 */
package br.com.pelnenia.blackjack.ceapay.common.card.domain.model

import androidx.annotation.StringRes
import br.com.pelnenia.blackjack.ceapay.R

const val SHARED_KEY_FEEDBACK_LOCKER_TYPE = "shared_key_feedback_locker_type"

/**
 * Every field is a string resource id, so an entry only picks text. homeBt is the only field that
 * may be null.
 */
enum class FeedbackLockerEnum(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val content: Int,
    @StringRes val homeBt: Int?,
    @StringRes val exitBt: Int,
) {
    LOCKED(
        R.string.block_cea_pay,
        R.string.cea_blocked,
        R.string.blocked_content_card,
        R.string.btn_back_to_home,
        R.string.btn_understood
    ),
    UNLOCKED(
        R.string.unblock_cea_pay,
        R.string.cea_unblocked,
        R.string.unblocked_content_card,
        R.string.btn_back_to_home,
        R.string.btn_understood
    ),
    /**
     * Uses the same texts as UNLOCKED but has a null homeBt, so only the exit button id is set.
     */
    ONBOARDING_EXPRESS_SUCCESS(
        R.string.unblock_cea_pay,
        R.string.cea_unblocked,
        R.string.unblocked_content_card,
        null,
        R.string.btn_understood
    ),
    ERROR(
        R.string.unblock_cea_pay,
        R.string.cea_cannot_unblock_subtitle,
        R.string.cea_cannot_unblock_content,
        R.string.btn_back_to_home,
        R.string.btn_understood
    ),
    TOO_MANY_TRIES(
        R.string.label_incorrect_password,
        R.string.cea_blocked,
        R.string.text_incorrect_password,
        R.string.bt_go_home,
        R.string.bt_new_password
    ),
    /**
     * Matches TOO_MANY_TRIES except for its content text and a null homeBt.
     */
    TOO_MANY_TRIES_IN_CHANGE_ADDRESS(
        R.string.label_incorrect_password,
        R.string.cea_blocked,
        R.string.text_incorrect_password_from_address,
        null,
        R.string.bt_new_password
    )
}
