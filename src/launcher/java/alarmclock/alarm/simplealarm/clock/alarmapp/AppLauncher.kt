/*
 * Walks the app's screens in a Robolectric runtime, starting from the package's launch intent.
 * `start` builds and sets up each activity, lets the main looper run, prints the visible texts and
 * draws the screen to a PNG. It then follows the intent that screen started. The loop ends when a
 * screen started nothing, or after five screens. `texts` and `save` only read the decor view, and
 * `save` turns any failure into a printed note.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The host's part of starting the app: starts the manifest's launcher activity under Robolectric,
 * follows the activities it starts, and prints what each screen shows (and saves a picture of it
 * under target/screens).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // When the package has no launcher activity this is null, and the loop body never runs.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 1
        // The cap of five ends a chain of screens that keeps starting new activities.
        while (intent != null && step <= 5) {
            // The class named in the intent's component is loaded by name, and the intent is
            // passed on so the activity sees its extras; setup() runs the lifecycle through resume
            // and visible.
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            // Advances the main looper's clock by three seconds, running posted work and any
            // delayed task due in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val root = activity.window.decorView
            println("== screen $step: ${activity.javaClass.simpleName}")
            texts(root).forEach { println("   $it") }
            save(root, "$step-${activity.javaClass.simpleName}")
            // Takes the next recorded start intent off the queue; null ends the loop.
            intent = shadowOf(activity).nextStartedActivity
            step++
        }
    }

    /**
     * Depth-first in child order: a view that is not VISIBLE drops its whole subtree, and blank
     * texts are skipped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun save(root: View, name: String) {
        try {
            // The exact 1080 by 1920 measure makes the layout match the bitmap's size whatever the
            // window's size is.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/$name.png")
            file.parentFile.mkdirs()
            // use closes the stream even when compress throws.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (picture: $file)")
        } catch (e: Throwable) {
            println("   (no picture: $e)")
        }
    }
}
