package app.camera

import android.net.Uri

/** Where ImageCapture saved a picture, handed to photoSaveContinuation; null when it did not say. */
class UriHolder(val uri: Uri?)
