/*
 * Describes a remote config entry as Gson-mapped data: an on/off flag plus nested settings with
 * dialog and bottom-sheet texts, banner timing, two links and optional discount texts. Each nested
 * class maps one JSON object by its @SerializedName keys, and all four dialog slots share one text
 * shape.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

data class CeaPayStimulus(
    @SerializedName("enable")
    val enable: Boolean,

    @SerializedName("settings")
    val settings: CeaPayStimulusSettings

) {
    /**
     * discountText is the only nullable field here, so code reading these settings must handle an
     * absent discount list.
     */
    data class CeaPayStimulusSettings(
        @SerializedName("dialogPreApproved")
        val dialogPreApproved: CeaPayStimulusDialogSettings,

        @SerializedName("dialogNotPreApproved")
        val dialogNotPreApproved: CeaPayStimulusDialogSettings,

        @SerializedName("dialogFirstPurchase")
        val dialogFirstPurchase: CeaPayStimulusDialogSettings,

        @SerializedName("bottomSheet")
        val bottomSheet: CeaPayStimulusDialogSettings,

        @SerializedName("bannerControlDelayTime")
        val bannerControlDelayTime: Int,

        @SerializedName("enableBannerHome")
        val enableBannerHome: Boolean,

        @SerializedName("ceaPayLinks")
        val ceaPayLinks: CeaPayStimulusLinks,

        @SerializedName("discountText")
        val discountText: List<DiscountText>?
    )

    /**
     * subtitle and secondaryButton are the only optional texts and default to null.
     */
    data class CeaPayStimulusDialogSettings(
        @SerializedName("title")
        val title: String,

        @SerializedName("subtitle")
        val subtitle: String? = null,

        @SerializedName("imageText")
        val imageText: String,

        @SerializedName("body")
        val body: String,

        @SerializedName("primaryButton")
        val primaryButton: String,

        @SerializedName("secondaryButton")
        val secondaryButton: String? = null,
    )

    data class CeaPayStimulusLinks(
        @SerializedName("preApproved")
        val preApproved: String,

        @SerializedName("notPreApproved")
        val notPreApproved: String,
    )

    /**
     * type is a plain string rather than an enum, so any value in the JSON is kept as is.
     */
    data class DiscountText(
        @SerializedName("type")
        val type: String,

        @SerializedName("text")
        val text: String,
    )
}
