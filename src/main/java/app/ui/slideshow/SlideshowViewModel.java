/*
 * A ViewModel whose LiveData message is set to a fixed placeholder string when it is constructed.
 */
package app.ui.slideshow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SlideshowViewModel extends ViewModel {

    public MutableLiveData<String> message;

    public SlideshowViewModel() {
        message = new MutableLiveData<>();
        message.setValue("This is slideshow fragment");
    }
}
