/*
 * Forwards the finished remote config Task, whatever its outcome, to
 * SplashFragment.applyRemoteConfig, together with the config instance and screen it was built
 * with.
 */
package configlistener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;

/** The remote config fetch's completion (kind 0): the splash screen stores the values. */
public final class RemoteConfigListener implements OnCompleteListener<Boolean> {

    private final FirebaseRemoteConfig remoteConfig;
    private final SplashFragment fragment;

    public RemoteConfigListener(int kind, FirebaseRemoteConfig remoteConfig, SplashFragment fragment) {
        this.remoteConfig = remoteConfig;
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Runs for success and failure alike; any check of the task's result happens inside
        // applyRemoteConfig.
        SplashFragment.applyRemoteConfig(remoteConfig, fragment, task);
    }
}
