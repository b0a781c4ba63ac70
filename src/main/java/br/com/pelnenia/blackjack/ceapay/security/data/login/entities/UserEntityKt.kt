/*
 * Builds a CheckInEntity for a UserEntity: the entity's id becomes userCode, and every other field
 * is copied straight from the caller's app, device and store arguments, with macAddress allowed to
 * be null.
 */
@file:JvmName("UserEntityKt")

package br.com.pelnenia.blackjack.ceapay.security.data.login.entities

fun UserEntity.toCheckInEntity(
    appId: String,
    versionName: String,
    versionCode: Int,
    idStore: String,
    macAddress: String?,
    versionSDK: Int,
    localTime: String
) = CheckInEntity(
    applicationId = appId,
    versionName = versionName,
    versionCode = versionCode,
    userCode = id,
    storeNumber = idStore,
    macAddress = macAddress,
    deviceSDK = versionSDK,
    localTime = localTime,
)
