package app.ui.slideshow;

import c.n.n;
import c.n.t;

public class SlideshowViewModel extends t {

    public n<String> message;

    public SlideshowViewModel() {
        message = new n<>();
        // The text is set once, at construction.
        message.h("This is slideshow fragment");
    }
}
