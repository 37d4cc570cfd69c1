package app.screen;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base class for the screens of the UI.
 */
public class ScreenBase extends AppCompatActivity {
}
