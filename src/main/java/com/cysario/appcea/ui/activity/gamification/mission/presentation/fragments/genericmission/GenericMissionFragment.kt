/*
 * Shows a generic gamification mission in a fragment whose layout, inputs and validation come from
 * a GenericMissionPresenter. newInstance must give the mission data to the presenter before the
 * view is built, because onCreateView inflates whatever layout the presenter picks for that data.
 * The presenter calls back through the View methods to open the photo, console, QR code and store
 * screens. goNext and blockNext are passed on to the shared MissionManagerPresenter. Products
 * chosen in LookConsoleActivity come back as JSON through onActivityResult and are handed to the
 * presenter.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.ImageFullScreenDynamic
import com.cysario.appcea.ui.activity.findStore.FindStoreActivity
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.data.model.ActionCard
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Childrens
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Question
import com.cysario.appcea.ui.activity.gamification.mission.data.model.SaveDataObject
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.activities.LookConsoleActivity
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.MissionManagerPresenter
import com.cysario.appcea.ui.activity.gamification.qrcode.QrCodeDialog

class GenericMissionFragment : BaseFragment(), GenericMissionContract.View {

    /**
     * Created together with the fragment, so start can be called from newInstance before any view
     * exists.
     */
    private var mPresenter = GenericMissionPresenter(this)
    /**
     * Null until newInstance sets it; while it is null, goNext and blockNext do nothing.
     */
    private var missionManagerPresenter: MissionManagerPresenter? = null
    /**
     * Looked up in onViewCreated. Both cards stay null when the inflated layout has no such card,
     * and then showCardOther does nothing.
     */
    private var cardViewOne: CardView? = null
    private var cardViewTwo: CardView? = null

    companion object {
        /**
         * Order matters: start runs first, so the presenter already knows the mission when
         * onCreateView asks it for a layout.
         */
        fun newInstance(data: GamificationData, missionManagerPresenter: MissionManagerPresenter): GenericMissionFragment {
            val instance = GenericMissionFragment()
            instance.setGamificationViewData(data)
            instance.setMissionManagerPresenter(missionManagerPresenter)

            return instance
        }
    }

    override fun invokeStore() {
        activity?.let {
            val intent = Intent(it.applicationContext, FindStoreActivity::class.java)

            it.startActivity(intent)
        }
    }

    override fun showError() {
        showError("Verifique os dados e tente novamente")
    }

    override fun showLoad() {
        showLoading()
    }

    override fun getInputedChildrenData(): Childrens =mPresenter.getInputedChildrensData()

    fun setMissionManagerPresenter(missionManagerPresenter: MissionManagerPresenter) {
        this.missionManagerPresenter = missionManagerPresenter
    }

    override fun getIsValid(): Boolean {
        // A form code of 0 means valid; any other value, such as 1, blocks the step.
        return mPresenter.isValidForm() == 0
    }

    override fun getInputedData(): SaveDataObject = mPresenter.getInputedData()

    override fun hideLoad() {
        hideLoading()
    }

    fun setGamificationViewData(data: GamificationData) {
        mPresenter.start(data)
    }

    override fun blockNext() {
        missionManagerPresenter?.blockNext()
    }

    override fun goNext() {
        missionManagerPresenter?.goNext()
    }

    override fun addCard(container: LinearLayout, action: ActionCard) {
        // Inflated with attachToRoot false and then added by hand, so the card gets the
        // container's layout params without being attached twice.
        val cardView = LayoutInflater.from(myContext).inflate(R.layout.action_card, container, false)

        val text = cardView.findViewById<TextView>(R.id.action_text)
        text.text = action.title

        container.addView(cardView)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cardViewOne = view.findViewById(R.id.cardViewOne)
        cardViewTwo = view.findViewById(R.id.cardViewTwo)

        mPresenter.bindViewValidation(view)
    }

    fun getFieldData(): List<Question>? {
        return mPresenter.getFieldData()
    }

    /**
     * Toggles the second card: if it is visible the presenter hides it, otherwise the presenter
     * shows it.
     */
    override fun showCardOther() {
        if(cardViewOne != null && cardViewTwo != null) {
            if(cardViewTwo!!.visibility == android.view.View.VISIBLE) {
                mPresenter.hideCardTwo(cardViewOne!!, cardViewTwo!!)
            }  else {
                mPresenter.showCardTwo(cardViewOne!!, cardViewTwo!!)
            }
        }
    }

    override fun invokePhotos(photos: ArrayList<String>?) {
        activity?.let {
            val intent = Intent(it.applicationContext, ImageFullScreenDynamic::class.java)
            intent.putExtra("photos_drawable", photos)
            it.startActivity(intent)
        }
    }

    override fun invokeConsoleScreen(type: String?, mannequin: String, fieldList: List<Question>?) {
        val intent = Intent(context, LookConsoleActivity::class.java).apply {
            type?.let { putExtra("type", it) }
            putExtra("mannequin", mannequin)
            // Turns the field list into JSON; a null list becomes the JSON literal null.
            putExtra("product_list", Gson().toJson(fieldList))
        }
        // Request code 0 links this launch to the check in onActivityResult.
        startActivityForResult(intent, 0)
    }

    override fun invokeQRCode(missionId: Int) {
        val intent = Intent(activity, QrCodeDialog::class.java)
        intent.putExtra("mission_id", missionId)
        intent.putExtra("mission_title", "validar missão")

        activity?.startActivity(intent)
        // Finishes the host activity, so the mission screen closes once the QR code screen opens.
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        return inflater.inflate(mPresenter.getLayoutByType(), container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.hideSnackBar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return is used. LookConsoleActivity also returns RESULT_OK when it is
        // closed without a choice, but then the Intent has no body_parts extra and nothing is
        // updated.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data?.extras != null) {
                val extras = data.extras
                val result: List<Question>? = extras?.getString("body_parts")?.let {
                    // Turns the JSON array into Question objects; for example, a two-element array
                    // gives a list of two for updateSelectedProduct.
                    Gson().fromJson(it, Array<Question>::class.java).toList()
                }
                result?.let {
                    mPresenter.updateSelectedProduct(it)
                }
            }
        }
    }
}
