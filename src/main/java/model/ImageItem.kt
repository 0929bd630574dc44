package model

import java.io.File

/** One page image of the current scan session. */
class ImageItem(imageFile: File) {
    @JvmField
    val file: File = imageFile
}
