/*
 * Models one question as a Java-serializable object holding its texts, options, images, child
 * data, button settings and nested body-part questions. Every property has a default, so callers
 * can pass any subset by name.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import com.cysario.appcea.domian.model.emojiRequest.BadgeIconLink
import java.io.Serializable

/**
 * The values list defaults to one placeholder Item with id -1 and empty strings, while items
 * defaults to an empty list. Serializing a Question also serializes its nested objects, so each of
 * them must be Serializable too.
 */
data class Question(
    val id: Int = -1,
    val title: String? = null,
    val subTitle: String? = "",
    val description: String? = null,
    val subDescription: String? = null,
    val imageId: String? = null,
    var images: BadgeIconLink? = null,
    val mask: String? = null,
    var placeHolder: String? = null,
    val isMultSelectable: Boolean? = false,
    val values: ArrayList<Item>? = arrayListOf(
        Item(-1, "","",false,"","","")
    ),
    val items: ArrayList<Item>? = arrayListOf(),
    val button: QuestionButton? = null,
    val photos: ArrayList<String>? = null,
    var childrens: Childrens = Childrens(),
    var type: String? = null,
    var value: Int = 0,
    var isRequired: String? = null,
    var textButton: String? = null,
    var typeButton: String? = null,
    var imageList: List<String> = arrayListOf(),
    var item: List<ProductItem>? = null,
    var bodyParts: List<Question>? = null,
    val lookInformation: LookInfo? = null,
    var actionInfo: String? = null,
    val shareInformations: ShareInfo? = null,
) : Serializable
