package app.onboarding

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R

import androidx.viewpager.widget.PagerAdapter

import java.util.ArrayList

/**
 * Every page is inflated fresh in instantiateItem and removed in destroyItem, so page views are never reused.
 */
class ImagePagerAdapter(
    var context: Context,
    var items: ArrayList<OnBoardSlide>,
): PagerAdapter() {
    var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return items.size
    }

    /**
     * instantiateItem returns the inflated view itself as the page key. The cast assumes the layout root is a
     * ConstraintLayout.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as ConstraintLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the view is added to the container explicitly, once,
        // below.
        val itemView: View = inflater.inflate(R.layout.viewpager_image_layout, container, false)
        val imageView = itemView.findViewById<ImageView>(R.id.imageViewMain)
        val headingText = itemView.findViewById<TextView>(R.id.headingTxt)
        val bodyText = itemView.findViewById<TextView>(R.id.textTxt)

        val item = items[position]
        headingText!!.text = item.heading
        bodyText!!.text = item.text

        Glide.with(context).`as`(Drawable::class.java).load(item.imageRes).fitCenter().into(imageView!!)

        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
    }
}
