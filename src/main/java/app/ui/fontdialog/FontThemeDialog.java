package app.ui.fontdialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import c.l.b.l;

import com.dalravio.tibahlebait.R;

import java.util.ArrayList;
import java.util.Set;

/**
 * Lets the user pick a font size ("small", "medium", "large") and a theme ("dark", "light"),
 * stored as strings and applied on dismissal.
 */
public class FontThemeDialog extends l implements View.OnClickListener {

    public Button applyButton;
    public Button cancelButton;
    public RadioButton smallFontRadio, mediumFontRadio, largeFontRadio, darkThemeRadio, lightThemeRadio;

    @Override
    public void f0() {
        super.f0();
        String userFontSize = c.r.a.g("USER_FONT_SIZE_STRING", "");
        // Each group is cleared before the stored value is checked, so an empty or unrecognised
        // value leaves nothing in that group checked.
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
        String userFontTheme = c.r.a.g("USER_FONT_STYLE_STRING", "");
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
                String fontSize = "";
                String selectedTheme = "";
                // With no size checked, "large" is saved; with no theme checked, "light" is saved.
                if(smallFontRadio.isChecked())
                    fontSize = "small";
                else if(mediumFontRadio.isChecked())
                    fontSize = "medium";
                else fontSize = "large";
                if(darkThemeRadio.isChecked())
                    selectedTheme = "dark";
                else selectedTheme = "light";
                c.r.a.h("USER_FONT_SIZE_STRING", fontSize);
                c.r.a.h("USER_FONT_STYLE_STRING", selectedTheme);
            // Apply has no break, so after saving it falls through and dismisses the dialog the
            // same way cancel does.
            case R.id.btn_cancel:
                A0(false, false);
        }
    }

    /**
     * Runs on every dismissal, cancel included, so the mode is reapplied and the broadcast sent
     * even when nothing changed; a missing style value counts as "light".
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // 2 switches to the night mode, 1 back to the day mode
        c.b.c.l.y(c.r.a.g("USER_FONT_STYLE_STRING", "light").equals("dark") ? 2 : 1);
        Intent refreshIntent = new Intent("theme_change_broadcast_action");
        // local broadcast of refreshIntent to every receiver registered for its action
        c.p.a.a broadcastManager = c.p.a.a.a(l());
        synchronized (broadcastManager.b) {
            String action = refreshIntent.getAction();
            String type = refreshIntent.resolveTypeIfNeeded(broadcastManager.a.getContentResolver());
            Uri data = refreshIntent.getData();
            String scheme = refreshIntent.getScheme();
            Set<String> categories = refreshIntent.getCategories();
            // Verbose resolution logging happens only when the intent carries
            // FLAG_DEBUG_LOG_RESOLUTION.
            boolean debug = (refreshIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + refreshIntent);
            }
            ArrayList entries = broadcastManager.c.get(refreshIntent.getAction());
            if (entries != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                }
                ArrayList<c.p.a.a.c_2> receivers = null;
                for (int i = 0; i < entries.size(); i++) {
                    c.p.a.a.c_2 receiver = (c.p.a.a.c_2) entries.get(i);
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + receiver.a);
                    }
                    // A receiver already collected in this pass is skipped, so it is added at most
                    // once per broadcast.
                    if (receiver.c) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        int match = receiver.a.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                        // Non-negative values mean a match; the negative codes below name the part
                        // that failed.
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            if (receivers == null) {
                                receivers = new ArrayList<>();
                            }
                            receivers.add(receiver);
                            receiver.c = true;
                        } else if (debug) {
                            String reason;
                            switch (match) {
                                case -4:
                                    reason = "category";
                                    break;
                                case -3:
                                    reason = "action";
                                    break;
                                case -2:
                                    reason = "data";
                                    break;
                                case -1:
                                    reason = "type";
                                    break;
                                default:
                                    reason = "unknown reason";
                                    break;
                            }
                            Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                        }
                    }
                }
                if (receivers != null) {
                    // The collected flags are cleared again so the next broadcast can match these
                    // receivers.
                    for (int i = 0; i < receivers.size(); i++) {
                        receivers.get(i).c = false;
                    }
                    broadcastManager.d.add(new c.p.a.a.b_2(refreshIntent, receivers));
                    // Message 1 is posted only when none is already pending; entries added
                    // meanwhile stay queued in broadcastManager.d.
                    if (!broadcastManager.e.hasMessages(1)) {
                        broadcastManager.e.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

    /**
     * Clearing all three and then restoring the changed button leaves at most that one checked,
     * whatever was checked before.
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

    /**
     * Same rule for the two theme buttons.
     */
    public final CompoundButton.OnCheckedChangeListener themeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            darkThemeRadio.setChecked(false);
            lightThemeRadio.setChecked(false);
            buttonView.setChecked(isChecked);
        }
    };

    @Override
    public void N(Bundle savedInstanceState) {
        super.N(savedInstanceState);
    }

    /**
     * f0 reads the radio fields, so they are usable only after this method has assigned them.
     */
    @Override
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
