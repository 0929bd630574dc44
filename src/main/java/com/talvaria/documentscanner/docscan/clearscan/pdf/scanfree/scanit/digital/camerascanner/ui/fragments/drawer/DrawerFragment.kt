/*
 * Inflates the drawer layout and binds each menu item, by its index in menuItems, to a
 * DrawerMenuClickListener. The two methods here are the actions that send feedback by email and
 * open the store page. Both use activity for strings and the package name. activity is lateinit
 * and set in onAttach, so calling either method before then throws.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.drawer

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.drawer.DrawerMenuClickListener
import base.BaseFragment
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R

/**
 * The drawer (settings) screen: a list of menu items, each handled by DrawerMenuClickListener with
 * its own action number (see there).
 */
class DrawerFragment : BaseFragment() {
    internal lateinit var activity: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity.
        activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_drawer, container, false)
        // The index becomes the listener's action number, so reordering menuItems changes which
        // action each item runs. A missing view makes !! throw.
        menuItems.forEachIndexed { action, id ->
            view.findViewById<View>(id)!!.setOnClickListener(DrawerMenuClickListener(this, action))
        }
        return view
    }

    fun sendFeedback() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for ${activity.getString(R.string.app_name)}")
            intent.putExtra(Intent.EXTRA_TEXT, "Dear Development Team \n Greetings, \n\n")
            intent.type = "text/html"
            // The intent is limited to one app package. If that package is absent, startActivity
            // throws ActivityNotFoundException, which is caught and printed, so the tap does
            // nothing.
            intent.setPackage("com.google.android.gm")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun rateApp() {
        try {
            // Builds the store page address from this app's own package id and opens it in
            // whichever app handles it.
            val uri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        // Menu item views in DrawerMenuClickListener's action order; the last one (language)
        // takes its default branch.
        private val menuItems = intArrayOf(
            R.id.drawerSubscriptions, R.id.drawerPremium, R.id.drawerRemoveAds, R.id.drawerRateUs,
            R.id.drawerMoreApps, R.id.drawerFeedback, R.id.drawerShare, R.id.drawerRateApp,
            R.id.drawerPrivacy, R.id.drawerLanguage
        )
    }
}
