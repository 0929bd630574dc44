package producers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The store and factory producers of an activity-scoped view model lazy: odd kinds (3, 5) give the
 * activity's ViewModelStore, even kinds (4, 6) its default factory.
 */
public final class ActivityViewModelProducer implements Function0 {
    private final Fragment fragment;
    private final int kind;

    public ActivityViewModelProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind % 2 == 1) {
            return fragment.requireActivity().getViewModelStore();
        }
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
