/*
 * Declares an empty class with no properties or methods.
 */
package br.com.pelnenia.core.remoteConfig.model

class Settings
