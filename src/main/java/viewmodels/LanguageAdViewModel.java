package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import events.Event;

/** Activity-scoped ad events: each screen that waits on an ad observes adEvent. */
public final class LanguageAdViewModel extends ViewModel {

    public final MutableLiveData<Event<Boolean>> adEvent = new MutableLiveData<>();

    /** The onboarding screen's request to finish: the name of the button that asked. */
    public final MutableLiveData<String> finishRequest = new MutableLiveData<>();
}
