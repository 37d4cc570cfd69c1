package app.screen;

import c.b.c.j;

/**
 * Base class for the screens of the UI.
 */
public class ScreenBase extends j {
}
