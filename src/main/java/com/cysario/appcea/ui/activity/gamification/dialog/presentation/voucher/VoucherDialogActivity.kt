/*
 * Shows a voucher as a tappable card screen. onCreate reads the Voucher from the launching Intent
 * and passes it to the presenter, which calls bindView back to fill the views. Touches on the card
 * go to the presenter's animateCard. Its cardTouch callbacks then ask the presenter to flip or
 * tilt the card. Clicks copy the code, follow the voucher's deep link, tilt the card, or close
 * through the presenter's end and then dismiss.
 */
package com.cysario.appcea.ui.activity.gamification.dialog.presentation.voucher

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.cysario.appcea.R
import com.cysario.appcea.databinding.GamificationVoucherDialogBinding
import com.cysario.appcea.refactoring.platform.extension.setBadgeIntoImageView
import com.cysario.appcea.ui.activity.gamification.base.BaseActivity
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Voucher
import com.cysario.appcea.util.DeepLinkUtil
import ela.cea.app.common.util.extension.clipboard

class VoucherDialogActivity : BaseActivity(), View.OnClickListener, VoucherDialogContract.View {

  companion object {
    /**
     * Extra key used by both newInstance and onCreate, so the voucher only arrives if both use
     * this name.
     */
    private const val VOUCHER_DATA = "VOUCHER_DATA"

    /**
     * Starts the screen directly rather than returning an Intent, carrying the voucher as an extra
     * under VOUCHER_DATA.
     */
    fun newInstance(context: Context, voucher: Voucher) {
      val intent = Intent(context, VoucherDialogActivity::class.java)
        .putExtra(VOUCHER_DATA, voucher)

      context.startActivity(intent)

    }

  }

  /**
   * Created on first access, which is setContentView in onCreate; NONE skips locking since only
   * the main thread reads it.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    GamificationVoucherDialogBinding.inflate(layoutInflater)
  }

  /**
   * Built during field initialisation with this activity as its view, so every presenter callback
   * lands in this class.
   */
  private val mPresenter: VoucherDialogPresenter = VoucherDialogPresenter(this)

  private var voucher: Voucher? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(binding.root)

    // Without the extra, voucher stays null, start is skipped and bindView never runs, leaving the
    // layout's default texts.
    val hasVoucherData = intent?.extras?.containsKey(VOUCHER_DATA) ?: false

    if (hasVoucherData) {
      voucher = intent?.extras?.getSerializable(VOUCHER_DATA) as Voucher?
    }

    voucher?.let { mPresenter.start(it) }

    initLayout()
  }

  private fun copyVoucher() {
    // An empty code does nothing; otherwise the code is copied, the button label cleared and a
    // checked background shown.
    if (binding.voucherCode.text.isNotEmpty()) {
      val code = binding.voucherCode.text
      code.toString().clipboard(this@VoucherDialogActivity)
      binding.btnCopyVoucher.text = ""
      binding.btnCopyVoucher.background =
        ContextCompat.getDrawable(this, R.drawable.shape_rectangle_circular_corner_checked)
    }
  }

  /**
   * A null link skips navigation, but onBackPressed still runs, so this button always leaves the
   * screen.
   */
  private fun goProductsScreen(deepLink: String?) {
    if (deepLink != null) {
      DeepLinkUtil.getInstance(this).dealWithIfDeeplink(null, deepLink)

    }
    onBackPressed()
  }

  private fun initLayout() {
    binding.btnCopyVoucher.setOnClickListener(this)
    binding.btnGoProducts.setOnClickListener(this)
    // Touch position relative to the screen size decides how the card animates
    binding.cardMain.setOnTouchListener { _, event ->
      val point = Point()
      windowManager.defaultDisplay.getSize(point)
      // Returning true consumes every event, so each down and move event starts fresh flip and
      // tilt animations.
      mPresenter.animateCard(event, point)
      true
    }
    binding.linearClick.setOnClickListener(this)
    binding.linearTopClick.setOnClickListener(this)
    binding.linearLayout7.setOnClickListener(this)
    binding.icClose.bringToFront()
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.btn_copy_voucher -> { copyVoucher() }

      R.id.btn_go_products -> {
        goProductsScreen(voucher?.actionButton)
      }

      // Lower area tilts the card by -5 degrees and upper area by 5 around the X axis, matching
      // cardTouchBottom and cardTouchTop.
      R.id.linearClick -> {
        mPresenter.PingCard(binding.cardMain, -5f)
      }

      R.id.linearTopClick -> {
        mPresenter.PingCard(binding.cardMain, 5f)
      }

      R.id.linearLayout7 -> {
        mPresenter.end()
      }

      R.id.ic_close -> {
        mPresenter.end()
      }
    }
  }

  override fun bindView(voucher: Voucher) {
    binding.tvTitle.text = voucher.title
    binding.tvDescription.text = voucher.description
    binding.voucherCode.text = voucher.code

    binding.imgReward.setBadgeIntoImageView(
      this,
      voucher.images,
      voucher.imageId.toString()
    )

    binding.voucherDescription.text =
      resources.getString(R.string.voucher_screen_description)
  }

  override fun cardTouchLeft() {
    // Raises the top click area above its siblings before the card turns.
    binding.linearTopClick.bringToFront()
    mPresenter.flipDialog(binding.cardMain, 90f)
  }

  override fun cardTouchBottom() {
    mPresenter.PingCard(binding.cardMain, -5f)
  }

  override fun cardTouchTop() {
    mPresenter.PingCard(binding.cardMain, 5f)
  }

  override fun cardTouchRight() {
    binding.linearTopClick.bringToFront()
    mPresenter.flipDialog(binding.cardMain, -90f)
  }

  override fun dismiss() {
    finish()
  }

}
