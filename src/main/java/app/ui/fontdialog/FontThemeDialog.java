/*
 * A dialog that lets the user choose a font size (small, medium or large) and a light or dark
 * theme, stored as strings in Settings. onCreateView inflates the layout and wires the buttons and
 * radios. onStart checks the radios that match the stored values. Apply writes the current
 * selection and then dismisses, while Cancel only dismisses. Either way, onDismiss sets the app's
 * night mode from the stored theme and sends a local broadcast so that registered screens can
 * refresh.
 */
package app.ui.fontdialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalravio.tibahlebait.R;

import app.data.Settings;

public class FontThemeDialog extends DialogFragment implements View.OnClickListener {

    public Button applyButton;
    public Button cancelButton;
    public RadioButton smallFontRadio, mediumFontRadio, largeFontRadio, darkThemeRadio, lightThemeRadio;

    @Override
    public void onStart() {
        super.onStart();
        // An empty or unknown stored value matches no case, so all three size radios stay
        // unchecked until the user picks one.
        String userFontSize = Settings.getString("USER_FONT_SIZE_STRING", "");
        // Clearing every radio first means at most one can end up checked, even if an earlier
        // state left another one on.
        smallFontRadio.setChecked(false);
        mediumFontRadio.setChecked(false);
        largeFontRadio.setChecked(false);
        switch(userFontSize){
            case "small":
                smallFontRadio.setChecked(true);
                break;
            case "medium":
                mediumFontRadio.setChecked(true);
                break;
            case "large":
                largeFontRadio.setChecked(true);
                break;
        }
        // Same pattern as the size radios: a missing theme leaves both dark and light unchecked.
        String userFontTheme = Settings.getString("USER_FONT_STYLE_STRING", "");
        darkThemeRadio.setChecked(false);
        lightThemeRadio.setChecked(false);
        switch(userFontTheme){
            case "dark":
                darkThemeRadio.setChecked(true);
                break;
            case "light":
                lightThemeRadio.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_apply:
                // When no radio is checked, the else branches decide the result. For example, on a
                // first run with nothing stored, tapping Apply at once saves "large" and "light".
                String fontSize = "";
                String selectedTheme = "";
                if(smallFontRadio.isChecked())
                    fontSize = "small";
                else if(mediumFontRadio.isChecked())
                    fontSize = "medium";
                else fontSize = "large";
                if(darkThemeRadio.isChecked())
                    selectedTheme = "dark";
                else selectedTheme = "light";
                // These keys must match the ones read in onStart and onDismiss, or the saved
                // choice would never be shown or applied.
                Settings.putString("USER_FONT_SIZE_STRING", fontSize);
                Settings.putString("USER_FONT_STYLE_STRING", selectedTheme);
            // The apply case has no break, so after saving it falls through here and both buttons
            // end in dismiss().
            case R.id.btn_cancel:
                dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The theme is read back from Settings rather than from the radios, so Cancel reapplies
        // the previously stored theme. An unset value or anything other than "dark" gives
        // MODE_NIGHT_NO.
        AppCompatDelegate.setDefaultNightMode(Settings.getString("USER_FONT_STYLE_STRING", "light").equals("dark") ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        // Receivers must register for exactly this action string to be told about the change.
        Intent refreshIntent = new Intent("theme_change_broadcast_action");
        // local broadcast of refreshIntent to every receiver registered for its action
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(refreshIntent);
    }

    /**
     * The three size radios share this one listener, and the two theme radios share themeListener.
     */
    public final CompoundButton.OnCheckedChangeListener fontSizeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            smallFontRadio.setChecked(false);
            mediumFontRadio.setChecked(false);
            largeFontRadio.setChecked(false);
            buttonView.setChecked(isChecked);
        }
    };

    public final CompoundButton.OnCheckedChangeListener themeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            darkThemeRadio.setChecked(false);
            lightThemeRadio.setChecked(false);
            buttonView.setChecked(isChecked);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * onStart reads the radio fields, so they are usable only after this method has assigned them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view to its dialog
        // itself.
        View root = inflater.inflate(R.layout.theme_select_dialog, container, false);
        applyButton = root.findViewById(R.id.btn_apply);
        cancelButton = root.findViewById(R.id.btn_cancel);
        applyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        smallFontRadio = root.findViewById(R.id.rd_small_font);
        mediumFontRadio = root.findViewById(R.id.rd_medium_font);
        largeFontRadio = root.findViewById(R.id.rd_large_font);
        smallFontRadio.setOnCheckedChangeListener(fontSizeListener);
        mediumFontRadio.setOnCheckedChangeListener(fontSizeListener);
        largeFontRadio.setOnCheckedChangeListener(fontSizeListener);
        darkThemeRadio = root.findViewById(R.id.rd_dark_theme);
        lightThemeRadio = root.findViewById(R.id.rd_light_theme);
        darkThemeRadio.setOnCheckedChangeListener(themeListener);
        lightThemeRadio.setOnCheckedChangeListener(themeListener);
        return root;
    }
}
