/*
 * Holds a payment card and its chosen installment plan, moves it between Android components as a
 * Parcelable, and turns it into a JSONObject. The private Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. The fields bin, installmentDescription,
 * isAutoFillEnabled, showUserLimit and isSelected are not parceled, so they come back at their
 * defaults. Equality and hashing use cardNumber alone, so instances with the same number match in
 * sets and maps.
 */
package com.cysario.appcea.domian.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.cysario.appcea.refactoring.platform.extension.ZERO
import com.cysario.appcea.util.TrackingError
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class CardViewModel : Parcelable, Serializable {
    /**
     * Left empty unless set; toJson then derives it from the card number.
     */
    var bin: String = ""
    var paymentSystem = ""
    var validationCode = ""
    var accountId = ""
    var holderName = ""
    var cardNumber = ""
    var document = ""
    var dueDate = ""
    var value = Double.ZERO
    var installments = 0
    var installmentsValue = Double.ZERO
    var interestRate = Double.ZERO
    var installmentDescription: String? = null
    var hasInterestRate = false
    var addressViewModel: AddressViewModel? = null
    var isAutoFillEnabled = false
    var showUserLimit = false
    var isSelected = false


    constructor()
    /**
     * Changing this order without changing writeToParcel shifts every later value. Prefixing each
     * read with an empty string keeps the String fields non-null.
     */
    private constructor(`in`: Parcel) {
        paymentSystem = "" + `in`.readString()
        validationCode = "" + `in`.readString()
        accountId = "" + `in`.readString()
        holderName = "" + `in`.readString()
        cardNumber = "" + `in`.readString()
        document = "" + `in`.readString()
        dueDate = "" + `in`.readString()
        installments = `in`.readInt()
        value = `in`.readDouble()
        installmentsValue = `in`.readDouble()
        hasInterestRate = `in`.readByte().toInt() != 0
        interestRate = `in`.readDouble()
        addressViewModel =
            `in`.readParcelable(AddressViewModel::class.java.classLoader)
    }

    override fun describeContents(): Int = 0

    /**
     * Any other type falls back to Any's identity check.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is CardViewModel -> cardNumber == other.cardNumber
        else            -> super.equals(other)
    }

    override fun hashCode(): Int = cardNumber.hashCode()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentSystem)
        dest.writeString(validationCode)
        dest.writeString(accountId)
        dest.writeString(holderName)
        dest.writeString(cardNumber)
        dest.writeString(document)
        dest.writeString(dueDate)
        dest.writeInt(installments)
        dest.writeDouble(value)
        dest.writeDouble(installmentsValue)
        dest.writeByte((if (hasInterestRate) 1 else 0).toByte())
        dest.writeDouble(interestRate)
        dest.writeParcelable(addressViewModel, flags)
    }

    companion object CREATOR : Parcelable.Creator<CardViewModel> {
        override fun createFromParcel(parcel: Parcel): CardViewModel = CardViewModel(parcel)

        override fun newArray(size: Int): Array<CardViewModel?> = arrayOfNulls(size)
    }


    /**
     * For example, hasInterestRate true with interestRate 2.5 gives " com juros de 2.5% a.m.",
     * including the leading space.
     */
    val installmentTaxInfo: String get() =
     if (hasInterestRate) " com juros de $interestRate% a.m." else " sem juros"


    fun isCeaCard(): Boolean = paymentSystem == "401"

    /**
     * If a JSONException occurs, it is reported through TrackingError and the object is returned
     * with only the keys put before the failure.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        try {
            // Without a BIN, the first six digits of the card number are used
            val cardBin = bin.ifEmpty {
                // For example, an empty bin with cardNumber "5555666677778888" gives "555566"; a
                // number under six characters gives an empty bin.
                if (cardNumber.isNotEmpty() && cardNumber.length >= 6) {
                    cardNumber.take(6)
                } else {
                    ""
                }
            }
            put("bin", cardBin)
            put("accountId", accountId)
            put("paymentSystem", paymentSystem)
            put("holderName", holderName)
            put("cardNumber", cardNumber)
            put("validationCode", validationCode)
            put("dueDate", dueDate)
            put("document", document)
            put("installments", installments)
            put("installmentsValue", installmentsValue)
            put("hasInterestRate", hasInterestRate)
            put("interestRate", interestRate)
            // A zero value falls back to the installments value
            if (value == 0.0)
                put("value", installmentsValue)
            else
                put("value",value)
            // Nested as its own JSON object and left out entirely when null.
            addressViewModel?.let { put("address", it.toJson()) }
        } catch (e: JSONException) {
            TrackingError.send(e)
        }
    }

}
