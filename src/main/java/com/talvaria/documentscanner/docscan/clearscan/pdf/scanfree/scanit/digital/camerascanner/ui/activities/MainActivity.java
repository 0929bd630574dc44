package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dashboard.util.AppPrefs;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

/** The single activity: hosts the navigation graph that every screen lives in. */
public final class MainActivity extends AppCompatActivity {

    /** The app's preferences, set up by MyApplication. */
    public static AppPrefs appPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPrefs = AppPrefs.instance;
        setContentView(R.layout.activity_main);
    }
}
