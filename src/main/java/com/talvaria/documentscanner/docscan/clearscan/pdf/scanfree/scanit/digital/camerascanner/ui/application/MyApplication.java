package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.application;

import android.util.Log;

import core.AppInitializer;
import core.GalleryAdapter;

public final class MyApplication extends GalleryAdapter {
   @Override
   public final void onCreate() {
      // super.onCreate() runs before AppInitializer so base setup comes first.
      super.onCreate();
      Log.d("1235", ": MyApplication onCreate");
      AppInitializer.initialize(this);
   }
}
