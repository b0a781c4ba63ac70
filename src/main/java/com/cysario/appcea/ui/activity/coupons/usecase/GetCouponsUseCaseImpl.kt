package com.cysario.appcea.ui.activity.coupons.usecase

import br.com.pelnenia.blackjack.ceapay.uikit.extensions.format

import com.cysario.appcea.ui.activity.coupons.CouponFilterSelected
import com.cysario.appcea.ui.activity.coupons.model.CouponsModel
import com.cysario.appcea.ui.activity.coupons.model.mapToCouponModel
import com.cysario.appcea.ui.activity.coupons.repository.CouponsRepository
import com.cysario.appcea.ui.activity.coupons.service.dto.CouponDTO
import com.cysario.appcea.util.TrackingError

import ela.cea.app.common.util.Locale
import ela.cea.app.common.util.extension.orFalse

import java.text.SimpleDateFormat

import retrofit2.HttpException

class GetCouponsUseCaseImpl(
    private val couponsRepository: CouponsRepository
) : GetCouponsUseCase {

    //Instancie os modelos de UseCase de cupons ativos e expirados
    private var activeCoupon = CouponUCModel(onlyExpired = false)
    /**
     * Each filter keeps its own page counter and list for the life of this instance, so switching
     * filters never resets the other one.
     */
    private var expiredCoupon = CouponUCModel(onlyExpired = true)

    //Metodo para verificar qual a instancia de cupon deve ser utilizada
    private fun getCouponUCModel(filterSelected: CouponFilterSelected): CouponUCModel {
        return when (filterSelected) {
            CouponFilterSelected.ACTIVE_COUPONS -> activeCoupon
            CouponFilterSelected.EXPIRED_COUPONS -> expiredCoupon
        }
    }

    //Metodo para consumir dados do Repository
    private suspend fun getCoupons(couponUCModel: CouponUCModel, isChangingFilter: Boolean):
            Result<CouponsModel> {
        // The early returns leave getCoupons directly with a success. The throw below and any date
        // parse failure are caught here and become a failure.
        return runCatching {
            //Caso a pagina já tenha chegado ao final, retornamos o model
            if (couponUCModel.hasReachedLastPage) return Result.success(
                couponUCModel.getCouponsModel()
            )

            //Caso mude o botão e a lista não esteja vasia, retornaremos o model existente
            if (isChangingFilter && couponUCModel.couponsList?.isNotEmpty().orFalse()
            ) return Result.success(
                couponUCModel.getCouponsModel()
            )

            //Chamando o serviço de cupons
            val result = couponsRepository.getCoupons(
                page = couponUCModel.currentPage,
                onlyExpired = couponUCModel.onlyExpired
            )

            val couponsDTO = result.getOrNull()
            //Verificando a nulidade de cupons e sua execução
            if (couponsDTO != null) {
                // The page advances before mapping, so isAllPagesFetched already reflects the page
                // just received. For example, with maxPage 3, the third successful call makes
                // currentPage 3 and marks the end.
                couponUCModel.addPageAndValidateLastPage(couponsDTO.pageable.maxPage)
                return Result.success(
                    couponUCModel.updateCouponsList(
                        couponsDTO.coupons,
                        couponsDTO.message
                    )
                )

            } else {
                val couponsException = result.exceptionOrNull()
                // Only HTTP errors are tracked. Other failures pass through untracked.
                if (couponsException is HttpException) {
                    TrackingError.trackHttpException(couponsException)
                }

                //Caso seja a primeira página e tenha sido gerado um problema na API, deve ser retornado o erro, caso contrário retornar uma lista vazia com a mensagem do erro
                if (couponUCModel.currentPage == 0) {
                    // A failure on the first page is returned as a failure. On later pages it
                    // becomes an empty success that keeps the error message. currentPage does not
                    // advance, so the next call asks for the same page again.
                    throw couponsException ?: CouponsException()
                } else {
                    return Result.success(
                        CouponsModel(
                            coupons = mutableListOf(),
                            isLastPage = false,
                            message = couponsException?.message
                        )
                    )
                }

            }
        }
    }

    //Invocando a função getCoupons
    override suspend operator fun invoke(
        filterSelected: CouponFilterSelected,
        isChangingFilter: Boolean
    ): Result<CouponsModel> {
        val couponUCModel = getCouponUCModel(filterSelected)
        return getCoupons(couponUCModel, isChangingFilter)
    }

    //Classe para guardar informações gerais dos cupons
    internal data class CouponUCModel(
        val onlyExpired: Boolean,
        var couponsList: MutableList<CouponDTO>? = null,
        var hasReachedLastPage: Boolean = false,
        var currentPage: Int = 0,
    ) {

        //Convertendo o DTO para o mode
        private fun mapToCouponsModel(coupons: List<CouponDTO>, message: String?): CouponsModel {
            val couponModels = coupons.map { couponDTO ->
                val dateMask = SimpleDateFormat("yyyy-MM-dd", Locale.BRAZIL)
                    .parse(couponDTO.endDate).format("dd/MM/yyyy") ?: ""
                couponDTO.mapToCouponModel(endDate = dateMask, isExpired = onlyExpired)
            }
            return CouponsModel(
                coupons = couponModels,
                isLastPage = hasReachedLastPage,
                message = message
            )
        }

        //Caso o maxpage tenha sito atingido, alteramos o hasReachLastPage e nessa funcionalidade iremos subir a página atual
        fun addPageAndValidateLastPage(maxPage: Int) {
            // currentPage is zero-based, so after the increment it equals the number of pages
            // loaded.
            currentPage++
            if (currentPage >= maxPage) hasReachedLastPage = true
        }

        //Verificando se já existem CouponDTO ou se deve ser retornado uma lista vazia e convertido para CouponModel
        fun getCouponsModel(): CouponsModel {
            return if (couponsList != null) {
                val couponModelList = couponsList!!.map { couponDTO ->
                    val dateMask = SimpleDateFormat("yyyy-MM-dd", Locale.BRAZIL)
                        .parse(couponDTO.endDate).format("dd/MM/yyyy") ?: ""
                    couponDTO.mapToCouponModel(
                        endDate = dateMask,
                        isExpired = onlyExpired
                    )
                }
                CouponsModel(coupons = couponModelList, isLastPage = hasReachedLastPage)
            } else {
                // With nothing stored yet, this reports an empty list and marks all pages as
                // fetched.
                CouponsModel(coupons = mutableListOf(), isLastPage = true)
            }
        }

        //Caso ainda não exista lista de CouponDTO, uma nova lista será instanciada com os cupons; caso contrário, os novos cupons serão adicionados à lista existente. Retorna apenas os cupons recebidos convertidos
        fun updateCouponsList(coupons: List<CouponDTO>, message: String?): CouponsModel {
            if (couponsList == null) {
                couponsList = mutableListOf()
                couponsList?.addAll(coupons)
            } else {
                couponsList!!.addAll(coupons)
            }
            // Only the coupons just received are mapped. The caller must append them to what it
            // already shows.
            return mapToCouponsModel(coupons, message = message)
        }
    }

}
