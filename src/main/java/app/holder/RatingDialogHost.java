package app.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

/**
 * Owner of the dashboard's in-app rating dialogs. A low rating or a thumbs down opens a feedback
 * mail; a high rating or a thumbs up opens the app's store listing. Failures are only logged.
 */
public final class RatingDialogHost {
    public final Activity activity;
    public final Context context;
    /** Glide's cache directory getter shares this class in the build: app.cache.DiskCacheFactory reads its optional subdirectory name here (none is set). */
    public String cacheName;

    public RatingDialogHost(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /** 1 to 3 stars. */
    public void onLowRating() {
        sendFeedback();
    }

    /** 4 or 5 stars. */
    public void onHighRating() {
        openStoreListing();
    }

    /** Thumbs up. */
    public void onPrimaryButtonClick() {
        openStoreListing();
    }

    /** Thumbs down. */
    public void onSecondaryButtonClick() {
        sendFeedback();
    }

    private void sendFeedback() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for " + activity.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "Dear Development Team \n Greetings, \n\n");
            intent.setType("text/html");
            intent.setPackage("com.google.android.gm");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openStoreListing() {
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
