/*
 * Exception type carrying no message or cause; identified only by class.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.review

class ReviewItemException : Exception()
