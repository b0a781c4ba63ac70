/*
 * Turns a touch on the celebration card into LiveData signals for the view. animateCard sets flags
 * from the touch position, and foi raises the back-press, translation and star-fade flags
 * together.
 */
package com.cysario.appcea.restruct.ui.celebration.dialog

import android.graphics.Point
import android.view.MotionEvent
import androidx.lifecycle.LiveData
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData

class CelebrationDialogViewModel : BaseViewModel() {

	private val _onBackPressed = FlexibleLiveData.default(false)

	private val _cardTranslationY = FlexibleLiveData.default(false)
	private val _imgStarFadeOutDuration = FlexibleLiveData.default(false)

	private val _onFlipDialog = FlexibleLiveData<Float>()
	private val _onCardTouchTop = FlexibleLiveData.default(false)
	private val _onCardTouchRight = FlexibleLiveData.default(false)
	private val _onCardTouchLeft = FlexibleLiveData.default(false)
	private val _onCardTouchBottom = FlexibleLiveData.default(false)
	private val _onPingCard = FlexibleLiveData<Float>()

	/**
	 * Sets one horizontal and one vertical flag per call, only ever to true. The split uses
	 * integer division, so with size.x = 1081 it falls at 540.
	 */
	fun animateCard(event: MotionEvent, size: Point) {
		// A touch at x ≥ 540 sets the Left flag and a 90 flip; otherwise it sets Right and -90.
		if (event.x >= size.x / 2) {
			_onCardTouchLeft.value = true
			_onFlipDialog.value = 90f
		} else {
			_onCardTouchRight.value = true
			_onFlipDialog.value = -90f
		}
		// The lower half pings -5 and the upper half 5.
		if (event.y >= size.y / 2) {
			_onCardTouchBottom.value = true
			_onPingCard.value = -5f
		} else {
			_onCardTouchTop.value = true
			_onPingCard.value = 5f
		}
	}

	fun foi() {
		_onBackPressed.value = true
		_cardTranslationY.value = true
		_imgStarFadeOutDuration.value = true
	}

	/**
	 * Read-only views, so only this class posts values.
	 */
	val cardTranslationY: LiveData<Boolean>
		get() = _cardTranslationY
	val imgStarFadeOutDuration: LiveData<Boolean>
		get() = _imgStarFadeOutDuration
	val onBackPressed: LiveData<Boolean>
		get() = _onBackPressed
	val onCardTouchBottom: LiveData<Boolean>
		get() = _onCardTouchBottom
	val onCardTouchLeft: LiveData<Boolean>
		get() = _onCardTouchLeft
	val onCardTouchRight: LiveData<Boolean>
		get() = _onCardTouchRight
	val onCardTouchTop: LiveData<Boolean>
		get() = _onCardTouchTop
	val onFlipDialog: LiveData<Float>
		get() = _onFlipDialog
	val onPingCard: LiveData<Float>
		get() = _onPingCard
}
