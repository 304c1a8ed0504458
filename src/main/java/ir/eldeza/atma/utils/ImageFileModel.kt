package ir.eldeza.atma.utils

import android.net.Uri

/**
 * An image of the device's media store: its row id, file path, folder name, size in bytes and
 * content Uri.
 */
data class ImageFileModel(
    val id: Long,
    val path: String,
    val name: String,
    val size: Int,
    val uri: Uri
)
