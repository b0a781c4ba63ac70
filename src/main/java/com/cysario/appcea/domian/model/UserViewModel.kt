/*
 * Holds a user's profile, credentials and opt-in flags. The secondary constructor builds an
 * instance from a JSONObject, and toJson writes it back out with the same key names and the same
 * dd/MM/yyyy birth date pattern. toUserData copies the fields into a UserData. Every field is
 * mutable and most are nullable, so a partial parse can leave some of them unset.
 */
package com.cysario.appcea.domian.model

import com.cysario.appcea.ui.activity.gamification.mission.data.model.UserData
import com.cysario.appcea.util.TrackingError
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * The no-arg primary constructor leaves every field null or false until a caller or the JSON
 * constructor sets it.
 */
open class UserViewModel() : Serializable {

    var email: String? = null
    var password: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var document: String? = null
    var phone: String? = null
    var picture: String? = null
    var birthday: Date? = null
    var gender: String? = null
    var locale: String? = null
    var authorizer: String? = null
    var link: String? = null
    var agreesToReceiveEmails: Boolean? = null
    var userToken: String? = null
    var isOptInFidelidade: Boolean = false
    var isOptInFidelidadeEmail: Boolean = false
    var isOptInFidelidadeSms: Boolean = false

    /**
     * The getter rebuilds the value on each read by joining firstName and lastName with one space,
     * so the stored initial value is never returned.
     */
    var fullName: String = ""
        get() = "$firstName $lastName"

    @JvmOverloads
    constructor(jsonObject: JSONObject, jsonExceptionHandler: (JSONException) -> Unit = TrackingError::send) : this() {
        try {
            if (!jsonObject.isNull("email"))
                this.email = jsonObject.getString("email")
            if (!jsonObject.isNull("password"))
                this.password = jsonObject.getString("password")
            if (!jsonObject.isNull("firstName"))
                this.firstName = jsonObject.getString("firstName")
            if (!jsonObject.isNull("lastName"))
                this.lastName = jsonObject.getString("lastName")
            if (!jsonObject.isNull("document"))
                this.document = jsonObject.getString("document")
            if (!jsonObject.isNull("phone"))
                this.phone = jsonObject.getString("phone")
            if (!jsonObject.isNull("picture"))
                this.picture = jsonObject.getString("picture")
            // An empty birthDate is skipped, and "05/03/1990" parses as 5 March 1990. A
            // ParseException is reported and leaves birthday null, and the remaining keys are
            // still read.
            if(!jsonObject.isNull("birthDate")){
                if (jsonObject.getString("birthDate").isNotEmpty()){
                    try {
                        this.birthday = SimpleDateFormat("dd/MM/yyyy").parse(jsonObject.getString("birthDate"))
                    } catch (e: ParseException) {
                        TrackingError.send(e)
                    }
                }
            }
            if (!jsonObject.isNull("gender"))
                this.gender = jsonObject.getString("gender")
            if (!jsonObject.isNull("locale"))
                this.locale = jsonObject.getString("locale")
            if (!jsonObject.isNull("authorizer"))
                this.authorizer = jsonObject.getString("authorizer")
            if (!jsonObject.isNull("link"))
                this.link = jsonObject.getString("link")
            // Only text equal to "true", ignoring case, gives true after toBoolean, so "1" or
            // "yes" give false.
            if (!jsonObject.isNull("agreesToReceiveEmails"))
                this.agreesToReceiveEmails = jsonObject.getString("agreesToReceiveEmails").toBoolean()
            if (!jsonObject.isNull("userToken"))
                this.userToken = jsonObject.getString("userToken")
            if (!jsonObject.isNull("optInFidelidade"))
                this.isOptInFidelidade = jsonObject.getString("optInFidelidade").toBoolean()
            if (!jsonObject.isNull("optInFidelidadeEmail"))
                this.isOptInFidelidadeEmail = jsonObject.getString("optInFidelidadeEmail").toBoolean()
            if (!jsonObject.isNull("optInFidelidadeSms"))
                this.isOptInFidelidadeSms = jsonObject.getString("optInFidelidadeSms").toBoolean()
        } catch (e: JSONException) {
            jsonExceptionHandler(e)
        }
    }

    /**
     * JSONObject.put with a null value removes the key, so null fields are left out instead of
     * being written as JSON null. If a JSONException occurs, the object built up to that point is
     * still returned.
     */
    open fun toJson(): JSONObject {
        val jsonUser = JSONObject()
        try {
            jsonUser.put("email", email)
            jsonUser.put("password", password)
            jsonUser.put("firstName", firstName)
            jsonUser.put("lastName", lastName)
            jsonUser.put("document", document)
            jsonUser.put("phone", phone)
            // picture and gender are also left out when empty, while the other string fields are
            // written even when they hold "".
            if (!picture.isNullOrEmpty())
                jsonUser.put("picture", picture)
            if (birthday != null) {
                // This is the same pattern the constructor parses, so a birthday survives a
                // toJson-then-constructor round trip as a day only, with no time of day.
                val birthdayStr = SimpleDateFormat("dd/MM/yyyy").format(birthday)
                jsonUser.put("birthDate", birthdayStr)
            }
            if (!gender.isNullOrEmpty())
                jsonUser.put("gender", gender)
            jsonUser.put("authorizer", authorizer)
            jsonUser.put("link", link)
            jsonUser.put("agreesToReceiveEmails", agreesToReceiveEmails)
            jsonUser.put("userToken", userToken)
            jsonUser.put("optInFidelidade", isOptInFidelidade)
            jsonUser.put("optInFidelidadeEmail", isOptInFidelidadeEmail)
            jsonUser.put("optInFidelidadeSms", isOptInFidelidadeSms)
        } catch (e: JSONException) {
            TrackingError.send(e)
        }
        return jsonUser
    }

    /**
     * The arguments before userToken are positional and must follow UserData's parameter order.
     * birthday is passed as Date.toString() text, not in the dd/MM/yyyy form, and a null birthday
     * becomes the string "null".
     */
    fun toUserData(): UserData {
        return UserData(
                email,
                password,
                firstName,
                lastName,
                document,
                phone,
                gender,
                this.birthday.toString(),
                this.locale,
                picture,
                authorizer,
                link,
                userToken = userToken,
                optInFidelidade = isOptInFidelidade,
                optInFidelidadeEmail = isOptInFidelidadeEmail,
                optInFidelidadeSms = isOptInFidelidadeSms
        )

    }

}
