/*
 * Implements the mission manager Interactor by forwarding every call unchanged to the Repository
 * given in the constructor and returning its Flowable as is. No scheduling, mapping or error
 * handling is added here. Threading and failure handling stay with whoever subscribes, and any
 * change in repository behaviour shows through directly.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.domain

import com.cysario.appcea.ui.activity.gamification.mission.data.model.Childrens
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationResponse
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GenericSaveValue
import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.SaveDataObject
import com.cysario.appcea.ui.activity.gamification.mission.data.model.SaveImageId
import com.cysario.appcea.ui.activity.gamification.mission.data.model.TinderData

import io.reactivex.Flowable

/**
 * repository is a public val, so callers can also reach Repository calls that the Interactor does
 * not declare.
 */
class MissionManagerInteractor(val repository: MissionManagerContract.Repository) : MissionManagerContract.Interactor {
    override fun getNewGamificationDetails(idMission: Int): Flowable<NewGamificationData> {
        return repository.getNewGamificationDetails(idMission = idMission)
    }

    /**
     * A null dataObject is passed through without a check, so the repository decides how to handle
     * it.
     */
    override fun saveMission(dataObject: SaveDataObject?): Flowable<GamificationData> {
        return repository.saveMission(dataObject)
    }

    override fun getSearchMissionDetail(idMission: Int): Flowable<Any> {
        return repository.getSearchMissionDetail(idMission)
    }

    override fun saveRecognizeBadge(cdBadge: SaveImageId): Flowable<Any> {
        return repository.saveRecognizeBadge(cdBadge);
    }

    override fun saveTinderData(tinderData: TinderData): Flowable<GamificationResponse> {
        return repository.saveTinderData(tinderData)
    }

    override fun saveGroupMission(childrens: Childrens): Flowable<GamificationData> {
        return repository.saveGroupMission(childrens)
    }

    /**
     * Each overload forwards to the Repository overload with the same parameter type, chosen at
     * compile time.
     */
    override fun saveGroupMission(dataObject: GenericSaveValue): Flowable<GamificationData> {
        return repository.saveGroupMission(dataObject)
    }
}
