/*
 * Accumulates capture data, session info and a timestamp through separate calls, then on submit
 * assembles them into one CaptureReport for the callback. onCapture first fans three parts of the
 * capture data out to the analysis, camera and stop sinks, then keeps the whole object for the
 * report. Every stored field starts null and submit tolerates any of them still being null, so it
 * may run before or without the other calls; those values simply come out null.
 */
package io.unico.sdk.capture;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CaptureResultHandler implements CaptureResultListener {
   /**
    * Receives the finished report; its Boolean reply becomes the result of submit.
    */
   private final ReportSender callback;
   private final AnalysisSink analysisConsumer;
   private final CameraSink cameraConsumer;
   private final StopSink stopConsumer;

   @Nullable
   private SessionDetails sessionChild;

   @Nullable
   private ResultsHolder resultsHolder;

   @Nullable
   private CaptureData captureData;

   @Nullable
   private SessionInfo sessionInfo;

   @Nullable
   private Double timestamp;

   @Nullable
   private ResultsHolder detectionResults;

   public CaptureResultHandler(
         @NotNull ReportSender callback,
         @NotNull AnalysisSink analysisConsumer,
         @NotNull CameraSink cameraConsumer,
         @NotNull StopSink stopConsumer
   ) {
      this.callback = callback;
      this.analysisConsumer = analysisConsumer;
      this.cameraConsumer = cameraConsumer;
      this.stopConsumer = stopConsumer;
   }

   // Gathers everything collected so far into one report and hands it to the callback.
   @Override
   public boolean submit() {
      // Each value below is read through a null check on captureData, so a submit before onCapture
      // still builds a report, with every capture-derived entry null.
      CaptureData data = this.captureData;
      CaptureOutcome bioAccessResult = data != null ? data.getOutcome() : null;
      SessionDetails details = this.sessionChild;
      ResultsHolder holder = this.resultsHolder;
      ResultLists lists;
      List<ResultItem> challengesCaptured;
      // The three item lists come from the same holder; a missing holder or missing results gives
      // null for each list, not empty lists.
      if (holder != null && (lists = holder.getResults()) != null) {
         challengesCaptured = lists.getCapturedItems();
      } else {
         challengesCaptured = null;
      }

      holder = this.resultsHolder;
      List<ResultItem> discardedItems;
      if (holder != null && (lists = holder.getResults()) != null) {
         discardedItems = lists.getDiscardedItems();
      } else {
         discardedItems = null;
      }

      holder = this.resultsHolder;
      List<ResultItem> pendingItems;
      if (holder != null && (lists = holder.getResults()) != null) {
         pendingItems = lists.getPendingItems();
      } else {
         pendingItems = null;
      }

      ResultSummary resultSummary = new ResultSummary(details, challengesCaptured, discardedItems, pendingItems);
      CaptureSummary summary = new CaptureSummary(bioAccessResult, resultSummary);
      data = this.captureData;
      String description = data != null ? data.getDescription() : null;
      data = this.captureData;
      String label = data != null ? data.getLabel() : null;
      data = this.captureData;
      String category = data != null ? data.getCategory() : null;
      SessionInfo sessionInfo = this.sessionInfo;
      data = this.captureData;
      String tagValue = data != null ? data.getTag() : null;
      // Tag and elapsed-time wrappers are always built, even around a null value, so the report
      // never holds a null for them.
      CaptureTag tag = new CaptureTag(tagValue);
      data = this.captureData;
      Boolean success = data != null ? data.getSuccess() : null;
      data = this.captureData;
      Long elapsedMillis = data != null ? data.getElapsedMillis() : null;
      ElapsedTime elapsed = new ElapsedTime(elapsedMillis);
      ResultsHolder detections = this.detectionResults;
      List<ResultItem> detectedItems;
      ResultItem firstItem;
      Double score;
      // The score comes only from the first captured detection item; e.g. an empty captured list
      // makes firstOrNull return null, so score stays null rather than failing.
      if (detections != null && (lists = detections.getResults()) != null
            && (detectedItems = lists.getCapturedItems()) != null
            && (firstItem = CollectionsKt.firstOrNull(detectedItems)) != null) {
         score = firstItem.getScore();
      } else {
         score = null;
      }

      Double timestamp = this.timestamp;
      data = this.captureData;
      FrameInfo frameInfo = data != null ? data.getFrameInfo() : null;
      data = this.captureData;
      DeviceInfo deviceInfo = data != null ? data.getDeviceInfo() : null;
      data = this.captureData;
      String identifier = data != null ? data.getIdentifier() : null;
      data = this.captureData;
      CameraSettings cameraSettings = data != null ? data.getCameraSettings() : null;
      data = this.captureData;
      List events = data != null ? data.getEvents() : null;
      data = this.captureData;
      EnvironmentInfo environment = data != null ? data.getEnvironment() : null;
      CaptureReport report = new CaptureReport(identifier, description, category, label, timestamp, score, frameInfo, tag, elapsed, cameraSettings, success, deviceInfo, sessionInfo, summary, events, environment);
      // A null reply from the callback is treated as not sent.
      Boolean sent = this.callback.invoke(report);
      return sent != null ? sent.booleanValue() : false;
   }

   /**
    * Stores the session info for the next submit, replacing any earlier one; always reports
    * success.
    */
   @Override
   public boolean setSessionInfo(@NotNull SessionInfo observedArtifacts) {
      this.sessionInfo = observedArtifacts;
      return true;
   }

   /**
    * Null is accepted and clears a previously set timestamp.
    */
   @Override
   public boolean setTimestamp(@Nullable Double verificationSessionDurationMillis) {
      this.timestamp = verificationSessionDurationMillis;
      return true;
   }

   @Override
   public boolean onCapture(@NotNull final CaptureData captureData) {
      // Sinks run in this order before the data is stored, so if one throws, the earlier data
      // stays in place for submit.
      this.analysisConsumer.invoke(captureData.getAnalysisPart());
      this.cameraConsumer.invoke(captureData.getCameraPart());
      this.stopConsumer.invoke(captureData.getStopPart());
      this.captureData = captureData;
      return true;
   }
}
