package extras;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** The creation-extras producer of an activity-scoped view model lazy: the activity's default extras. */
public final class ActivityExtrasProducer implements Function0 {
    private final Fragment fragment;
    private final int kind;

    public ActivityExtrasProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
