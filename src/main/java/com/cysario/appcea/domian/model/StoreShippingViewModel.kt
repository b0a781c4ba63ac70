/*
 * Holds the data of one store offered by a shipping option, all as nullable strings except
 * DISTANCIA and PRICEVALUE. toJson writes every property under a key spelled exactly like the
 * property. The Parcel methods write and read all of them in one fixed order.
 * ShippingTypeViewModel relies on this to carry a list of stores through JSON or a Parcel and to
 * sort that list by DISTANCIA.
 */
package com.cysario.appcea.domian.model

import android.os.Parcel
import android.os.Parcelable
import com.cysario.appcea.util.TrackingError
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class StoreShippingViewModel() : Parcelable, Serializable {

    var SLA: String? = null
    var LOJA: String? = null
    var SIGLA: String? = null
    var ENDERECO: String? = null
    var NUMERO: String? = null
    var COMPLEMENTO: String? = null
    var BAIRRO: String? = null
    var CIDADE: String? = null
    var ESTADO: String? = null
    var CEP: String? = null
    var DATAINAUGURACAO: String? = null
    var CNPJ: String? = null
    var IE: String? = null
    var IDENTIFICADOLOJA: String? = null
    var DDD: String? = null
    var TELEFONE: String? = null
    var LATITUDE: String? = null
    var LONGITUDE: String? = null
    var CHANNEL: String? = null
    /**
     * ShippingTypeViewModel.stores uses this as its sort key. It stays 0F unless set, which places
     * such a store ahead of any store with a positive distance.
     */
    var DISTANCIA: Float = 0F
    var SHIPPINGESTIMATEDESC: String? = null
    var PRICEVALUE: Double = 0.0
    var PRICE: String? = null

    fun toJson(): JSONObject {
        return JSONObject().also { json ->
            try {
                // String properties that are null end up absent from the result, since org.json
                // drops a key put with a null value, so readers should not expect every key to be
                // present.
                json.put("SLA", SLA)
                json.put("LOJA", LOJA)
                json.put("SIGLA", SIGLA)
                json.put("ENDERECO", ENDERECO)
                json.put("NUMERO", NUMERO)
                json.put("COMPLEMENTO", COMPLEMENTO)
                json.put("BAIRRO", BAIRRO)
                json.put("CIDADE", CIDADE)
                json.put("ESTADO", ESTADO)
                json.put("CEP", CEP)
                json.put("DATAINAUGURACAO", DATAINAUGURACAO)
                json.put("CNPJ", CNPJ)
                json.put("IE", IE)
                json.put("IDENTIFICADOLOJA", IDENTIFICADOLOJA)
                json.put("DDD", DDD)
                json.put("TELEFONE", TELEFONE)
                json.put("LATITUDE", LATITUDE)
                json.put("LONGITUDE", LONGITUDE)
                json.put("CHANNEL", CHANNEL)
                json.put("DISTANCIA", DISTANCIA)
                json.put("SHIPPINGESTIMATEDESC", SHIPPINGESTIMATEDESC)
                // A NaN or infinite PRICEVALUE makes put throw JSONException. The catch reports it
                // and returns the object with only the keys put before the failure.
                json.put("PRICEVALUE", PRICEVALUE)
                json.put("PRICE", PRICE)


            } catch (e: JSONException) {
                TrackingError.send(e)
            }
        }
    }

    /**
     * Every read must mirror the order and type used in writeToParcel, e.g. DISTANCIA as a float
     * between CHANNEL and SHIPPINGESTIMATEDESC. Inserting or reordering a field on one side alone
     * shifts every later field.
     */
    private constructor(parcel: Parcel) : this() {
        SLA = parcel.readString()
        LOJA = parcel.readString()
        SIGLA = parcel.readString()
        ENDERECO = parcel.readString()
        NUMERO = parcel.readString()
        COMPLEMENTO = parcel.readString()
        BAIRRO = parcel.readString()
        CIDADE = parcel.readString()
        ESTADO = parcel.readString()
        CEP = parcel.readString()
        DATAINAUGURACAO = parcel.readString()
        CNPJ = parcel.readString()
        IE = parcel.readString()
        IDENTIFICADOLOJA = parcel.readString()
        DDD = parcel.readString()
        TELEFONE = parcel.readString()
        LATITUDE = parcel.readString()
        LONGITUDE = parcel.readString()
        CHANNEL = parcel.readString()
        DISTANCIA = parcel.readFloat()
        SHIPPINGESTIMATEDESC = parcel.readString()
        PRICEVALUE = parcel.readDouble()
        PRICE = parcel.readString()
    }

    /**
     * Writes all 23 properties; readString on the reading side returns null for any string that
     * was written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(SLA)
        parcel.writeString(LOJA)
        parcel.writeString(SIGLA)
        parcel.writeString(ENDERECO)
        parcel.writeString(NUMERO)
        parcel.writeString(COMPLEMENTO)
        parcel.writeString(BAIRRO)
        parcel.writeString(CIDADE)
        parcel.writeString(ESTADO)
        parcel.writeString(CEP)
        parcel.writeString(DATAINAUGURACAO)
        parcel.writeString(CNPJ)
        parcel.writeString(IE)
        parcel.writeString(IDENTIFICADOLOJA)
        parcel.writeString(DDD)
        parcel.writeString(TELEFONE)
        parcel.writeString(LATITUDE)
        parcel.writeString(LONGITUDE)
        parcel.writeString(CHANNEL)
        parcel.writeFloat(DISTANCIA)
        parcel.writeString(SHIPPINGESTIMATEDESC)
        parcel.writeDouble(PRICEVALUE)
        parcel.writeString(PRICE)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR as Parcelable requires. ShippingTypeViewModel passes it to
     * createTypedArrayList to rebuild its stores list.
     */
    companion object CREATOR : Parcelable.Creator<StoreShippingViewModel> {
        override fun createFromParcel(parcel: Parcel): StoreShippingViewModel {
            return StoreShippingViewModel(parcel)
        }

        override fun newArray(size: Int): Array<StoreShippingViewModel?> {
            return arrayOfNulls(size)
        }
    }


}
