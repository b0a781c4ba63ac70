/*
 * A circular profile-picture view that inflates its own layout and optionally lets the user pick a
 * new photo. XML attributes set the picture, the edit badge and light mode during construction.
 * The picture can come from a drawable through setElaSrc or from a URL through setUrlImage. Once a
 * picture is shown, either path adds a padding ring and clears light mode. When editing is on, a
 * tap opens an options dialog, and the chosen option is forwarded to the host through Listener.
 */
package ela.cea.sdk.components.image

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.percentlayout.widget.PercentRelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import de.hdodenhof.circleimageview.CircleImageView

import ela.cea.sdk.components.R
import ela.cea.sdk.components.util.toDimensionUnitDIP

class ElaPhotoProfile: LinearLayout {

  /**
   * Receives the dialog choices; while null, picking a photo option does nothing.
   */
  var listener: Listener? = null

  constructor(context: Context):super(context) {
    initialize(context, null)
  }
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initialize(context, attrs)
  }
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    initialize(context, attrs)
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun initialize(context: Context, attrs: AttributeSet?) {
    // Attaching to this view means the lookups below by id search this view's own inflated
    // children.
    LayoutInflater.from(context).inflate(R.layout.ela_photo_profile, this, true)

    // Attributes are read only when inflated from XML; the plain-context constructor keeps the
    // layout defaults.
    attrs?.let {
      val typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.ElaPhotoProfile, 0, 0)
      val image = typedArray.getDrawable(R.styleable.ElaPhotoProfile_elaSrc)
      val editable = typedArray.getBoolean(R.styleable.ElaPhotoProfile_elaCanEdit, false)
      // This is set before setElaSrc, and a non-null elaSrc resets it to false, so XML light mode
      // only sticks when no elaSrc is given.
      lightMode = typedArray.getBoolean(R.styleable.ElaPhotoProfile_elaLightMode,false)
      setElaSrc(image)
      setCanEdit(editable)
      typedArray.recycle()
    }
  }

    /**
     * A multiply filter dims the picture with grey when true; when false, white leaves the
     * picture's colors unchanged.
     */
    var lightMode:Boolean = false
      set(value) {
        field = value
        if (value)
          findViewById<CircleImageView>(R.id.ela_iv_profile)!!.setColorFilter(ContextCompat.getColor(context,R.color.ela_grey_blacklighter), PorterDuff.Mode.MULTIPLY);
        else
            findViewById<CircleImageView>(R.id.ela_iv_profile)!!.setColorFilter(ContextCompat.getColor(context,R.color.ela_white), PorterDuff.Mode.MULTIPLY);
      }


  // Adds a 2dp ring around the profile picture.
  private fun setRing(){
    // Setting the same padding each time means repeated calls do not widen the ring.
    findViewById<PercentRelativeLayout>(R.id.ela_rl_profile)!!.setPadding(
      2.toDimensionUnitDIP(), 2.toDimensionUnitDIP(), 2.toDimensionUnitDIP(), 2.toDimensionUnitDIP()
    )
  }

  fun setCanEdit(edit: Boolean) {
    // GONE rather than INVISIBLE, so a hidden edit badge takes no layout space.
    findViewById<ImageView>(R.id.ela_iv_edit)!!.visibility = if (edit) View.VISIBLE else View.GONE

    if (edit) {
      // The click listener is installed only when edit is true.
      setOnClickListener(object : OnClickListener {
        override fun onClick(v: View) {
          val options =
                arrayOf<CharSequence?>(
                    context.getString(R.string.text_take_photo),
                    context.getString(R.string.text_choose_from_library),
                    context.getString(R.string.cancel))

            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setTitle(context.getString(R.string.text_select_one_option))
            builder.setItems(options, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, item: Int) {
                    // The tapped entry is matched by its displayed text against freshly loaded
                    // strings, so the order of the checks decides which branch runs if two strings
                    // are equal.
                    if ((options[item] == context.getString(R.string.text_take_photo))) {
                        listener?.onTakePhotoSelected()

                    } else if (options[item] == context.getString(R.string.text_choose_from_library)) {
                        listener?.onChooseFromLibrarySelected()
                    } else if (options[item] == context.getString(R.string.cancel)) {
                        dialog.dismiss()
                    }
                }
            })
            builder.show()

        }
      })
    }
  }

  fun setElaSrc(image: Drawable?) {
    // A non-null drawable also clears light mode and adds the ring; null shows the default user
    // icon and leaves light mode and padding as they are.
    if (image != null) {
      lightMode = false
      setRing()
      findViewById<CircleImageView>(R.id.ela_iv_profile)!!.setImageDrawable(image)
    } else {
        findViewById<CircleImageView>(R.id.ela_iv_profile)!!
            .setImageResource(R.drawable.ic_user_circle__menu)
    }
  }

    fun setUrlImage(url: String){
        // An empty URL is ignored, so the current picture stays.
        if(url.isNotEmpty()) {
            // The application context keeps the load from being tied to an activity's lifecycle.
            Glide.with(context.applicationContext)
                .load(url)
                .placeholder(R.drawable.ic_user_circle__menu)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        setRing()
                        lightMode = false
                        // Returning false lets Glide still place the drawable into the view.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // Returning false leaves failure handling to Glide, with no ring or
                        // light-mode change.
                        return false
                    }
                })
                .into(findViewById<CircleImageView>(R.id.ela_iv_profile)!!)
        }

    }

  /**
   * Callbacks for the two photo-source choices in the edit dialog; cancel has no callback.
   */
  interface Listener {
    fun onTakePhotoSelected()

    fun onChooseFromLibrarySelected()
  }

}
