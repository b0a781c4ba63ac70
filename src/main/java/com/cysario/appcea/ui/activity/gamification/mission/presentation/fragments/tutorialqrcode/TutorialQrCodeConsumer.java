/*
 * Acts as one RxJava Consumer for seventeen static handlers spread over several presenters,
 * dialogs and managers, picking one by the id fixed at construction. accept() hands the emitted
 * item and the stored Function1 to that handler, so the handler receives the Kotlin callback
 * alongside the item. Beyond these two final fields the class keeps no state and adds no checks.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorialqrcode;

import com.cysario.appcea.ui.activity.gamification.qrcode.QrCodeDialog;
import com.cysario.appcea.ui.activity.gamification.tinder.conclusion.TinderConclusionPresenter;
import com.cysario.appcea.ui.activity.gamification.util.UserDataManager;
import com.cysario.appcea.ui.activity.presentation.AccessPresenter;
import com.cysario.appcea.util.smartPush.SmartPushManager;
import com.cysario.appcea.util.smartPush.receivers.PushByApproximation;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Because Consumer and Function1 are used as raw types, accept() passes the item on as a plain
 * Object without casting it.
 */
public final class TutorialQrCodeConsumer implements Consumer {
    // Selects which consumer lambda this instance runs.
    public final int lambdaId;
    /**
     * Every case shares this one callback; whichever handler the id selects receives this same
     * function.
     */
    public final Function1 callback;

    public TutorialQrCodeConsumer(Function1 function1, int i) {
        this.lambdaId = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // lambdaId is final, so a given instance dispatches to the same handler on every emission.
        switch (this.lambdaId) {
            case 0:
                TutorialPresenterQrCode.firstBanner$lambda$4$lambda$2(obj, this.callback);
                return;
            case 1:
                TutorialPresenterQrCode.saveQrCodeLog$lambda$2(obj, this.callback);
                return;
            case 2:
                TutorialPresenterQrCode.saveQrCodeLog$lambda$3$lambda$2(obj, this.callback);
                return;
            case 3:
                QrCodeDialog._set_resultCallback_$lambda$4$lambda$1(obj, this.callback);
                return;
            case 4:
                QrCodeDialog._set_errorCallback_$lambda$7$lambda$6(obj, this.callback);
                return;
            case 5:
                QrCodeDialog._set_subscribeCallback_$lambda$8(obj, this.callback);
                return;
            case 6:
                TinderConclusionPresenter.getUserVouchers$lambda$16(obj, this.callback);
                return;
            case 7:
                TinderConclusionPresenter.getUserVouchers$lambda$18(obj, this.callback);
                return;
            case 8:
                UserDataManager.setSubscribeCallback$lambda$12$lambda$11(obj, this.callback);
                return;
            case 9:
                UserDataManager.setErrorCallback$lambda$8$lambda$6(obj, this.callback);
                return;
            case 10:
                UserDataManager.setResultCallback$lambda$4$lambda$1(obj, this.callback);
                return;
            case 11:
                AccessPresenter.callBannersFirst$lambda$0(obj, this.callback);
                return;
            case 12:
                AccessPresenter.callBannersFirst$lambda$2(obj, this.callback);
                return;
            case 13:
                SmartPushManager.userInteract$lambda$0(obj, this.callback);
                return;
            case 14:
                SmartPushManager.userInteract$lambda$1(obj, this.callback);
                return;
            case 15:
                PushByApproximation.getStoresByLocationUpdate$lambda$14$lambda$10(obj, this.callback);
                return;
            // Ids 0 to 15 map to their own cases; 16 and any other value, including negatives, run
            // getStoresByLocationUpdate$lambda$14$lambda$8.
            default:
                PushByApproximation.getStoresByLocationUpdate$lambda$14$lambda$8(obj, this.callback);
                return;
        }
    }
}
