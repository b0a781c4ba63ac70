/*
 * Registers the app's data mappers in one Koin module: mappers that turn API responses into domain
 * results, and mappers that turn domain quiz fields into request bodies. Every binding is a
 * singleton typed as the generic Mapper interface and tagged with a string qualifier. Generic type
 * arguments are erased at runtime, and Koin keys bindings by class, so the qualifier is the only
 * thing that tells two Mapper bindings apart. Top-level mappers are built from nested mappers
 * fetched with get(named(...)). Because single definitions are created lazily on first request,
 * the order of declarations inside the module does not matter.
 */
package com.cysario.appcea.data.authV2.di

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.mapper.qrcode.EndMissionResponseToEndMissionResult
import com.cysario.appcea.data.mapper.qrcode.QrCodeStepResponseToQrcodeStepResult
import com.cysario.appcea.data.mapper.qrcode.QrcodeConclusionResponseToQrcodeConclusionResult
import com.cysario.appcea.data.mapper.qrcode.QrcodeImagesResponseToQuizzImagesResultMapper
import com.cysario.appcea.data.mapper.qrcode.QrcodeResponseToQrcodeResultMapper
import com.cysario.appcea.data.mapper.quizz.QuizzBadgeResponseToQuizzBadgeResultMapper
import com.cysario.appcea.data.mapper.quizz.QuizzConclusionResponseToQuizzConclusionResultMapper
import com.cysario.appcea.data.mapper.quizz.QuizzFieldItemsResponseToQuizzFieldItemsResultMapper
import com.cysario.appcea.data.mapper.quizz.QuizzFieldToQuizzFieldBodyRequestMapper
import com.cysario.appcea.data.mapper.quizz.QuizzImagesResponseToQuizzImagesResultMapper
import com.cysario.appcea.data.mapper.quizz.QuizzListFieldResponseToQuizzListFieldResultMapper
import com.cysario.appcea.data.mapper.quizz.QuizzListFieldValueToQuizzListFieldValueBodyRequestMapper
import com.cysario.appcea.data.mapper.quizz.QuizzListStepDataToQuizzListStepResultMapper
import com.cysario.appcea.data.mapper.quizz.QuizzResponseToQuizzResultMapper
import com.cysario.appcea.data.model.request.QuizzFieldBodyRequest
import com.cysario.appcea.data.model.request.QuizzFieldValueBodyRequest
import com.cysario.appcea.data.model.response.EndMissionResponse
import com.cysario.appcea.data.model.response.QrCodeImagesResponse
import com.cysario.appcea.data.model.response.QrCodeStepResponse
import com.cysario.appcea.data.model.response.QrcodeConclusionResponse
import com.cysario.appcea.data.model.response.QrcodeResponse
import com.cysario.appcea.data.model.response.QuizzBadgeResponse
import com.cysario.appcea.data.model.response.QuizzConclusionResponse
import com.cysario.appcea.data.model.response.QuizzFieldItemsResponse
import com.cysario.appcea.data.model.response.QuizzFieldResponse
import com.cysario.appcea.data.model.response.QuizzImagesResponse
import com.cysario.appcea.data.model.response.QuizzResponse
import com.cysario.appcea.data.model.response.QuizzStepResponse
import com.cysario.domain.entity.qrcode.EndMissionResult
import com.cysario.domain.entity.qrcode.QrCodeImagesResult
import com.cysario.domain.entity.qrcode.QrCodeResult
import com.cysario.domain.entity.qrcode.QrCodeStepResult
import com.cysario.domain.entity.qrcode.QrcodeConclusionResult
import com.cysario.domain.entity.quizz.QuizzBadgeResult
import com.cysario.domain.entity.quizz.QuizzConclusionResult
import com.cysario.domain.entity.quizz.QuizzField
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.entity.quizz.QuizzFieldValue
import com.cysario.domain.entity.quizz.QuizzImagesResult
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.entity.quizz.QuizzStepResult
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Holds the qualifier strings. Koin matches bindings by the string value, so a binding and every
 * lookup of it must use the same constant. Two constants with equal values would make the later
 * binding override the earlier one.
 */
object MapperModules {

