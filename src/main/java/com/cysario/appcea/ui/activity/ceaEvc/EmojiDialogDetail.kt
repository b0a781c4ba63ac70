/*
 * Full-screen dialog that shows an emoji's type as its title, together with its badge image. It
 * closes through the bt_arrasou button or a touch outside. onCreate must set the content before
 * initView runs, because initView looks up views in that content.
 */
package com.cysario.appcea.ui.activity.ceaEvc

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cysario.appcea.R
import com.cysario.appcea.databinding.EmojiDetailsDialogBinding
import com.cysario.appcea.domian.model.emojiRequest.Emoji
import com.cysario.appcea.refactoring.platform.extension.setBadgeIntoImageView

class EmojiDialogDetail(
    val activity: AppCompatActivity,
    val emoji: Emoji?
) : Dialog(activity),
    View.OnClickListener {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { EmojiDetailsDialogBinding.inflate(layoutInflater) }

    private fun initView() {
        binding.btArrasou.setOnClickListener(this)
        val tvEmojiName = findViewById<TextView>(R.id.tv_emoji_name)
        emoji?.let {
            it.typeEmoji?.let { emojiTitle ->
                tvEmojiName.text = emojiTitle
            }
            // The badge is drawn only when a conclusion image id exists, but it is drawn from
            // idImage and the images list rather than from idImageConclusion.
            it.idImageConclusion?.let { _ ->
                binding.icEmojiIcon.setBadgeIntoImageView(
                    activity, it.images, it.idImage ?: ""
                )
            }
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.bt_arrasou) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        initView()
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawableResource(R.color.translucent_black)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
