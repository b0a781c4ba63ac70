/*
 * Passes the received list of string pairs to the activity's setSelectTags when invoked.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

class SelectTagsForwarder(private val activity: ShowcaseActivityNew) : (List<Pair<String, String>>) -> Unit {
    override fun invoke(params: List<Pair<String, String>>) {
        activity.setSelectTags(params)
    }
}
