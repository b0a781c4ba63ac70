package com.cysario.appcea.refactoring.feature.showcase.api

/**
 * Pages are numbered from zero.
 */
private const val STARTING_PAGE = 0
