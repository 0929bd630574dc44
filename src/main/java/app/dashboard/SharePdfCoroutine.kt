/*
 * Builds a PDF from a document's page images and hands it to the system share sheet. sharePdf
 * reads every .jpg in the document's folder in name order, then downsamples, rotates and
 * watermarks each one into a bitmap list. It writes those bitmaps as pages of a PDF named after
 * the document in the same folder, and starts a chooser with a content URI for that file. A
 * missing folder shows a toast instead, and in both cases the banner is hidden on the main thread
 * at the end. DocumentProcessCoroutine wraps sharePdf as a coroutine body for Java callers.
 */
package app.dashboard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.FileProvider
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.PdfDocument
import app.util.AppUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.math.roundToInt

suspend fun DashboardFragment.sharePdf(d: PdfDocument)
{
    val pdfDirPath = File(d.path)
    if (pdfDirPath.exists())
    {
        val videosList = ArrayList<Bitmap>()
        val imageFiles = pdfDirPath.listFiles()?.apply { sort() }
        if (imageFiles != null)
        {
            for (imgFile in imageFiles)
            {
                // Suffix match is case-sensitive; pages follow the file names, which are the
                // capture times.
                if (imgFile.toString().endsWith(".jpg")) {
                    val imagePath = imgFile.absolutePath
                    val options = BitmapFactory.Options()
                    // This first pass reads only the dimensions, so no pixel memory is allocated
                    // yet.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(imagePath, options)
                    val imageHeight = options.outHeight
                    val imageWidth = options.outWidth
                    // The scale factor comes from the shorter side: a 1200x1600 image gives
                    // round(1200/400) = 3 and decodes at about 400x533, while a 2000x1000 image
                    // gives round(1000/780) = 1, so it is not reduced.
                    if (imageHeight > 780 || imageWidth > 400) {
                        options.inSampleSize =
                            if (imageWidth > imageHeight) (imageHeight / 780.0f).roundToInt()
                            else (imageWidth / 400.0f).roundToInt()
                    }
                    options.inJustDecodeBounds = false
                    val bitmap = BitmapFactory.decodeFile(imagePath, options)
                    if (bitmap != null) {
                        val correctedBitmap = AppUtils.rotateBitmap(
                            imgFile,
                            bitmap
                        )
                        // Pages whose decode or rotation yields null are skipped, so the PDF can
                        // have fewer pages than there are .jpg files.
                        if (correctedBitmap != null) {
                            val watermarkText = activity.getString(R.string.pdfText)
                            videosList.add(
                                AppUtils.addWatermark(
                                    correctedBitmap,
                                    watermarkText, activity
                                )
                            )
                        }
                    }
                }
            }
        }
        // The PDF sits beside its images, and since only .jpg files are collected, it is never
        // read back as a page.
        val pdfFile = File(pdfDirPath, "${d.name}.pdf")
        // Written anew on each share, so it holds the document's pages as they are now.
        run {
            try {
                val mFileOutputStream = FileOutputStream(pdfFile)
                val document = android.graphics.pdf.PdfDocument()
                var count = 0
                for (bitmap in videosList) {

                    // Each page is sized to its own bitmap, and page numbers start at 1.
                    val pageInfo = android.graphics.pdf.PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, ++count).create()
                    val page = document.startPage(pageInfo)
                    val canvas = page?.canvas
                    val paint = Paint()
                    canvas?.drawPaint(paint)
                    paint.color = Color.WHITE
                    canvas?.drawBitmap(bitmap, 0f, 0f, null)
                    document.finishPage(page)
                    // Each bitmap is recycled once drawn, so videosList cannot be reused after
                    // this loop.
                    bitmap.recycle()
                }
                mFileOutputStream.use { document.writeTo(it) }
                document.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
        firstLoad = true
        val intent = Intent(Intent.ACTION_SEND)
        val file = File(pdfFile.absolutePath)
        // The authority must match a provider declared as the package name plus .provider, or
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Without this read grant, the receiving app cannot open the content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.type = "application/pdf"
        startActivity(Intent.createChooser(intent, "Share document pdf"))
    }
    else
    {
        withContext(Dispatchers.Main) {
            emptyFileToast()
        }
    }
    withContext(Dispatchers.Main)
    {
        hideBannerAction()
    }
}

private fun DashboardFragment.emptyFileToast() {
    EmptyFileToast(this, null).invoke(null, null)
}

private fun DashboardFragment.hideBannerAction() {
    HideBannerAction(this, null).invoke(null, null)
}

/** The share action of the document bottom sheet, launched from Java. */
class DocumentProcessCoroutine(
    private val fragment: DashboardFragment, private val d: PdfDocument, completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.sharePdf(d)
}
