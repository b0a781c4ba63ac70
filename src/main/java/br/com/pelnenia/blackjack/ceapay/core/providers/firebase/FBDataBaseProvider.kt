/*
 * Writes entities into Firebase Realtime Database at the path reference/key. The database instance
 * is fetched on first use.
 */
package br.com.pelnenia.blackjack.ceapay.core.providers.firebase

import br.com.pelnenia.blackjack.ceapay.core.model.FirebaseDBEntity

import com.google.firebase.database.FirebaseDatabase

class FBDataBaseProvider {

    /**
     * Lazy, so nothing touches Firebase until the first save.
     */
    private val firebaseDB: FirebaseDatabase by lazy { FirebaseDatabase.getInstance() }

    private fun printLog(referenceAudit: String, properties: Any?) {
        "Reference: $referenceAudit"
        "Properties: $properties"
    }

    fun save(reference: String, key: String, data: FirebaseDBEntity) {
        // setValue replaces whatever is stored at reference/key.
        firebaseDB.getReference(reference)
            .child(key)
            .setValue(data)

        printLog(reference, data)
    }

}
