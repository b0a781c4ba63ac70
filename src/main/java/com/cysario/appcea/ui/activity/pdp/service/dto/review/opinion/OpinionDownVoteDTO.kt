/*
 * Carries the down-vote flag, serialized under the JSON key unlike.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.review.opinion

import com.google.gson.annotations.SerializedName

data class OpinionDownVoteDTO(
    @SerializedName("unlike")
    val downVote: Boolean
)
