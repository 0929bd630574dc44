package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.Event
import model.ImageItem

/**
 * Activity-scoped state shared by the screens: the pages the camera captured so far, the PDF
 * screen's grid and the pages of its page viewer, the ID-card watermark text and the camera's back
 * request.
 */
class CameraViewModel : ViewModel() {
    @JvmField
    val images = ArrayList<ImageItem>()

    /**
     * The PDF screen's grid: the open document's pages ("01", "02", ...) and its ADD tile; the page
     * viewer reads it as allImagesPath.
     */
    @JvmField
    val imageItems = ArrayList<app.model.ImageItem>()

    @JvmField
    val allImagesPath = imageItems

    /** The pages shown in the PDF screen's pager, one per page viewer; the viewer reads them as viewImageList. */
    @JvmField
    val selectedImages = ArrayList<app.model.ImageItem>()

    @JvmField
    val viewImageList = selectedImages

    /** The ID-card screen's watermark text; "confidential" is the default and draws no watermark. */
    @JvmField
    var watermarkText = "confidential"

    /** Set true by the back button; the camera screen then drops the capture or returns to the document. */
    val isBackPressed = MutableLiveData<Boolean>()

    /** An Event(true) asks the camera screen to start again after the gallery. */
    val galleryUpdates = MutableLiveData<Event<Boolean>>()
}
