/*
 * Carries the up-vote flag, serialized under the JSON key like.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.review.opinion

import com.google.gson.annotations.SerializedName

data class OpinionUpvoteDTO(
    @SerializedName("like")
    val upvote: Boolean
)
