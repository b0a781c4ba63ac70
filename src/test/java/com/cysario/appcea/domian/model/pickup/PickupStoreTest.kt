/*
 * Parses a pickup answer with Gson into PickupResult, takes the first store of the first option,
 * and checks how transformStore maps its address onto the detail. A second case builds a store
 * with no address.
 */
package com.cysario.appcea.domian.model.pickup

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PickupStoreTest {

    @Test
    fun storeFromThePickupAnswerOpensTheDetailWithItsAddress() {
        val json = """{"name":"Shopping Centro","options":[{"id":"retire_na_loja","description":"Retire",
            "info":{"title":"t","text":"x"},"stores":[{"id":"1_loja42","name":"Loja 42","btnText":"Retirar",
            "address":{"postalCode":"01310-100","city":"São Paulo","state":"SP","neighborhood":"Bela Vista",
            "street":"Av. Paulista","number":"1000","location":{"latitude":-23.56,"longitude":-46.65}}}]}]}"""
        val store = Gson().fromJson(json, PickupResult::class.java).options[0].stores[0]

        val detail = store.transformStore()

        assertEquals("1_loja42", store.id)
        assertEquals("Loja 42", detail.name)
        // street becomes address, postalCode becomes zipCode and state becomes stateCode;
        // longitude is read from the nested location.
        assertEquals("Av. Paulista", detail.address)
        assertEquals("1000", detail.number)
        assertEquals("SP", detail.stateCode)
        assertEquals("01310-100", detail.zipCode)
        assertEquals(-46.65, detail.longitude!!, 0.0)
    }

    @Test
    fun storeWithoutAddressKeepsOnlyItsName() {
        // With no address, city and latitude come out null, and the name is still carried over.
        val detail = PickupStore("2", "Loja 2", null, null, null).transformStore()

        assertEquals("Loja 2", detail.name)
        assertNull(detail.city)
        assertNull(detail.latitude)
    }
}
