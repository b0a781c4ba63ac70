/*
 * Reply for a bridge call, matched by method name and promise id; each field is marked for Gson
 * when only exposed fields are serialised.
 */
package tech.pritafen.eitri.android.service.model

import com.google.gson.annotations.Expose

data class BridgeMessageOutput(
    @Expose
    val methodName: String,
    @Expose
    val promiseId: String,
    @Expose
    val res:Any?
)
