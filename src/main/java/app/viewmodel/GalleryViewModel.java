package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import events.Event;
import model.ImageItem;

/** Activity-scoped pages picked from the gallery, for the screens that follow it. */
public final class GalleryViewModel extends ViewModel {
    public final ArrayList<ImageItem> images = new ArrayList<>();
    /** An Event(true) asks the camera screen to start again after the gallery. */
    public final MutableLiveData<Event<Boolean>> galleryUpdates = new MutableLiveData<>();
}
