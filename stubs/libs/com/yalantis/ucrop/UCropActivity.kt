// Stand-in for the uCrop library's crop screen: with no one to drag a frame, it crops the picked
// image around its centre to the asked aspect ratio, scales it down to the maximum size, writes it
// to the destination in the asked format and returns it (UCrop.getOutput); a failure returns
// UCrop.RESULT_ERROR with the cause (UCrop.getError).
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

class UCropActivity : Activity() {

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source: Uri? = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)
        val destination: Uri? = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)
        try {
            val image = contentResolver.openInputStream(source!!).use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("Can't read the image $source")
            val cropped = scale(crop(image))
            val format = Bitmap.CompressFormat.valueOf(
                intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT_NAME) ?: Bitmap.CompressFormat.JPEG.name
            )
            contentResolver.openOutputStream(destination!!).use {
                cropped.compress(format, intent.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90), it!!)
            }
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination))
        } catch (e: Exception) {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
        }
        finish()
    }

    private fun crop(image: Bitmap): Bitmap {
        val ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        if (ratioX <= 0f || ratioY <= 0f) return image
        var width = image.width
        var height = (width * ratioY / ratioX).toInt()
        if (height > image.height) {
            height = image.height
            width = (height * ratioX / ratioY).toInt()
        }
        return Bitmap.createBitmap(image, (image.width - width) / 2, (image.height - height) / 2, width, height)
    }

    private fun scale(image: Bitmap): Bitmap {
        val maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0)
        val maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0)
        if (maxX <= 0 || maxY <= 0 || (image.width <= maxX && image.height <= maxY)) return image
        val factor = minOf(maxX.toFloat() / image.width, maxY.toFloat() / image.height)
        return Bitmap.createScaledBitmap(
            image, (image.width * factor).toInt().coerceAtLeast(1), (image.height * factor).toInt().coerceAtLeast(1), true
        )
    }
}
