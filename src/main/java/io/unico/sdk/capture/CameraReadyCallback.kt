/*
 * Declares a UseCase from HostKey to Boolean without adding any members.
 */
package io.unico.sdk.capture

interface CameraReadyCallback : UseCase<HostKey, Boolean> {

}
