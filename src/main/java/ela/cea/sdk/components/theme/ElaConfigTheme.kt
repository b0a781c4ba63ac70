/*
 * Exposes the SDK's design values (colors, typefaces and sizes) as mutable properties grouped in
 * nested singleton objects, each read from the app's resources or assets through GlobalContext.
 * Each nested object is its own class, so all of its properties load together the first time any
 * one of them is read, and they are not read again unless reassigned. That load calls
 * GlobalContext.context()!!, so the context must already be set; if it is null, the object's
 * initialization throws, and later reads of that object keep failing. Sizes are turned from pixels
 * back into sp or dp with DisplayMetricsHelper, and Button reads Font, so using Button also loads
 * Font.
 */
package ela.cea.sdk.components.theme

import android.graphics.Typeface
import ela.cea.sdk.components.R
import ela.cea.sdk.components.util.GlobalContext
import display.DisplayMetricsHelper

/**
 * object to Theme config
 */
object ElaConfigTheme {

     /**
      * Holds packed ARGB color ints from Resources.getColor, which takes no theme, so the values
      * do not follow the activity theme.
      */
     object Colors {

          /**
           * Reading any one of these colors loads all eleven at once. Because they are vars,
           * assigning one changes it for every caller that reads it afterwards, but views already
           * built keep the old value.
           */
          object Primary {
               /**
                * The !! makes this line throw if GlobalContext has no context yet. Nothing is
                * retried, so the error recurs on every later read of Primary.
                */
               var black = GlobalContext.context()!!.resources.getColor(R.color.ela_black)
               var default = GlobalContext.context()!!.resources.getColor(R.color.ela_primary_default)
               var light = GlobalContext.context()!!.resources.getColor(R.color.ela_primary_light)
               var lighter = GlobalContext.context()!!.resources.getColor(R.color.ela_primary_lighter)

               var emerald = GlobalContext.context()!!.resources.getColor(R.color.ela_primary_emerald)
               var emeraldLight = GlobalContext.context()!!.resources.getColor(R.color.ela_primary_emeraldlight)
               var emeraldLighter = GlobalContext.context()!!.resources.getColor(R.color.ela_primary_emeraldlighter)

               var orange = GlobalContext.context()!!.resources.getColor(R.color.ela_primary_orange)
               var orangeLight = GlobalContext.context()!!.resources.getColor(R.color.ela_primary_orangelight)
               var orangeLighter = GlobalContext.context()!!.resources.getColor(R.color.ela_primary_orangelighter)

               var white = GlobalContext.context()!!.resources.getColor(R.color.ela_white)
          }

          /**
           * Grey loads on its own, on the first read of one of its members, separately from
           * Primary and UI.
           */
          object Grey {
               var black = GlobalContext.context()!!.resources.getColor(R.color.ela_grey_black)
               var blackLight = GlobalContext.context()!!.resources.getColor(R.color.ela_grey_blacklight)
               var blackLighter = GlobalContext.context()!!.resources.getColor(R.color.ela_grey_blacklighter)

               var smoke = GlobalContext.context()!!.resources.getColor(R.color.ela_grey_smoke)
               var smokeLight = GlobalContext.context()!!.resources.getColor(R.color.ela_grey_smokelight)
               var smokeLighter = GlobalContext.context()!!.resources.getColor(R.color.ela_grey_smokelighter)

               var snow = GlobalContext.context()!!.resources.getColor(R.color.ela_grey_snow)
               var snowLight = GlobalContext.context()!!.resources.getColor(R.color.ela_grey_snowlight)
               var snowLighter = GlobalContext.context()!!.resources.getColor(R.color.ela_grey_snowlighter)
          }

          /**
           * Each state (info, positive, warning, danger) has three shades: a fill, a border and a
           * text color. Code that draws a state should take all three from the same group.
           */
          object UI {

               var info = GlobalContext.context()!!.resources.getColor(R.color.ela_info_default)
               var infoBorder = GlobalContext.context()!!.resources.getColor(R.color.ela_info_defaultborder)
               var infoText = GlobalContext.context()!!.resources.getColor(R.color.ela_info_defaulttext)

               var positive = GlobalContext.context()!!.resources.getColor(R.color.ela_info_positive)
               var positiveBorder = GlobalContext.context()!!.resources.getColor(R.color.ela_info_positiveborder)
               var positiveText = GlobalContext.context()!!.resources.getColor(R.color.ela_info_positivetext)

               var warning = GlobalContext.context()!!.resources.getColor(R.color.ela_info_warning)
               var warningBorder = GlobalContext.context()!!.resources.getColor(R.color.ela_info_warningborder)
               var warningText = GlobalContext.context()!!.resources.getColor(R.color.ela_info_warningtext)

               var danger = GlobalContext.context()!!.resources.getColor(R.color.ela_info_danger)
               var dangerBorder = GlobalContext.context()!!.resources.getColor(R.color.ela_info_dangerborder)
               var dangerText = GlobalContext.context()!!.resources.getColor(R.color.ela_info_dangertext)

          }
     }

     /**
      * Typefaces are built from files in the APK assets folder, not from font resources, so the
      * paths below must match the asset layout exactly.
      */
     object Fonts {
          object Roboto {
               /**
                * Typeface.createFromAsset throws if the file is missing, and that fails the whole
                * Roboto object. The path is case sensitive.
                */
               var light = Typeface.createFromAsset(GlobalContext.context()!!.assets, "fonts/roboto/Roboto-Light.ttf")
               var italic = Typeface.createFromAsset(GlobalContext.context()!!.assets, "fonts/roboto/Roboto-Italic.ttf")
               var regular = Typeface.createFromAsset(GlobalContext.context()!!.assets, "fonts/roboto/Roboto-Regular.ttf")
               var bold = Typeface.createFromAsset(GlobalContext.context()!!.assets, "fonts/roboto/Roboto-Bold.ttf")
          }

