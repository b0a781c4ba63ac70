/*
 * Opens the screen for changing one contact detail of the profile. The launching intent must carry
 * two extras: which detail to change and a token, and both are read lazily. onCreate initialises
 * ProfileModule first, then picks the phone or e-mail fragment from the detail type, passes it the
 * token and shows it under CHANGE_CONTACT_BACK_STACK.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangedInfoType
import br.com.pelnenia.blackjack.ceapay.profile.di.ProfileModule
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment.ChangePersonalContactDataPhoneFragment
import br.com.pelnenia.blackjack.ceapay.profile.profile.fragment.ChangePersonalContactDataEmailFragment
import br.com.pelnenia.blackjack.ceapay.profile.profile.fragment.base.BaseChangeContactDataFragment

class ChangeContactDataActivity : BaseContainerActivity<BaseViewModel>() {

    // Reads the extra from the intent and fails if it is missing or of another type
    private val whichDataToChange by lazy {
        // If the intent has no extras at all, the value is null, which also fails the type check
        // below.
        val value = intent.extras?.get(EXTRA_WHICH_PROFILE_DATA_TO_CHANGE)
        if (value !is ChangedInfoType) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$EXTRA_WHICH_PROFILE_DATA_TO_CHANGE\" from type ${ChangedInfoType::class.java}"
            )
        }
        value
    }

    /**
     * Read on its first use inside onCreate; a missing or non-String extra throws
     * IllegalArgumentException, so the activity fails to start.
     */
    private val token by lazy {
        val value = intent.extras?.get(EXTRA_TOKEN)
        if (value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$EXTRA_TOKEN\" from type ${String::class.java}"
            )
        }
        value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProfileModule.init()

        val fragment: BaseChangeContactDataFragment<*> =
            when (whichDataToChange) {
                ChangedInfoType.PHONE -> {
                    ChangePersonalContactDataPhoneFragment.newInstance(token)
                }
                else -> {
                    ChangePersonalContactDataEmailFragment.newInstance(token)
                }
            }

        navigateTo(fragment, CHANGE_CONTACT_BACK_STACK)
    }

    /**
     * Callers must put both extra keys into the launching intent, because each lazy property
     * throws without its key.
     */
    companion object {
        const val EXTRA_WHICH_PROFILE_DATA_TO_CHANGE = "extra_which_profile_data_to_change"
        const val EXTRA_TOKEN = "extra_token"
        const val CHANGE_CONTACT_BACK_STACK = "change_contact_back_stack"
    }
}
