/*
 * Holds feature settings decoded by Gson from JSON. Each property is bound to its snake_case key
 * through SerializedName. Most settings are Boolean flags, alongside a list of Tracking entries,
 * an Int minimum_opinions_to_show and a questions_position string.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName

/**
 * The class has no no-argument constructor, so Gson fills the fields directly. An absent key then
 * leaves a Boolean false and the Int zero, and leaves tracking or questions_position null even
 * though their types are non-null.
 */
data class Features(
    @SerializedName("questions")
    val questions: Boolean,
    @SerializedName("opinions")
    val opinions: Boolean,
    @SerializedName("custom_questions_tab")
    val custom_questions_tab: Boolean,
    @SerializedName("footer_see_all_opinions")
    val footer_see_all_opinions: Boolean,
    @SerializedName("footer_logo")
    val footer_logo: Boolean,
    @SerializedName("histogram_opinions_overview")
    val histogram_opinions_overview: Boolean,
    @SerializedName("left_side_opinions_buttons")
    val left_side_opinions_buttons: Boolean,
    @SerializedName("right_side_opinions_buttons")
    val right_side_opinions_buttons: Boolean,
    @SerializedName("tracking")
    val tracking: List<Tracking>,
    @SerializedName("with_questions_suggestions")
    val with_questions_suggestions: Boolean,
    @SerializedName("structured_data_exp_1")
    val structured_data_exp_1: Boolean,
    @SerializedName("structured_data_exp_2")
    val structured_data_exp_2: Boolean,
    @SerializedName("all_tabs")
    val all_tabs: Boolean,
    @SerializedName("minimum_opinions_to_show")
    val minimum_opinions_to_show: Int,
    @SerializedName("surveys")
    val surveys: Boolean,
    @SerializedName("questions_position")
    val questions_position: String
)
