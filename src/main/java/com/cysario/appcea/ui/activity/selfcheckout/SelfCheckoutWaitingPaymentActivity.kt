/*
 * Shows the self-checkout payment as pending and waits for a final status from three sources: the
 * stored session value, a server poll, and events posted on the event bus. Creation starts a
 * five-minute exact alarm to a broadcast receiver and a handler loop that re-polls every 35
 * seconds; every status other than -1 cancels the alarm. Status 1 opens the success screen, 0
 * turns the screen into an error state, and 403 closes it, as does running out of polls. The
 * session's waiting-payment flag is set on creation and cleared on each of these four endings.
 */
package com.cysario.appcea.ui.activity.selfcheckout

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivitySelfCheckoutWaitingPaymentBinding
import com.cysario.appcea.pushNotification.HandlePushNotificationUseCaseImpl
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.selfcheckout.cart.controller.CartSelfCheckoutController
import com.cysario.appcea.ui.activity.success.SuccessCheckoutActivity
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.PendingIntentUtil
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.receiver.SelfCheckoutStatusPaymentReceiver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelfCheckoutWaitingPaymentActivity : CAActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySelfCheckoutWaitingPaymentBinding.inflate(layoutInflater) }
    private val handler = Handler()
    /**
     * Number of polls already scheduled by timerStatus, which compares it against its limit.
     */
    private var countInterval = 0
    /**
     * Last status handled, read by onBackPressed; null before any status arrives.
     */
    private var event : StatusPaymentEvent? = null


    /**
     * Set in onCreate before configureTimeout uses them; onPaymentStatusUpdated cancels pi through
     * alarmMgr, so both must be initialised before events arrive.
     */
    lateinit var alarmMgr: AlarmManager
    lateinit var pi : PendingIntent

    private fun configureTimeout() {
        val intent = Intent(this, SelfCheckoutStatusPaymentReceiver::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        pi = PendingIntent.getBroadcast(this,
            SELF_CHECKOUT_STATUS_PAYMENT_REQUEST_CODE, intent, PendingIntentUtil.getFlagsCompat(
                PendingIntent.FLAG_UPDATE_CURRENT)
        )
        // RTC_WAKEUP makes the trigger wall-clock time: now plus 1000*60*5 = 300000 ms.
        // The same request code means a later call replaces this alarm.
        alarmMgr.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (1000*60*5), pi)  //5min timeout

        timerStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentStatusUpdated(event : StatusPaymentEvent) {
        // Stops a second status from acting after the first has finished the activity, e.g. when
        // the stored and the server status are both 1 and would each open the success screen.
        if (isFinishing) return
        // The self-checkout notification is cancelled only while the screen is visible.
        if(isInForeground){
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (manager != null) {
                manager.cancel(HandlePushNotificationUseCaseImpl.ID_NOTIFICATION_SELF_CHECKOUT)
            }
        }

        this.event = event
        // -1 means no usable status (the default, or an unparseable string), so the timeout alarm
        // stays armed; any other value, even one with no branch below, cancels it.
        if(event.status != -1)
            alarmMgr.cancel(pi)

        if (event.status == 1) {
            val intent = Intent(this@SelfCheckoutWaitingPaymentActivity, SuccessCheckoutActivity::class.java)
            startActivity(intent)
            SessionManager.getInstance(this).setSelfCheckoutWaitingPayment(false)
            finish()
        } else if(event.status == 0){
            binding.ivSCWaitingPaymentCheck.setImageResource(R.drawable.ic_erro_vermelho)
            // A max and progress of 10 fill the bar completely in red, replacing the indeterminate
            // animation.
            binding.pbSCWaitingPayment.isIndeterminate = false
            binding.pbSCWaitingPayment.progressDrawable.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)
            binding.pbSCWaitingPayment.max = 10
            binding.pbSCWaitingPayment.progress = 10
            binding.tvSCWaitingPaymentDesc1.setText(R.string.unfortanely_error)
            binding.tvSCWaitingPaymentDesc2.setText(R.string.self_checkout_waiting_msg_error)
            binding.ivSCWaitingPaymentNumber3.visibility = View.VISIBLE
            binding.ivSCWaitingPaymentNumber3.setImageResource(R.drawable.shape_rouded_corner_red)
            SessionManager.getInstance(this).setSelfCheckoutWaitingPayment(false)
        } else if (event.status == 403) {
            SessionManager.getInstance(this).setSelfCheckoutWaitingPayment(false)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshStatus()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A null event also compares unequal to 0, so the main screen opens unless the last status
        // was the error; the activity finishes either way.
        if(event?.status != 0) {
            IntentUtils.startMain(this, true)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        SessionManager.getInstance(this).setSelfCheckout(true)
        SessionManager.getInstance(this).setSelfCheckoutWaitingPayment(true)

        alarmMgr = getSystemService(ALARM_SERVICE) as AlarmManager
        binding.tvSCWaitingPaymentValue.text = SessionManager.getInstance(this).getCart()?.totalizers?.total
        configureTimeout()
    }

    override fun onDestroy() {
        // Registration happens in onStart but removal only here, so events still arrive while
        // stopped; removing the handler callbacks keeps a pending poll from running after
        // destruction.
        unregisterEventBus(this)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    private fun refreshStatus() {
        // The stored status is applied at once, then the server result goes through the same
        // handler; a failed request is ignored and the next poll retries.
        onPaymentStatusUpdated(StatusPaymentEvent(SessionManager.getInstance(this).getStatusPayment()))
        CartSelfCheckoutController().getStatusPayment(this, false, object : ServerCallback.BackStatusPayment {
            override fun onSuccess(status: StatusPaymentEvent?) {
                status?.let {
                    onPaymentStatusUpdated(it)
                }
            }

            override fun onFailure(message: String?) {

            }
        })
    }

    private fun timerStatus(){
        // countInterval takes the values 0 to 10 here, so 11 polls are posted 35000 ms apart. The
        // call made at 11 * 35000 = 385000 ms, about 6.4 minutes, takes the else branch, clears
        // the waiting flag and finishes.
        if(this.countInterval <= 10) {
            this.handler.postDelayed({
                refreshStatus()
                timerStatus()
            }, 35000)
            this.countInterval+=1
        } else {
            handler.removeCallbacksAndMessages(null)
            SessionManager.getInstance(this).setSelfCheckoutWaitingPayment(false)
            finish()
        }
    }

    class StatusPaymentEvent(var status: Int = -1) {
        /**
         * Example: "1" gives status 1; a non-numeric string is reported and leaves the default -1.
         */
        constructor(status: String) : this() {
            try {
                this.status = Integer.parseInt(status)
            } catch (e: Exception) {
                TrackingError.send(e)
            }
        }
    }

    companion object {
        /**
         * Inside the companion, this refers to the companion object, so the code is the hash of
         * its class's simple name. The value is the same on every run, which lets configureTimeout
         * replace an earlier alarm rather than add one.
         */
        val SELF_CHECKOUT_STATUS_PAYMENT_REQUEST_CODE = this::class.java.simpleName.hashCode();
    }
}
