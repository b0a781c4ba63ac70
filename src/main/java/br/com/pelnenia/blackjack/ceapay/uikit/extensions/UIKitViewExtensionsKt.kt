package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.coordinatorlayout.widget.CoordinatorLayout

import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPayActionBar

val INVISIBLE_VIEW: Float = Float.ZERO
val FULL_VISIBLE_VIEW: Float = Float.ONE
val DEFAULT_ANIMATION_DURATION: Long = Long.ONE_SECOND_IN_MILLIS

/**
 * Executa a função recebida quando a componente já estiver medida na tela do usuário
 * (largura e altura maiores que zero).
 */
inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                // The listener removes itself before calling f, so f runs once. Layout passes that
                // still report a zero width or height keep it waiting, and a view that never gets
                // a nonzero size never runs f.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

fun View.animateAlpha(
    animationDuration: Long = DEFAULT_ANIMATION_DURATION,
    alphaType: AlphaAnimationType,
    minAlpha: Float = INVISIBLE_VIEW,
    maxAlpha: Float = FULL_VISIBLE_VIEW
) {
    // Any type other than FADE_IN runs from maxAlpha down to minAlpha.
    var fadeAnimation = when (alphaType) {
        AlphaAnimationType.FADE_IN -> AlphaAnimation(minAlpha, maxAlpha)
        else -> AlphaAnimation(maxAlpha, minAlpha)
    }
    fadeAnimation.run {
        duration = animationDuration
    }
    // Only the drawing is animated. Without fillAfter, the view goes back to its own alpha when
    // the animation ends.
    startAnimation(fadeAnimation)
}

/**
 * Anima a largura da View até o valor informado.
 */
fun View.animateWidth(toValue: Int, duration: Long, interpolator: Interpolator) {
    // The animation starts from the measured width, so an unmeasured view grows from 0.
    val animator = ValueAnimator.ofInt(measuredWidth, toValue)
    animator.addUpdateListener { valueAnimator ->
        val value = valueAnimator.animatedValue as Int
        // Reassigning layoutParams, rather than only changing the width, requests a new layout on
        // each frame.
        layoutParams = layoutParams.apply { width = value }
    }
    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}

/**
 * Returns true when the value is null. The views become GONE on null and VISIBLE otherwise.
 */
inline fun checkForNullReturn(value: Any?, vararg views: View): Boolean = with(value == null) {
    views.forEach { view ->
        view.visibility = if (!this) VISIBLE else GONE
    }
    this
}

internal fun View?.findSuitableParent(): ViewGroup? {
    var view = this
    var fallback: ViewGroup? = null

    do {
        if (view is CoordinatorLayout) {
            // We've found a CoordinatorLayout, use it
            return view
        } else if (view is FrameLayout) {
            // The content frame wins at once. Other FrameLayouts keep replacing the fallback, so
            // the outermost one found is returned.
            if (view.id == android.R.id.content) {
                return view
            } else {
                fallback = view
            }
        }
        // A parent that is not a View, such as the root of the hierarchy, ends the walk.
        view = if (view != null) view.parent as? View else null
    } while (view != null)

    // If we reach here then we didn't find a CoLa or a FrameLayout with id R.id.content
    return fallback
}

@Suppress("RedundantLambdaArrow")
fun View.flipInvisibilityAgainst(vararg views: View) {
    this.run {
        // GONE and INVISIBLE both count as not visible, so the other views become VISIBLE in that
        // case.
        val isVisible = visibility == VISIBLE
        views.forEach {
            with(it) {
                visibility = if (isVisible) INVISIBLE else VISIBLE
            }
        }
    }
}

fun View.flipVisibilityAgainst(vararg views: View) {
    this.run {
        val isVisible = visibility == View.VISIBLE
        views.forEach {
            with(it) {
                visibility = if (!isVisible) VISIBLE else GONE
            }
        }
    }
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = INVISIBLE
}

/**
 * Faz com que a View e as demais Views recebidas tenham suas larguras definidas para ocupar
 * todo o espaço fornecido pelo layout onde estão contidas. Esse método possibilita o
 * redimensionamento de Views de forma programática.
 */
fun View.setMatchParent(vararg otherField: View?) {
    // A view with no layoutParams keeps its width.
    this.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
    otherField.forEach { it?.setMatchParent() }
    this.invalidateOutline()
}

/**
 * Faz com que a [CEAPayActionBar] seja exibida e configurada de acordo com os seguintes
 * parâmetros:
 *
 * [shouldHaveCEAImage]: Indica se a imagem da CEA deve estar presente no layout.
 *
 * [menuListener]: Função de callback executada no clique do botão de 'Menu', recebendo
 * o ImageView de menu.
 *
 * O menu fica visível apenas fora do ambiente do app CEA Pay.
 */
fun CEAPayActionBar.setupLibExperience(
    shouldHaveCEAImage: Boolean = true,
    menuListener: (ImageView) -> Unit
) = apply {
    show()
    hasCEAImage = shouldHaveCEAImage
    isMenuVisible = !CeaPayInitializer.isCeaPayAppEnvironment()
    onMenuListener = menuListener
}

fun View.show() {
    visibility = VISIBLE
}

fun View.tintBackground(@ColorRes colorRes: Int) {
    // SRC_IN puts the color on the background's own pixels and keeps their alpha. The background must not be null.
    background.colorFilter = PorterDuffColorFilter(
        context.getColorCompat(colorRes),
        PorterDuff.Mode.SRC_IN
    )
}

fun View.visibleWhen(shouldBeVisible: Boolean = true) {
    visibility = if (shouldBeVisible) VISIBLE else GONE
}
