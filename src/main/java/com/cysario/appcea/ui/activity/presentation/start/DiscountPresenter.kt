/*
 * Drives the discount screen. It reads the signed-in user's document from SessionManager, then
 * fetches or creates that user's voucher and the banner set through DiscountRepository on the io
 * scheduler. Results and errors go to the View on the main thread. Every subscription, including
 * fallback requests started inside an error handler, joins one CompositeDisposable, so onDispose
 * cancels whatever is pending. SessionManager.isFirstAccess decides whether getVoucher tries to
 * create or load first; getBanners does not depend on it.
 */
package com.cysario.appcea.ui.activity.presentation.start

import android.content.Context
import com.cysario.appcea.domian.model.discount.DiscountBannersType
import com.cysario.appcea.util.CAPresenter
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.smartPush.repository.DiscountCpf
import com.cysario.appcea.util.smartPush.repository.DiscountRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DiscountPresenter(
        val view: DiscountContract.View,
        val context: Context
) : CAPresenter(),
        DiscountContract.Presenter {

    override fun start(isOnResume: Boolean?) {

    }

    private val repository = DiscountRepository()
    /**
     * Holds outer and nested subscriptions alike; once disposed, RxJava disposes anything added
     * later at once, so requests made after onDispose never reach the view.
     */
    private val compositeDisposable = CompositeDisposable()

    // Loads the existing voucher; if that fails, tries to create one
    private fun callGetVoucher() {
        compositeDisposable.add(
                repository.getVoucher(SessionManager.getInstance(context).user.document.orEmpty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            view.loadVoucher(it)
                        },{
                            // The retry joins the same CompositeDisposable so onDispose cancels it
                            // too; there is no fallback beyond this one.
                            compositeDisposable.add(
                                    repository.setVoucher(
                                            DiscountCpf(
                                                    cpf = SessionManager.getInstance(
                                                            context
                                                    ).user.document
                                            )
                                    )
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe({
                                                // setVoucher yields a single voucher, so it is
                                                // wrapped in a one-element list to match
                                                // loadVoucher's List parameter.
                                                view.loadVoucher(arrayListOf(it))
                                            },{
                                                // Only this second request's error reaches the view;
                                                // the first request's error is dropped.
                                                view.onError(it.message.toString())
                                            })

                            )
                        })
        )
    }

    // Creates a voucher; if that fails, falls back to loading the existing one
    private fun callSetVoucher() {
        // Same two requests as callGetVoucher in reverse order, with the get request serving as
        // the single fallback.
        compositeDisposable.add(
                repository.setVoucher(
                        DiscountCpf(
                                cpf = SessionManager.getInstance(
                                        context
                                ).user.document
                        )
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            view.loadVoucher(arrayListOf(it))
                        },{
                            compositeDisposable.add(
                                    repository.getVoucher(SessionManager.getInstance(context).user.document.orEmpty())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe({
                                                view.loadVoucher(it)
                                            },{
                                                view.onError(it.message.toString())
                                            })
                            )
                        })
        )
    }

    /**
     * Each returned banner is sorted into one of three slots by exact name match, and a later
     * entry with the same name overwrites an earlier one.
     */
    override fun getBanners() {
        compositeDisposable.add(
                repository.getVoucherBanners()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            var discountBannersType = DiscountBannersType(null, null, null)
                            it.forEach {
                                if (it.name.contentEquals("discountVoucher")) {
                                    discountBannersType.discountVoucher = it
                                }
                                if (it.name.contentEquals("discountApp")) {
                                    discountBannersType.discountApp = it
                                }
                                if (it.name.contentEquals("discountVoucherUnavailable")) {
                                    discountBannersType.discountVoucherUnavailable = it
                                }
                            }

                            // Any empty slot fails the whole screen; for example, a response
                            // holding only discountVoucher and discountApp goes to onError instead
                            // of loadBanners.
                            if(discountBannersType.discountVoucher == null || discountBannersType.discountApp == null || discountBannersType.discountVoucherUnavailable == null){
                                view.onError("")
                            }else{
                                // A new DiscountBannersType is built from the three filled slots
                                // instead of handing over the working instance.
                                view.loadBanners(
                                        DiscountBannersType(
                                                discountBannersType.discountVoucher,
                                                discountBannersType.discountApp,
                                                discountBannersType.discountVoucherUnavailable
                                        )
                                )
                            }

                        }, {
                            view.onError(it.message)
                        })
        )
    }

    /**
     * First access tries to create first, and any other access tries to load first; either path
     * falls back to the other once.
     */
    override fun getVoucher() {
        if(SessionManager.getInstance(context).isFirstAccess){
            callSetVoucher()
        }else{
            callGetVoucher()
        }
    }

    override fun goToHome() {
        IntentUtils.startMain(context,true)
    }

    /**
     * CompositeDisposable stays disposed after this, so this presenter cannot run new requests
     * afterwards.
     */
    override fun onDispose() {
        compositeDisposable.dispose()
    }

}
