package app.onboarding

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.b_2
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R

import f3.a_2

import app.resource.n_2
import app.resource.u_2

import java.util.ArrayList

/**
 * Every page is inflated fresh in e and removed in a, so page views are never reused.
 */
class ImagePagerAdapter(
    var context: Context,
    var items: ArrayList<PagerItem>,
): a_2() {
    var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun c(): Int {
        return items.size
    }

    /**
     * e returns the inflated view itself as the page key. The cast assumes the layout root is a
     * ConstraintLayout.
     */
    override fun f(view: View, `object`: Any): Boolean {
        return view == `object` as ConstraintLayout
    }

    override fun e(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the view is added to the container explicitly, once,
        // below.
        val  itemView: View = inflater.inflate(R.layout.viewpager_image_layout, container, false)
        val mImageView = itemView.findViewById<ImageView>(R.id.imageViewMain)
        val tv = itemView.findViewById<TextView>(R.id.headingTxt)
        val tv1 = itemView.findViewById<TextView>(R.id.textTxt)

        val item = items[position]
        tv.text = item.heading
        tv1.text = item.text

        val requestBuilder = b_2.e(context).i(Drawable::class.java)
        requestBuilder.A(
            requestBuilder.F(
                item.imageRes
            )
        ).m(n_2.b, u_2(), true).D(mImageView)

        container.addView(itemView)
        return itemView
    }

    override fun a(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
    }
}
