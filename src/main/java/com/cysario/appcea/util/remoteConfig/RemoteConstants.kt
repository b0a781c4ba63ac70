/*
 * Holds configurable values. Each starts from a SessionFirebaseManager read made with the given
 * context, except urlEasyAR, which starts from a fixed string. mapping then overlays entries from
 * a string-keyed map, and a missing key, a null value or an unparsable number leaves the current
 * value in place. It returns the same instance, so calls chain as
 * RemoteConstants(context).mapping(map).
 */
package com.cysario.appcea.util.remoteConfig

import android.content.Context
import com.cysario.appcea.util.SessionFirebaseManager

class RemoteConstants(mContext: Context) {

    /**
     * Unlike the other fields, its starting value is a fixed host-and-port string and not a
     * session manager read.
     */
    var urlEasyAR: String = "your-easyar-crs-app-id.na1.crs.easyar.com:8080"
    /**
     * Each initializer calls getInstance with the same context once, while the object is built.
     */
    var scRadius: Float = SessionFirebaseManager.getInstance(mContext).constantSelfCheckoutRadius
    var scTimeStart: Long = SessionFirebaseManager.getInstance(mContext).constantSelfCheckoutTimeStart
    var scTimeDisable: Long = SessionFirebaseManager.getInstance(mContext).constantSelfCheckoutTimeDisable
    var scIntervalPush: Long = SessionFirebaseManager.getInstance(mContext).constantSelfCheckoutIntervalPush
    var scLastListUpdate: String? = SessionFirebaseManager.getInstance(mContext).constantSelfCheckoutLastListUpdate
    var gmId: Int = SessionFirebaseManager.getInstance(mContext).constantGmId
    var gmTitle: String? = SessionFirebaseManager.getInstance(mContext).constantGmTitle
    var gmText: String? = SessionFirebaseManager.getInstance(mContext).constantGmText
    var gmAction: String? = SessionFirebaseManager.getInstance(mContext).constantGmAction
    var gmActionName: String? = SessionFirebaseManager.getInstance(mContext).constantGmActionName
    var gmDismissName: String? = SessionFirebaseManager.getInstance(mContext).constantGmDismissName
    /**
     * Kept as a String, so mapping stores the text of any value, e.g. Boolean true becomes "true".
     */
    var forceCpf: String = SessionFirebaseManager.getInstance(mContext).isForceCpf()
    var ceAVCBannerImage: String? = SessionFirebaseManager.getInstance(mContext).ceAeVCBannerImageUrl
    var ceaeEvcRule: String? = SessionFirebaseManager.getInstance(mContext).ceaevcRule

    fun mapping(map: Map<String, *>? = null): RemoteConstants {
        map?.let {
            urlEasyAR = it["urlServerEasyAr"]?.toString() ?: urlEasyAR
            // Numbers are parsed from their text: an Int 2 gives "2" and then 2.0f, while "abc"
            // gives null and the old radius stays.
            scRadius = it["selfCheckoutRadius"]?.toString()?.toFloatOrNull() ?: scRadius
            scTimeStart = it["selfCheckoutTimeStart"]?.toString()?.toLongOrNull() ?: scTimeStart
            scTimeDisable = it["selfCheckoutTimeDisable"]?.toString()?.toLongOrNull() ?: scTimeDisable
            scIntervalPush = it["selfCheckoutIntervalPush"]?.toString()?.toLongOrNull() ?: scIntervalPush
            scLastListUpdate = it["selfCheckoutLastListUpdate"]?.toString() ?: scLastListUpdate
            // A Double 3.0 becomes "3.0", which toIntOrNull rejects, so gmId keeps its previous
            // value.
            gmId = it["GMId"]?.toString()?.toIntOrNull() ?: gmId
            gmTitle = it["GMTitle"]?.toString() ?: gmTitle
            gmText = it["GMText"]?.toString() ?: gmText
            gmAction = it["GMAction"]?.toString() ?: gmAction
            gmActionName = it["GMActionName"]?.toString() ?: gmActionName
            gmDismissName = it["GMDismissName"]?.toString() ?: gmDismissName
            forceCpf = it["forceCpf"]?.toString() ?: forceCpf
            ceAVCBannerImage = it["CeAVCBannerImage"]?.toString() ?: ceAVCBannerImage
            ceaeEvcRule = it["ruleCeaEvc"]?.toString() ?: ceaeEvcRule
        }
        return this
    }

}