    /**
     * The public constants (here, 53, 61 and 82) are the qualifiers that code outside this object
     * can pass to get or inject to obtain a top-level mapper.
     */
    const val quizzResponseToQuizzResultMapper = "QuizzResponseToQuizzResultMapper"
    const val qrcodeResponseToQrcodeResultMapper = "QrcodeResponseToQrcodeResultMapper"

    /**
     * Private qualifiers are only resolved inside this module, where they wire nested mappers into
     * the top-level ones.
     */
    private const val qrcodeStepResponseToQrcodeStepResultMapper =
        "QrcodeStepResponseToQrcodeStepResultMapper"
    /**
     * Its value differs from the qualifier at 76. This keeps the QR code images mapper and the
     * quiz images mapper as two separate bindings, even though both names mention quiz images.
     */
    private const val qrcodeImagesResponseToQuizzImagesResultMapper =
        "QrcodeImagesResponseToQuizzImagesResultMapper"
    private const val qrcodeConclusionResponseToQrcodeConclusionResult =
        "QrcodeConclusionResponseToQrcodeConclusionResult"
    const val endMissionResponseToEndMissionResult = "EndMissionResponseToEndMissionResult"


    private const val quizzListStepDataToQuizzListStepResultMapper =
        "QuizzListStepDataToQuizzListStepResultMapper"

    private const val quizzListFieldResponseToQuizzListFieldResultMapper =
        "QuizzListFieldResponseToQuizzListFieldResultMapper"

    private const val quizzConclusionResponseToQuizzConclusionResultMapper =
        "QuizzConclusionResponseToQuizzConclusionResultMapper"

    private const val quizzBadgeResponseToQuizzBadgeResultMapper =
        "QuizzBadgeResponseToQuizzBadgeResultMapper"

    private const val quizzImagesResponseToQuizzImagesResultMapper =
        "QuizzImagesResponseToQuizzImagesResultMapper"

    private const val quizzFieldItemsResponseToQuizzFieldItemsResultMapper =
        "QuizzFieldItemsResponseToQuizzFieldItemsResultMapper"

    const val quizzFieldToQuizzFieldBodyRequestMapper =
        "QuizzFieldToQuizzFieldBodyRequestMapper"

    private const val quizzListFieldValueToQuizzListFieldValueBodyRequestMapper =
        "QuizzListFieldValueToQuizzListFieldValueBodyRequestMapper"

