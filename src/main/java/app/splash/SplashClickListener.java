/*
 * Handles taps on the splash screen, with one listener per action code. Code 0 opens the privacy
 * policy page through a view intent, and any other code calls the fragment's start handler.
 */
package app.splash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;

public final class SplashClickListener implements View.OnClickListener {

    /**
     * Set once at construction, so one listener instance always performs the same action.
     */
    public final int action;

    public final SplashFragment fragment;

    public SplashClickListener(SplashFragment splashFragment, int action) {
        this.action = action;
        this.fragment = splashFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Action 0 opens the privacy policy link in an external viewer.
            case 0:
                try {
                    fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://privacy-policy.example/")));
                } catch (Exception e) {
                    // A failure to launch the viewer, such as no app handling the link, is printed
                    // and the tap is otherwise ignored.
                    e.printStackTrace();
                }
                break;
            // Every other action value means start.
            default:
                fragment.onStartClicked();
                break;
        }
    }
}
