/*
 * Decides whether to ask the user for an app review, and how. rateApp checks a remote review
 * feature flag, the CADataAvaliacao condition and whether the session already records an answer.
 * It then either starts the Play in-app review flow or shows a dialog, and the dialog is also the
 * fallback when the in-app request fails. The dialog's buttons write an answered flag, a date from
 * CADataAvaliacao and a postponement counter into SessionManager, and later rateApp calls read
 * them back.
 */
package com.cysario.appcea.ui.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AlertDialog

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider

import com.google.android.play.core.review.ReviewManagerFactory
import com.cysario.appcea.R
import com.cysario.appcea.util.SessionFirebaseManager
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.dateAvaliacao.CADataAvaliacao

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CEAAppReview: KoinComponent
{
   private val sessionManager by inject<SessionManager>()
   private val remoteConfigFirebase by inject<FirebaseRemoteConfigProvider>()

   // Requests review info asynchronously; on success it hands the result to the Play review flow,
   // and on failure it falls back to the dialog. This path writes nothing to SessionManager; only
   // the dialog buttons update the session state.
   private fun callInAppReview( activity: Activity, dt: CADataAvaliacao)
   {
      val reviewManager =  ReviewManagerFactory.create( activity)
      val requestFlow = reviewManager.requestReviewFlow()
      requestFlow.addOnCompleteListener {
         if( it.isSuccessful)
         {
            reviewManager.launchReviewFlow( activity, it.result)
         }
         else
         {
            showModalAskingForReview( activity, dt)
         }
      }
   }

   private fun showModalAskingForReview( activity: Activity, dt: CADataAvaliacao)
   {
      val builder = AlertDialog.Builder( activity)
      builder.setTitle( activity.getString(R.string.AvaliarTitle))
      builder.setMessage( activity.getString(R.string.AvaliarBody))

      // Opens the app's page in the Play Store app; if no activity handles the market scheme, the
      // web page is opened instead. Either way the prompt is then marked answered with the current
      // date and the counter is reset.
      builder.setPositiveButton( activity.getString(R.string.AvaliarPositive)) { _, _ ->
         try
         {
            activity.startActivity(
               Intent(
                  Intent.ACTION_VIEW,
                  Uri.parse( "market://details?id=" + activity.packageName)
               )
            )
         }
         catch (anfe: ActivityNotFoundException)
         {
            activity.startActivity(
               Intent(
                  Intent.ACTION_VIEW,
                  Uri.parse( "https://play.google.com/store/apps/details?id=" + activity.packageName)
               )
            )
         }

         sessionManager.setAvaliacao( true)
         sessionManager.setAvaliacao( dt.getData())
         sessionManager.setCountAvaliacao( 0)
      }

      // Declining is stored exactly like rating, so rateApp stops asking afterwards.
      builder.setNegativeButton( activity.getString(R.string.AvaliarNegative)) { _, _ ->
         sessionManager.setAvaliacao( true)
         sessionManager.setAvaliacao( dt.getData())
         sessionManager.setCountAvaliacao( 0)
      }

      // Example: a counter of 2 becomes 3, reaches the limit and marks the prompt answered; a
      // counter of 0 becomes 1, and the prompt may appear again on a later rateApp call.
      builder.setNeutralButton( activity.getString(R.string.AvaliarNeutro)) { _, _ ->
         sessionManager.setCountAvaliacao(sessionManager.getCountAvaliacao() + 1)

         // After three postponements the review prompt is treated as answered
         if( sessionManager.getCountAvaliacao() >= 3)
         {
            sessionManager.setAvaliacao( true)
            sessionManager.setAvaliacao( dt.getData())
            sessionManager.setCountAvaliacao(0)
         }
      }

      val dialog = builder.create()
      // The dialog is skipped when the activity is already finishing, because showing it on a
      // finishing activity can fail.
      if (!activity.isFinishing)
         dialog.show()
   }

   fun rateApp(activity: Activity)
   {
      try
      {
         if( SessionFirebaseManager.getInstance( activity).isFeatureReviewEnabled())
         {
            val dt = CADataAvaliacao( activity)

            // Proceeds only when the date check allows a prompt and no answer is stored yet.
            if (dt.isAvalia() && !sessionManager.isAvaliacao())
            {
               // A remote flag chooses the Play in-app flow over the custom dialog.
               if( remoteConfigFirebase.getBoolean("askForReviewInApp"))
                  callInAppReview( activity, dt)
               else
                  showModalAskingForReview( activity, dt)
            }
         }
      }
      catch (e: Exception)
      {
         // Any exception raised synchronously while checking or starting the prompt is reported
         // and swallowed, so the caller is not interrupted.
         TrackingError.send( e)
      }
   }
}
