/*
 * Application entry point that logs its creation and then calls AppInitializer.initialize with
 * this application.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.application;

import android.app.Application;
import android.util.Log;

import core.AppInitializer;

public final class MyApplication extends Application {
   @Override
   public final void onCreate() {
      super.onCreate();
      Log.d("1235", ": MyApplication onCreate");
      AppInitializer.initialize(this);
   }
}
