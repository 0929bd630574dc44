/*
 * Turns a scanned document's folder of JPEG pages into one PDF and offers it through a system
 * share chooser. The suspend extension sharePdf decodes each page downsampled, then rotates and
 * watermarks it. It draws each bitmap onto its own PDF page, writes the file beside the images and
 * shares it through a FileProvider URI. SharePdfCoroutine wraps that call as a suspend function
 * value, and the UI steps switch to the main dispatcher.
 */
package app.generatepdf

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.widget.Toast
import androidx.core.content.FileProvider
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf.GeneratePdfFragment
import app.util.AppUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Builds a PDF from the document's .jpg pages, in file-name order,
 * and opens a share chooser for it; shows a message on the main thread when
 * the document folder is missing, then hides the progress UI.
 */
suspend fun GeneratePdfFragment.sharePdf(){
    // With no current document nothing is built, and only the progress UI is hidden below.
    pdfDocument?.let{
        val folderPath = File(it.path)
        if (folderPath.exists()) {
            val lazyFiles = mutableListOf<Bitmap>()
            // Page order in the PDF follows this list: file-name order, as the grid shows them.
            folderPath.listFiles()?.sorted()?.forEach{ item: File ->
                val strName = item.toString()
                // The test checks the whole path string, so ".jpg" anywhere in it, not only as the
                // extension, makes the file a page.
                if (strName.contains(".jpg")){
                    val pathName = item.absolutePath
                    val bmOpt = BitmapFactory.Options()
                    bmOpt.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(pathName, bmOpt)
                    val imgHeight = bmOpt.outHeight
                    val imgWidth = bmOpt.outWidth
                    // Downsample pages larger than 400x780.
                    bmOpt.inSampleSize = 1
                    if (imgHeight > 780 || imgWidth > 400){
                        // Example: 1200 wide by 3000 high is portrait, so the sample size is
                        // round(1200/400)=3. 4000 by 2000 is landscape, giving round(2000/780)=3.
                        // A result of 0 or 1 decodes at full size.
                        bmOpt.inSampleSize = if (imgWidth > imgHeight) {
                            Math.round(imgHeight.toFloat() / 780.toFloat())
                        } else {
                            Math.round(imgWidth.toFloat() / 400.toFloat())
                        }
                    }
                    bmOpt.inJustDecodeBounds = false
                    val bitmap = BitmapFactory.decodeFile(pathName, bmOpt)
                    bitmap?.let{ bmp ->
                        val bmResult: Bitmap? = AppUtils.rotateBitmap(item, bmp)
                        bmResult?.let{ bm ->
                            val addWat = AppUtils.addWatermark(bm,
                                activity.getString(R.string.pdfText), activity)
                            lazyFiles.add(addWat)
                        }
                    }
                }
            }
            val pdfFile = File(folderPath, it.name + ".pdf")
            // Written anew on each share, so it holds the document's pages as they are now.
            run {
                var streamOut = FileOutputStream(pdfFile)
                val pdfDoc = PdfDocument()
                // Page numbers start at 1.
                var numId = 0
                lazyFiles.forEach{ bmPage ->
                    numId++
                    val pageInfo = PdfDocument.PageInfo.Builder(bmPage.getWidth(),
                        bmPage.getHeight(), numId).create()
                    val page = pdfDoc.startPage(pageInfo)
                    val canvas = page?.canvas

                    val ps = Paint()
                    canvas?.drawPaint(ps)
                    ps.color = Color.WHITE
                    canvas?.drawBitmap(bmPage, 0f,0f, null)
                    pdfDoc.finishPage(page)
                    // Each bitmap is recycled once its page is finished, so the list cannot be
                    // drawn from again.
                    bmPage.recycle()
                }
                streamOut.use { pdfDoc.writeTo(it) }
                pdfDoc.close()
            }
            val shareIntent = Intent(Intent.ACTION_SEND)
            val pathPdf = File(pdfFile.absolutePath)
            // The authority is the package name plus ".provider", so a FileProvider must be
            // declared with that authority.
            val pdfUri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", pathPdf)
            shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri!!)
            // The read grant lets the receiving app open the content URI.
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.type = "application/pdf"
            startActivity(Intent.createChooser(shareIntent, "Share document pdf"))
        } else {
            withContext(Dispatchers.Main) {
                ShowEmptyFileToastJob(this@sharePdf, null).invoke(null, null)
            }
        }
    }
    // This runs on every path, including a null document or a missing folder.
    withContext(Dispatchers.Main) {
        HideProgressJob(this@sharePdf, null).invoke(null, null)
    }
}

/** The save action of the PDF screen, launched from Java. */
class SharePdfCoroutine(private val fragment: GeneratePdfFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the call delegates to sharePdf on the held fragment.
     */
    override suspend fun invoke(p1: CoroutineScope) = fragment.sharePdf()
}
