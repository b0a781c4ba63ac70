package com.cysario.appcea.restruct.di

import com.cysario.appcea.restruct.ui.celebration.CelebrationViewModel
import com.cysario.appcea.restruct.ui.celebration.dialog.CelebrationDialogViewModel
import com.cysario.appcea.restruct.ui.qrcode.steps.MissionsQrcodeManagerViewModel
import com.cysario.appcea.restruct.ui.qrcode.steps.info.action.QrInfoActionViewModel
import com.cysario.appcea.restruct.ui.qrcode.steps.info.button.QrInfoButtonViewModel
import com.cysario.appcea.restruct.ui.qrcode.steps.info.full.QrInfoFullViewModel
import com.cysario.appcea.restruct.ui.qrcode.steps.introduction.QrIntroductionViewModel
import com.cysario.appcea.restruct.ui.qrcode.steps.map.QrMapViewModel
import com.cysario.appcea.restruct.ui.qrcode.steps.start.QrStartViewModel
import com.cysario.appcea.restruct.ui.quizz.onboarding.QuizzOnboardingViewModel
import com.cysario.appcea.restruct.ui.quizz.start.QuizzStartViewModel
import com.cysario.appcea.restruct.ui.quizz.steps.MissionsStepManagerViewModel
import com.cysario.appcea.restruct.ui.quizz.steps.brandSelection.StepBrandSelectionViewModel
import com.cysario.appcea.restruct.ui.quizz.steps.childrenSelection.StepTextSelectionViewModel
import com.cysario.appcea.restruct.ui.quizz.steps.dragInDrop.StepDragInDropViewModel
import com.cysario.appcea.restruct.ui.quizz.steps.dropdown.StepDropDownViewModel
import com.cysario.appcea.restruct.ui.quizz.steps.imageSelection.StepImageSelectionViewModel
import com.cysario.appcea.restruct.ui.quizz.steps.info.StepInfoViewModel
import com.cysario.appcea.restruct.ui.quizz.steps.nps.StepNpsViewModel
import com.cysario.appcea.restruct.ui.quizz.steps.ratting.StepRattingViewModel
import com.cysario.appcea.restruct.ui.quizz.steps.ratting.listRatting.StepRattingListViewModel
import com.cysario.appcea.restruct.ui.quizz.steps.textInput.StepTextInputViewModel
import com.cysario.appcea.restruct.ui.quizz.steps.yesno.StepYesNoViewModel
import com.cysario.appcea.restruct.util.CacheViewModel
import com.cysario.appcea.ui.activity.Cart.CardPayment.CardPaymentViewModel
import org.koin.dsl.module

object AppModules {

    /**
     * Every entry uses factory, so Koin builds a new instance on each get or inject call. Two
     * callers asking for the same type never share one object through this module, so any state
     * they need in common must be passed between them. Internal limits this module to the same
     * compilation module.
     */
    internal val viewModelModules = module {
        // Each constructor is called with no arguments, so nothing here is resolved from the Koin
        // graph. A new constructor parameter needs a matching get() in its lambda, or the code
        // will not compile.
        factory { CacheViewModel() }
        factory { MissionsStepManagerViewModel() }
        factory { MissionsQrcodeManagerViewModel() }
        factory { QuizzStartViewModel() }
        factory { QuizzOnboardingViewModel() }
        factory { StepTextInputViewModel() }
        factory { CelebrationViewModel() }
        factory { CelebrationDialogViewModel() }
        factory { StepDropDownViewModel() }
        factory { StepNpsViewModel() }
        factory { StepImageSelectionViewModel() }
        factory { StepBrandSelectionViewModel() }
        factory { StepTextSelectionViewModel() }
        factory { StepInfoViewModel() }
        factory { StepRattingViewModel() }
        factory { StepRattingListViewModel() }
        factory { StepDragInDropViewModel() }
        factory { StepYesNoViewModel() }
        factory { QrMapViewModel() }
        factory { QrStartViewModel() }
        factory { QrIntroductionViewModel() }
        factory { QrInfoActionViewModel() }
        factory { QrInfoButtonViewModel() }
        factory { QrInfoFullViewModel() }
        factory { CardPaymentViewModel() }
    }
}
