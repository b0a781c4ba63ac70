/*
 * Opens search results in one of two showcase activities, chosen by a remote-config flag, using
 * the activity given to the router. When there is no activity, nothing happens.
 */
package com.cysario.appcea.refactoring.feature.showcase.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.FeatureSearch
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.domian.model.DepartmentViewModel
import com.cysario.appcea.refactoring.feature.showcase.enums.DataOrigin
import com.cysario.appcea.refactoring.feature.showcase.list.ShowcaseActivityNew
import com.cysario.appcea.ui.activity.showcase.ShowcaseActivity
import org.koin.java.KoinJavaComponent

class ShowcaseRouter(private val activity: FragmentActivity?) {

    /**
     * Resolved through Koin the first time isNewSearch reads it.
     */
    private val firebaseRemoteConfigProvider: FirebaseRemoteConfigProvider by
    KoinJavaComponent.inject(FirebaseRemoteConfigProvider::class.java)

    /**
     * Computed once per router on first use, so later changes to remote config do not affect an
     * existing router.
     */
    private val isNewSearch: Boolean by lazy {
        val type = object : TypeToken<FeatureSearch?>() {}.type
        // Parses the "search" JSON; a null result or a null enable counts as false, and malformed
        // JSON makes Gson throw.
        Gson().fromJson<FeatureSearch?>(firebaseRemoteConfigProvider.getString("search"), type)
            ?.enable ?: false
    }

    fun goToSearch(
        query: String,
        department: DepartmentViewModel? = null
    ) {
        // The new screen gets no department, which only the old ShowcaseActivity intent receives.
        activity?.let { activity ->
            if (isNewSearch) {
                // The query is passed as both the search query and the title.
                activity.startActivity(
                    ShowcaseActivityNew.newInstance(
                        context = activity,
                        query = query,
                        dataOrigin = DataOrigin.SEARCH,
                        title = query
                    )
                )
            } else {
                activity.startActivity(
                    ShowcaseActivity.createIntent(activity, query, department)
                )
            }
        }
    }

    /**
     * Unlike the overload above, the old path here is the caller's callback, and the new screen
     * gets no title.
     */
    fun goToSearch(
        query: String,
        defaultNavigation: () -> Unit
    ) {
        activity?.let { activity ->
            if (isNewSearch) {
                activity.startActivity(
                    ShowcaseActivityNew.newInstance(
                        context = activity,
                        query = query,
                        dataOrigin = DataOrigin.SEARCH
                    )
                )
            } else {
                // The callback runs only when an activity is present.
                defaultNavigation.invoke()
            }
        }
    }
}
