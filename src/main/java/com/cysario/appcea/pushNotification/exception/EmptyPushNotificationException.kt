package com.cysario.appcea.pushNotification.exception

/** Recorded when a push arrives without a title or a body. */
class EmptyPushNotificationException : Exception()
