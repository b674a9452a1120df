/*
 * Checks each binding class in the databinding source folder by calling its static inflate
 * reflectively with a throwaway parent and collecting each public field left null.
 */
package com.fennetra.android

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    /** Each binding class inflates its layout and finds every view it binds. */
    @Test
    fun everyBindingFindsItsViews() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // File names are read relative to the working directory, so the test must run from the
        // module root, and sorting keeps the failure order stable.
        val failures = File("src/main/java/com/fennetra/android/databinding").list()!!.sorted().flatMap { file ->
            val type = Class.forName("com.fennetra.android.databinding." + file.removeSuffix(".java"))
            val binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, activity.layoutInflater, FrameLayout(activity), false)
            // Each failure reads as Binding.field, and an empty list means every field was found.
            type.fields.filter { it.get(binding) == null }.map { "${type.simpleName}.${it.name}" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