    /**
     * Each single creates one instance per Koin container on first request. Every consumer that
     * asks for the same qualifier receives that same mapper object.
     */
    val mapperModule = module {

        // The root quiz mapper delegates steps, fields, conclusion and badge to four nested
        // mappers. The get calls are matched to constructor parameters by position, so their order
        // must follow the constructor.
        single<Mapper<QuizzResponse, QuizzResult>>(
            named(quizzResponseToQuizzResultMapper)
        ) {
            QuizzResponseToQuizzResultMapper(
                get(named(quizzListStepDataToQuizzListStepResultMapper)),
                get(named(quizzListFieldResponseToQuizzListFieldResultMapper)),
                get(named(quizzConclusionResponseToQuizzConclusionResultMapper)),
                get(named(quizzBadgeResponseToQuizzBadgeResultMapper)),
            )
        }

        // The QR code root mapper needs only the step-list mapper. That mapper in turn pulls in
        // the QR code images mapper, giving a two-level chain.
        single<Mapper<QrcodeResponse, QrCodeResult>>(
            named(qrcodeResponseToQrcodeResultMapper)
        ) {
            QrcodeResponseToQrcodeResultMapper(
                get(named(qrcodeStepResponseToQrcodeStepResultMapper)),
            )
        }

        // Bound to list-to-list types, so it converts a whole step list in one call rather than a
        // single step.
        single<Mapper<List<QrCodeStepResponse>, List<QrCodeStepResult>>>(
            named(qrcodeStepResponseToQrcodeStepResultMapper)
        ) {
            QrCodeStepResponseToQrcodeStepResult(
                get(named(qrcodeImagesResponseToQuizzImagesResultMapper)),
            )
        }

        // Takes no dependencies, so it is a leaf of the QR code chain.
        single<Mapper<QrCodeImagesResponse, QrCodeImagesResult>>(
            named(qrcodeImagesResponseToQuizzImagesResultMapper)
        ) {
            QrcodeImagesResponseToQuizzImagesResultMapper()
        }

        // This conclusion mapper is consumed by the end-mission mapper below through the same
        // private qualifier.
        single<Mapper<QrcodeConclusionResponse, QrcodeConclusionResult>>(
            named(qrcodeConclusionResponseToQrcodeConclusionResult)
        ) {
            QrcodeConclusionResponseToQrcodeConclusionResult()
        }

        // The end-mission mapper reuses the single QR code conclusion mapper instance instead of
        // constructing its own.
        single<Mapper<EndMissionResponse, EndMissionResult>>(
            named(endMissionResponseToEndMissionResult)
        ) {
            EndMissionResponseToEndMissionResult(
                get(named(qrcodeConclusionResponseToQrcodeConclusionResult))
            )
        }

        // The quiz step-list mapper depends on the shared quiz images mapper declared at 168.
        single<Mapper<List<QuizzStepResponse>, List<QuizzStepResult>>>(
            named(quizzListStepDataToQuizzListStepResultMapper)
        ) {
            QuizzListStepDataToQuizzListStepResultMapper(
                get(named(quizzImagesResponseToQuizzImagesResultMapper)),
            )
        }

        // Field conversion needs two nested mappers: one for the field items list and one for
        // images. They are passed in the order the constructor declares them.
        single<Mapper<List<QuizzFieldResponse>, List<QuizzFieldResult>>>(
            named(quizzListFieldResponseToQuizzListFieldResultMapper)
        ) {
            QuizzListFieldResponseToQuizzListFieldResultMapper(
                get(named(quizzFieldItemsResponseToQuizzFieldItemsResultMapper)),
                get(named(quizzImagesResponseToQuizzImagesResultMapper)),
            )
        }

        // A leaf mapper with no injected dependencies.
        single<Mapper<QuizzConclusionResponse, QuizzConclusionResult>>(
            named(quizzConclusionResponseToQuizzConclusionResultMapper)
        ) {
            QuizzConclusionResponseToQuizzConclusionResultMapper()
        }

        // Badges also carry images, so this mapper receives the shared quiz images mapper.
        single<Mapper<QuizzBadgeResponse, QuizzBadgeResult>>(
            named(quizzBadgeResponseToQuizzBadgeResultMapper)
        ) {
            QuizzBadgeResponseToQuizzBadgeResultMapper(
                get(named(quizzImagesResponseToQuizzImagesResultMapper))
            )
        }

        // One instance of this mapper is shared by four consumers: the step-list, field-list,
        // badge and field-items mappers. Any state it holds would be seen by all of them.
        single<Mapper<QuizzImagesResponse, QuizzImagesResult>>(
            named(quizzImagesResponseToQuizzImagesResultMapper)
        ) {
            QuizzImagesResponseToQuizzImagesResultMapper()
        }

        // The field items mapper converts a list of items, each of which may carry images, so it
        // also takes the shared images mapper.
        single<Mapper<List<QuizzFieldItemsResponse>, List<QuizzFieldItemsResult>>>(
            named(quizzFieldItemsResponseToQuizzFieldItemsResultMapper)
        ) {
            QuizzFieldItemsResponseToQuizzFieldItemsResultMapper(
                get(named(quizzImagesResponseToQuizzImagesResultMapper))
            )
        }

        /* MAPPERS FOR REQUEST */
        single<Mapper<QuizzField, QuizzFieldBodyRequest>>(
            named(quizzFieldToQuizzFieldBodyRequestMapper)
        ) {
            // The request direction runs from domain to body: a QuizzField becomes a
            // QuizzFieldBodyRequest. Its value list is delegated to the list mapper registered
            // below.
            QuizzFieldToQuizzFieldBodyRequestMapper(
                get(named(quizzListFieldValueToQuizzListFieldValueBodyRequestMapper))
            )
        }

        // A leaf mapper that converts a list of field values into a list of request body values.
        single<Mapper<List<QuizzFieldValue>, List<QuizzFieldValueBodyRequest>>>(
            named(quizzListFieldValueToQuizzListFieldValueBodyRequestMapper)
        ) {
            QuizzListFieldValueToQuizzListFieldValueBodyRequestMapper()
        }

    }

}
