/*
 * Passes the mission id straight to the repository and returns its Flowable unchanged, adding no
 * threading, caching or error handling.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.startgame.domain

import com.cysario.appcea.ui.activity.gamification.mission.data.model.SearchMissionDetail

import io.reactivex.Flowable

class StartGameInteractor(
    val repository: StartGameContract.Repository
) : StartGameContract.Interactor {

    override fun getSearchMissionDetail(idMission: Int): Flowable<SearchMissionDetail> {
        return repository.getSearchMissionDetail(idMission)
    }
}
