/*
 * Holds the default registration origin for SendOptinData under a fixed JVM class name.
 */
@file:JvmName("SendOptinDataKt")

package com.cysario.appcea.refactoring.feature.ceaevc.data.model

const val DEFAULT_ORIGIN_FIDELITY = "app"
