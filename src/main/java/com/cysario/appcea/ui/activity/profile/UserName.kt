package com.cysario.appcea.ui.activity.profile

class UserName(val fullNameOrigin: String?) {
    var firstName: String = ""
    var lastName: String = ""

    init {
        // A null name leaves both parts as empty strings.
        if (fullNameOrigin != null) {
            dividerNames(fullNameOrigin)
        }
    }

    // Splits at the first space: the rest of the name goes to lastName
    private fun dividerNames(fullName: String) {
        val arrayName = fullName.trim().split(" ", limit = 2)
        firstName = arrayName.first()
        // With no space, first() and last() are the same element, so "Ana" yields "Ana" for both
        // parts.
        lastName = arrayName.last()
    }
}
