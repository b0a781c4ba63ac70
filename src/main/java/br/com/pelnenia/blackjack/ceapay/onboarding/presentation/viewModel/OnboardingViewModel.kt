/*
 * Collects a three-step onboarding form in LiveData-held request entities, sends each step through
 * OnBoardingUseCase and exposes each outcome as observable results. The UI fills the step one
 * entity through setValueInStepOneEntity. sendStepOne then adds the signature id, sends the
 * request and stores the returned step and proposal ids in newIDsLiveData. Selfie and document
 * uploads go through doPostFile, whose returned file ids land in the step two entity before
 * sendStepTwo attaches the stored ids. Step three setters fill their own entity, and sendStepThird
 * merges it with the stored ids and the step one identity fields, so later steps carry ids only
 * once step one has stored them.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.pelnenia.blackjack.ceapay.core.SingleLiveEvent
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.core.extensions.toTriple
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepOnePostEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepResponseEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepThirdPostEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepTwoPostEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadType
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.OnBoardingUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.UploadUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.model.StepOneFields
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.model.StepTwoFields
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONBOARDING_API_DATE_FORMAT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.bothPresent
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.formatToApiDate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getPhoneWithDDD
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getUnmasked

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loading state and the selfie and document result callbacks are used here but not defined in this
 * class, so they come from the WithCameraViewModel parent.
 */
