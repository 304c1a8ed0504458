/*
 * Shared helpers for the profile tests. They search a view tree, pick drop-down rows and make JPEG
 * bytes. They also put pictures in the media store, grant the storage and camera permissions, and
 * answer the camera and crop launches through Robolectric shadows. takePhoto and crop each take
 * the next activity started for a result. They must be called in the same order the app makes
 * those launches.
 */
package ir.eldeza.atma.profile

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ListView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yalantis.ucrop.UCropActivity
import ir.eldeza.atma.StubAppTest
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Walks depth-first, placing each view before its children, so the root comes first.
 */
fun View.tree(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

/**
 * Keeps the views of the given type in the same tree order.
 */
inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

/** A tap on the drop-down row that shows [name]. */
fun AutoCompleteTextView.pick(name: String) {
    // Rows are matched by their toString; first throws if no row shows the name.
    val index = (0 until adapter.count).first { adapter.getItem(it).toString() == name }
    // Calls the click listener directly with a throwaway ListView holding the adapter and a null
    // row view. The id is the index, and no popup is opened.
    onItemClickListener.onItemClick(ListView(context).also { it.adapter = adapter }, null, index, index.toLong())
}

fun jpeg(width: Int, height: Int): ByteArray = java.io.ByteArrayOutputStream().also {
    // Compresses a blank bitmap of the given size at quality 90.
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
}.toByteArray()

/** Puts a picture in the device's media store, where the picture chooser lists it. */
fun addDeviceImage(bytes: ByteArray): Uri {
    val resolver = RuntimeEnvironment.getApplication().contentResolver
    // !! fails the test if the resolver refuses the insert.
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg")
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    })!!
    // use closes the stream once the bytes are written.
    resolver.openOutputStream(uri)!!.use { it.write(bytes) }
    return uri
}

fun grantStorageAndCamera() = shadowOf(RuntimeEnvironment.getApplication())
    .grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)

/** Plays the camera: writes the photo to the launch's output Uri and answers the launch. */
fun StubAppTest.takePhoto(bytes: ByteArray) {
    val launch = shadowOf(activity).nextStartedActivityForResult
    // The next launch must be an image capture.
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, launch.intent.action)
    @Suppress("DEPRECATION")
    val output = launch.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
    activity.contentResolver.openOutputStream(output)!!.use { it.write(bytes) }
    // The result goes back with the launch's own intent so it reaches that request. The data is
    // null because the photo is already at the output Uri.
    shadowOf(activity).receiveResult(launch.intent, Activity.RESULT_OK, null)
    idle()
}

/** Runs the crop screen (its stand-in) on the launched intent and hands its result back. */
fun StubAppTest.crop() {
    val launch = shadowOf(activity).nextStartedActivityForResult
    // The crop screen is only created, with the launch intent; the result it sets is then read
    // back from its shadow.
    val screen = Robolectric.buildActivity(UCropActivity::class.java, launch.intent).create().get()
    shadowOf(activity).receiveResult(launch.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    idle()
}
