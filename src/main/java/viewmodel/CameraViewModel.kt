package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.ImageItem

/** Activity-scoped state of the camera screen: the pages captured so far and the back request. */
class CameraViewModel : ViewModel() {
    @JvmField
    val images = ArrayList<ImageItem>()

    /** The pages of the generate-PDF pager, one per page viewer. */
    @JvmField
    val viewImageList = ArrayList<app.model.ImageItem>()

    /** The generate-PDF grid of page images. */
    @JvmField
    val allImagesPath = ArrayList<app.model.ImageItem>()

    /** The ID-card screen's watermark text; "confidential" is the default and draws no watermark. */
    @JvmField
    var watermarkText = "confidential"

    /** Set true by the back button; the camera screen then drops the capture or returns to the document. */
    val isBackPressed = MutableLiveData<Boolean>()
}
