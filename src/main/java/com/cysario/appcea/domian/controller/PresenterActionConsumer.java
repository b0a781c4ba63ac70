/*
 * Routes each value emitted through an RxJava stream to one of thirty static helpers on the
 * loyalty controller, repository, dialog and mission presenters. Each helper also receives the
 * same Kotlin Function1 captured at construction. The integer selector, also fixed at
 * construction, alone decides the target, so one class can stand in for many distinct subscriber
 * lambdas. Both fields are final, so a given instance routes every value it receives to the same
 * helper for its whole life.
 */
package com.cysario.appcea.domian.controller;

import com.cysario.appcea.ui.activity.gamification.base.BaseRepository;
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.alertdialog.GamificationDialogPresenter;
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.GenericMissionPresenter;
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.mgmmission.MgmPresenter;
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.MissionManagerPresenter;
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.startgame.StartGamePresenter;
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorial.TutorialPresenter;
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorialqrcode.TutorialPresenterQrCode;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Consumer type, so accept receives the emitted value as a plain Object and
 * passes it on without any cast; matching the value type to the chosen helper is up to whoever
 * builds the instance.
 */
public final class PresenterActionConsumer implements Consumer {

    /**
     * Forwarded untouched as the second argument to whichever helper the selector picks; this
     * class never invokes it itself.
     */
    public final Function1 function;

    // Picks which presenter callback receives the emitted value
    public final int selector;

    /**
     * Selector values are positional: 0 to 4 go to NewLoyaltyController, 5 to BaseRepository, 6 to
     * the dialog presenter, 7 to 9 to GenericMissionPresenter, 10 to 12 to MgmPresenter, 13 to 18
     * to MissionManagerPresenter, 19 to 23 to StartGamePresenter, and 24 to 26 to
     * TutorialPresenter. Values from 27 onward go to TutorialPresenterQrCode.
     */
    public PresenterActionConsumer(final Function1 function, final int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final void accept(Object object) {
        // Each case returns straight after its call, so no value reaches more than one helper;
        // inserting or renumbering a case shifts the target for every caller already passing that
        // number.
        switch (selector) {
            case 0:
                NewLoyaltyController.invokeRequestResult(object, function);
                return;
            case 1:
                NewLoyaltyController.invokeRequestFunction(object, function);
                return;
            case 2:
                NewLoyaltyController.forwardCreateSessionError(object, function);
                return;
            case 3:
                NewLoyaltyController.forwardCreateSessionResult(object, function);
                return;
            case 4:
                NewLoyaltyController.invokeCreateSessionFunction(object, function);
                return;
            case 5:
                BaseRepository.invokeErrorHandler(object, function);
                return;
            case 6:
                GamificationDialogPresenter.invokeDialogCallback(object, function);
                return;
            case 7:
                GenericMissionPresenter.acceptSubscription(object, function);
                return;
            case 8:
                GenericMissionPresenter.acceptGamificationData(object, function);
                return;
            case 9:
                GenericMissionPresenter.acceptError(object, function);
                return;
            case 10:
                MgmPresenter.acceptSubscription(object, function);
                return;
            case 11:
                MgmPresenter.acceptTerminal(object, function);
                return;
            case 12:
                MgmPresenter.acceptData(object, function);
                return;
            case 13:
                MissionManagerPresenter.invokeSaveDefaultCallbackOne(object, function);
                return;
            case 14:
                MissionManagerPresenter.invokeSaveDefaultCallbackThree(object, function);
                return;
            case 15:
                MissionManagerPresenter.invokeSaveDefaultCallbackFour(object, function);
                return;
            case 16:
                MissionManagerPresenter.invokeSaveGroupCallbackFive(object, function);
                return;
            case 17:
                MissionManagerPresenter.invokeSaveGroupCallbackSeven(object, function);
                return;
            case 18:
                MissionManagerPresenter.invokeSaveGroupCallbackEight(object, function);
                return;
            case 19:
                StartGamePresenter.applyDoRequestResult(object, function);
                return;
            case 20:
                StartGamePresenter.applyDoRequestCallback(object, function);
                return;
            case 21:
                StartGamePresenter.applyNewGamificationNext(object, function);
                return;
            case 22:
                StartGamePresenter.applyNewGamificationResult(object, function);
                return;
            case 23:
                StartGamePresenter.applyNewGamificationCallback(object, function);
                return;
            case 24:
                TutorialPresenter.dispatchFunction(object, function);
                return;
            case 25:
                TutorialPresenter.dispatchFunctionFromSecond(object, function);
                return;
            case 26:
                TutorialPresenter.dispatchFunctionFromThird(object, function);
                return;
            case 27:
                TutorialPresenterQrCode.dispatchQrCodeSubscribe(object, function);
                return;
            case 28:
                TutorialPresenterQrCode.dispatchQrCodeSaveNext(object, function);
                return;
            // Catches every selector not listed above, including negatives and anything above 28,
            // so a selector of 29 and one of 100 both end up in the QR code result error handler.
            default:
                TutorialPresenterQrCode.dispatchQrCodeResultError(object, function);
        }
    }
}