          /**
           * GreycliffCF has no italic member, so callers that need one must take it from Roboto.
           */
          object GreycliffCF {
               var bold = Typeface.createFromAsset(GlobalContext.context()!!.assets, "fonts/greycliff/GreycliffCF-Bold.ttf")
               var light = Typeface.createFromAsset(GlobalContext.context()!!.assets, "fonts/greycliff/GreycliffCF-Light.ttf")
               var regular = Typeface.createFromAsset(GlobalContext.context()!!.assets, "fonts/greycliff/GreycliffCF-Regular.ttf")
          }
     }

     /**
      * getDimension returns a float in pixels for the current screen, so each value below is
      * divided back into screen-independent units.
      */
     object Scale {

          // f + (size)
          object Font {
               /**
                * The pixel value is divided by scaledDensity, which gives sp. For example, a 16sp
                * dimen with scaledDensity 3.0 reads as 48px, and 48 / 3.0 gives 16.0. The result
                * is a Float meant for setTextSize in sp units, not in pixels.
                */
               var F1 = GlobalContext.context()!!.resources.getDimension(R.dimen.ela_scale_f1) / (DisplayMetricsHelper.displayMetrics().scaledDensity)
               var F2 = GlobalContext.context()!!.resources.getDimension(R.dimen.ela_scale_f2) / (DisplayMetricsHelper.displayMetrics().scaledDensity)
               var F3 = GlobalContext.context()!!.resources.getDimension(R.dimen.ela_scale_f3) / (DisplayMetricsHelper.displayMetrics().scaledDensity)
               var F4 = GlobalContext.context()!!.resources.getDimension(R.dimen.ela_scale_f4) / (DisplayMetricsHelper.displayMetrics().scaledDensity)
               var F5 = GlobalContext.context()!!.resources.getDimension(R.dimen.ela_scale_f5) / (DisplayMetricsHelper.displayMetrics().scaledDensity)
               var F6 = GlobalContext.context()!!.resources.getDimension(R.dimen.ela_scale_f6) / (DisplayMetricsHelper.displayMetrics().scaledDensity)
               var F7 = GlobalContext.context()!!.resources.getDimension(R.dimen.ela_scale_f7) / (DisplayMetricsHelper.displayMetrics().scaledDensity)
               var F8 = GlobalContext.context()!!.resources.getDimension(R.dimen.ela_scale_f8) / (DisplayMetricsHelper.displayMetrics().scaledDensity)
          }

          // s + (size)
          object Spacing {
               /**
                * The pixel value is divided by density, which gives dp, and the result stays a
                * Float. For example, 24dp at density 2.0 reads as 48px, and 48 / 2.0 gives 24.0.
                * Callers must turn it back into pixels before using it as a layout size.
                */
               var S1 = GlobalContext.context()!!.resources.getDimension(R.dimen.ela_scale_s1) / DisplayMetricsHelper.displayMetrics().density
               var S2 = GlobalContext.context()!!.resources.getDimension(R.dimen.ela_scale_s2) / DisplayMetricsHelper.displayMetrics().density
               var S3 = GlobalContext.context()!!.resources.getDimension(R.dimen.ela_scale_s3) / DisplayMetricsHelper.displayMetrics().density
               var S4 = GlobalContext.context()!!.resources.getDimension(R.dimen.ela_scale_s4) / DisplayMetricsHelper.displayMetrics().density
               var S5 = GlobalContext.context()!!.resources.getDimension(R.dimen.ela_scale_s5) / DisplayMetricsHelper.displayMetrics().density
               var S6 = GlobalContext.context()!!.resources.getDimension(R.dimen.ela_scale_s6) / DisplayMetricsHelper.displayMetrics().density
               var S7 = GlobalContext.context()!!.resources.getDimension(R.dimen.ela_scale_s7) / DisplayMetricsHelper.displayMetrics().density
               var S8 = GlobalContext.context()!!.resources.getDimension(R.dimen.ela_scale_s8) / DisplayMetricsHelper.displayMetrics().density
          }

          /**
           * Each size is a Pair of (height in dp, text size in sp), with larger buttons taking a
           * larger font step (F4 down to F7).
           */
          object Button {
               /**
                * toInt() cuts off the fraction rather than rounding, in both halves of the pair.
                * For example, a height of 47.9dp becomes 47, and a font of 15.6sp becomes 15.
                */
               var large = (GlobalContext.context()!!.resources.getDimension(R.dimen.ela_button_large) / DisplayMetricsHelper.displayMetrics().density).toInt() to Font.F4.toInt()
               var medium = (GlobalContext.context()!!.resources.getDimension(R.dimen.ela_button_medium) / DisplayMetricsHelper.displayMetrics().density).toInt() to Font.F5.toInt()
               var small = (GlobalContext.context()!!.resources.getDimension(R.dimen.ela_button_small) / DisplayMetricsHelper.displayMetrics().density).toInt() to Font.F6.toInt()
               /**
                * Reading Font.F7 here starts Font's initialization if it has not yet run, so the
                * context must be set for Font as well.
                */
               var xsmall = (GlobalContext.context()!!.resources.getDimension(R.dimen.ela_button_xsmall) / DisplayMetricsHelper.displayMetrics().density).toInt() to Font.F7.toInt()
          }
     }
}