public class OnboardingViewModel(
    private val onBoardingUseCase: OnBoardingUseCase,
    private val uploadUseCase: UploadUseCase,
    ): WithCameraViewModel() {


    /**
     * First is the step id and second the proposal id, as sendStepOne stores them; steps two and
     * three read both when building their requests.
     */
    private val _newIDsLiveData = MutableLiveData<Pair<Int?, Int?>>()
    val newIDsLiveData: LiveData<Pair<Int?, Int?>> = _newIDsLiveData

    /**
     * Starts as an empty entity so the copy-based setters always have a value to copy before any
     * user input.
     */
    private var _stepOnePostEntity = MutableLiveData(StepOnePostEntity())
    val stepOnePostEntity: LiveData<StepOnePostEntity> = _stepOnePostEntity

    private val _userRejected = MutableLiveData<Boolean>()
    val userRejected: LiveData<Boolean> = _userRejected

    private var _currentStep = MutableLiveData(CurrentOnboardingStep.FIRST)
    val currentStep: LiveData<CurrentOnboardingStep> = _currentStep

    private val _stepTwoPostEntity: MutableLiveData<StepTwoPostEntity> = MutableLiveData(StepTwoPostEntity())
    val stepTwoPostEntity: LiveData<StepTwoPostEntity> = _stepTwoPostEntity


    private val _stepThirdPostEntity: MutableLiveData<StepThirdPostEntity> = MutableLiveData(StepThirdPostEntity())
    val stepThirdPostEntity: LiveData<StepThirdPostEntity> = _stepThirdPostEntity

    //Response for Step One Post action
    private var _sendStepOneResult = SingleLiveEvent<Triple<Boolean, StepResponseEntity.StepResponseData?, String?>>()
    /**
     * Holds success, the response data on success, and the error message when the use case call
     * itself failed.
     */
    var sendStepOneResult: LiveData<Triple<Boolean, StepResponseEntity.StepResponseData?, String?>?> = _sendStepOneResult

    //Response for Step Two Post action
    private var _sendStepTwoResult = MutableLiveData<Pair<Boolean, String?>?>(null)
    /**
     * Stays null until a step two send finishes; then it holds success plus the error message of a
     * failed call.
     */
    var sendStepTwoResult: LiveData<Pair<Boolean, String?>?> = _sendStepTwoResult

    private var _thirdStepResult: SingleLiveEvent<Triple<Boolean, Boolean?, String?>> = SingleLiveEvent()
    /**
     * First is true only in the value posted as sendStepThird starts and false in every outcome;
     * second is the success flag, third the error message.
     */
    val thirdStepResult: LiveData<Triple<Boolean, Boolean?, String?>?> = _thirdStepResult


    /**
     * Shows loading, uploads the file, then either reports failure or stores the returned file id
     * in the step two entity.
     */
    private suspend fun postFile(file: File, type: UploadType){
        updateLoadingState(true)

        // A failed upload reports failure with the error message to both the selfie and the
        // document callbacks, whatever the type.
        uploadUseCase.onboardingFileUpload(file, type).onError {
            onSelfieResult(success = false, it.ceaError?.errorMessage)
            onDocumentResult(success = false, it.ceaError?.errorMessage)

        }.onSuccess {
            // The returned id is stored as text in the step two field that matches the upload
            // type.
            when(type){
                UploadType.SELFIE -> {
                    setValueInStepTwoEntity(StepTwoFields.SELFIE_ID, it.id.toString())
                    onSelfieResult(true)
                }else -> {
                    // Document types other than front and back store no id but still report a
                    // document success.
                    if (type == UploadType.DOCUMENTO_FRENTE){
                        setValueInStepTwoEntity(StepTwoFields.DOCUMENT_FRONT_ID, it.id.toString())
                    }else if (type == UploadType.DOCUMENTO_VERSO){
                        setValueInStepTwoEntity(StepTwoFields.DOCUMENT_BACK_ID, it.id.toString())
                    }
                    onDocumentResult(true)
                }
            }

        }
    }

    internal fun updateStepOneResult(data: Triple<Boolean, StepResponseEntity.StepResponseData?, String?>) {
        // Replaces only the proposal id in the stored pair, using -1 when the response has none;
        // with no stored pair, copy yields null and updateIDs changes nothing.
        updateIDs(newIDsLiveData.value?.copy(second = data.second?.proposalId ?: -1))
        _sendStepOneResult.postValue(data)
    }

    internal fun updateStepThirdResult(data: Triple<Boolean, Boolean?, String?>) {
        _thirdStepResult.postValue(data)
    }

    /**
     * Clears the loading state that sendStepTwo turned on, on every outcome.
     */
    internal fun updateStepTwoResult(isSuccess: Pair<Boolean, String?>) {
        _sendStepTwoResult.postValue(isSuccess)
        updateLoadingState(false)
    }

    /**
     * Public entry for uploads; runs postFile in a coroutine started by the inherited launch.
     */
    fun doPostFile(file: File, type: UploadType) = launch {
        postFile(file, type)
    }

    /**
     * Gives an empty string when the entity or its socialSecNo is null.
     */
    val userCPF: String get() = _stepOnePostEntity.value?.socialSecNo ?: ""

    /**
    1 - Info de identificação do usuário
    **/
    fun sendStepOne(id: Int):Job = viewModelScope.launch {
        // Without a step one entity the result is a failure with no data and no message.
        stepOnePostEntity.value?.let {
            // The request is sent from this local copy because postValue updates the entity later;
            // the posted copy keeps signatureId, which sendStepThird reads as originalSignatureId.
            val stepOneRequest = it.copy(signatureId = id.toString())
            _stepOnePostEntity.postValue(stepOneRequest)
            onBoardingUseCase.sendStepOne(stepOneRequest)
                .onError {
                    // Chained to calls build a nested pair, which toTriple turns into the result
                    // Triple; here it means failure carrying the error message.
                    updateStepOneResult((false to null to it.ceaError?.errorMessage).toTriple())
                }.onSuccess{
                    // A reply with no error can still have isSuccess false, which is reported as
                    // failure with no message.
                    if (it.isSuccess) {
                        updateStepOneResult((true to it.data to null).toTriple())
                        // Runs after updateStepOneResult, which only patched the older pair; here
                        // the step id and proposal id both come from the response, e.g. step 2 and
                        // proposal 57 pass (2, 57) to updateIDs.
                        updateIDs(it.data?.currentStep?.stepId to it.data?.proposalId)
                    } else updateStepOneResult((false to null to null).toTriple())
                }

        } ?: updateStepOneResult((false to null to null).toTriple())

    }

    /**
    3 - Informações pessoais
    **/
    fun sendStepThird(id: Int) = launch {
        // Marks the request as in flight before the entity is read.
        updateStepThirdResult((true to null to null).toTriple())
        stepThirdPostEntity.value?.let {
            // Adds the stored ids and the step one identity fields; if sendStepOne has not stored
            // ids, idStep and idProposal are null.
            val stepThirdRequest = it.copy(
                idSignature = id.toString(),
                idStep = newIDsLiveData.value?.first,
                idProposal = newIDsLiveData.value?.second,
                socialSecNo =  stepOnePostEntity.value?.socialSecNo,
                birthDate = stepOnePostEntity.value?.birthDate,
                originalSignatureId = stepOnePostEntity.value?.signatureId,
                name = stepOnePostEntity.value?.name
            )
            onBoardingUseCase.sendStepThird(stepThirdRequest).onError {
                updateStepThirdResult((false to false to it.ceaError?.errorMessage).toTriple())
            }.onSuccess {
                // The success flag comes from the response; false in first ends the in-flight
                // state.
                updateStepThirdResult((false to it.isSuccess() to null).toTriple())
            }
        } ?: updateStepThirdResult((false to false to null).toTriple())
    }

    /**
    2 - Informações referente à foto de rosto e do documento do usuário
    **/
    fun sendStepTwo() = launch {
        // updateStepTwoResult clears loading on every path, including a missing entity.
        updateLoadingState(true)

        stepTwoPostEntity.value?.let {
            // The stored ids replace any proposalId set earlier through setValueInStepTwoEntity.
            val stepTwoRequest = it.copy(
                stepId = newIDsLiveData.value?.first,
                proposalId = newIDsLiveData.value?.second
            )
            onBoardingUseCase.sendStepTwo(stepTwoRequest).onError {
                updateStepTwoResult(false to it.ceaError?.errorMessage)
            }.onSuccess {
                updateStepTwoResult(true to null)
            }
        } ?: updateStepTwoResult(false to null)
    }


    fun setAddress(
        zipcode: String,
        street: String,
        numberStreet: String,
        neighborhood: String,
        complement: String,
        city: String,
        fuState: String
    ){
        // Each setter copies the entity as currently delivered and posts the copy, which postValue
        // applies later on the main thread; two setters called back to back before the first post
        // lands both copy the older value, and the second post replaces the first. The zipcode is
        // only unmasked and the other fields only trimmed.
        _stepThirdPostEntity.postValue(stepThirdPostEntity.value?.copy(
            addressNeighborhood = neighborhood.trim(),
            addressZipcode = zipcode.getUnmasked(),
            addressCity = city.trim(),
            addressComplement = complement.trim(),
            addressStreet = street.trim(),
            addressNumber = numberStreet.trim(),
            addressFU = fuState.trim()
        ))
    }

    fun setDataRG(numberRG: String, issuerRG: String, issueDateRG: String){
        // The RG number is unmasked and then trimmed; the date is reformatted for the API and kept
        // as typed when formatToApiDate returns null.
        _stepThirdPostEntity.postValue(
            stepThirdPostEntity.value?.copy(
                numberRG = numberRG.getUnmasked().trim(),
                issuerRG = issuerRG.trim(),
                issuerDateRG = issueDateRG.formatToApiDate(format = String.ONBOARDING_API_DATE_FORMAT) ?: issueDateRG
            )
        )
    }

    fun setDueDate(cardDueDate: String){
        _stepThirdPostEntity.postValue(stepThirdPostEntity.value?.copy(cardDueDate = cardDueDate.trim()))
    }

    fun setEmail(email: String){
        _stepThirdPostEntity.postValue(stepThirdPostEntity.value?.copy(email = email.trim()))
    }

    fun setIncomeValue(incomeValue: String){
        _stepThirdPostEntity.postValue(stepThirdPostEntity.value?.copy(incomeValue = incomeValue.trim()))
    }


    fun setMothersName(mothersName: String){
        _stepThirdPostEntity.postValue(stepThirdPostEntity.value?.copy(mothersName = mothersName.trim()))
    }

    fun setPhone(unmaskedPhone: String){
        // The first part of the returned pair goes to phoneDDD and the second to phoneNumber, both
        // trimmed.
        val pair = unmaskedPhone.getPhoneWithDDD()
        _stepThirdPostEntity.postValue(
            stepThirdPostEntity.value?.copy(
                phoneDDD = pair.first.trim(),
                phoneNumber = pair.second.trim()
            )
        )
    }

    /**
     * The expected value type depends on the field: DOCUMENT_AND_INVITATION needs a Pair, or the
     * cast throws ClassCastException, while the other fields use toString and trim.
     */
    fun setValueInStepOneEntity(field: StepOneFields, value: Any){
        when(field){
            StepOneFields.BIRTHDATE -> _stepOnePostEntity.postValue(stepOnePostEntity.value?.copy(birthDate = value.toString().trim()))
            StepOneFields.DOCUMENT_AND_INVITATION -> { (value as Pair<*, *>).let {
                _stepOnePostEntity.postValue(
                    stepOnePostEntity.value?.copy(
                        socialSecNo = it.first.toString(),
                        referralCode = it.second.toString()
                    )
                )
            }}
            StepOneFields.NAME -> _stepOnePostEntity.postValue(stepOnePostEntity.value?.copy(name = value.toString().trim()))
        }
    }

    /**
     * PROPOSAL_ID takes an Int or null and the other fields need a String, otherwise the cast
     * throws ClassCastException; postFile passes file ids here as text.
     */
    fun setValueInStepTwoEntity(field: StepTwoFields, value: Any){
        when(field){
            StepTwoFields.PROPOSAL_ID -> _stepTwoPostEntity.postValue(stepTwoPostEntity.value?.copy(proposalId =  value as Int?))
            StepTwoFields.SELFIE_ID -> _stepTwoPostEntity.postValue(stepTwoPostEntity.value?.copy(selfieId = value as String))
            StepTwoFields.DOCUMENT_TYPE -> _stepTwoPostEntity.postValue(stepTwoPostEntity.value?.copy(documentType =  value as String))
            StepTwoFields.DOCUMENT_FRONT_ID -> _stepTwoPostEntity.postValue(stepTwoPostEntity.value?.copy(documentFrontId =  value as String))
            StepTwoFields.DOCUMENT_BACK_ID -> _stepTwoPostEntity.postValue(stepTwoPostEntity.value?.copy(documentBackId =  value as String))

        }
    }

    /**
     * A null pair posts nothing; otherwise the pair is posted only when bothPresent returns a
     * non-null result.
     */
    fun updateIDs(pair: Pair<Int?, Int?>?) {
        pair?.bothPresent()?.let{
            _newIDsLiveData.postValue(it)
        }
    }

    /**
     * Only records the step for observers; nothing in this class reads currentStep.
     */
    fun updateStep(onboardingStep: CurrentOnboardingStep){
        _currentStep.postValue(onboardingStep)
    }
}
