/*
 * Finds every generated view-binding class by listing the Binding.class files under the
 * databinding package on the test classpath. It then calls each class's static inflate method
 * through reflection. Failures are collected, reduced to their innermost cause, and reported
 * together in one assertion, so the run does not stop at the first.
 */
package com.cysario.appcea.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.cysario.appcea.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.android.ext.koin.androidContext
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInTheBuildInflatesItsLayout() {
        // The app's start (TestCeAApplication) has started Koin with the application context the UI kit's views read.
        val bindings = javaClass.classLoader!!.getResources("com/cysario/appcea/databinding").toList()
            .flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.endsWith("Binding.class") }.distinct()
            .map { Class.forName("com.cysario.appcea.databinding." + it.removeSuffix(".class")) }
        // When layouts are added or removed, this count has to change with them.
        assertEquals(458, bindings.size)
        val failures = bindings.mapNotNull { binding ->
            // A fresh screen each, as a layout's fragments may be inflated only once into one.
            val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val inflater = context.layoutInflater
            runCatching {
                val parent = FrameLayout(context)
                // Picks the overload that takes a LayoutInflater first and has two or three
                // parameters. That is (inflater, parent, attachToParent) for ordinary layouts, or
                // (inflater, parent) for merge-rooted ones.
                val inflate = binding.methods.first { it.name == "inflate" && it.parameterTypes.size in 2..3 && it.parameterTypes[0] == LayoutInflater::class.java }
                val args = if (inflate.parameterTypes.size == 3) arrayOf(inflater, parent, false) else arrayOf<Any>(inflater, parent)
                val root = (inflate.invoke(null, *args) as androidx.viewbinding.ViewBinding).root
                // The two-parameter form attaches into parent, so parent must gain children unless
                // the root is itself a ViewGroup.
                if (inflate.parameterTypes.size == 2) assertTrue(parent.childCount > 0 || root is ViewGroup)
            }.exceptionOrNull()?.let { e ->
                var c: Throwable = e
                // Reflection wraps the failure in an InvocationTargetException, so the walk goes
                // down to the root cause to report the real error.
                while (c.cause != null) c = c.cause!!
                "${binding.simpleName}: $c"
            }
        }
        // The failures, joined one per line, form the message, so a failing run lists every broken
        // binding.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
