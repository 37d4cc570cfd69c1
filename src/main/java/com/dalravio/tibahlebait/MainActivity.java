/*
 * Hosts the main screen. It inflates the app bar layout, makes its toolbar the action bar, fills
 * the options menu and handles its items: search shows a placeholder toast, and formatting shows a
 * reusable font and theme dialog. Navigate-up first looks up the nav host view, so a layout
 * without that view fails with an exception.
 */
package com.dalravio.tibahlebait;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.screen.ScreenBase;
import app.ui.fontdialog.FontThemeDialog;

import androidx.navigation.Navigation;

public class MainActivity extends ScreenBase {

    public FontThemeDialog fontDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.app_name);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        switch (id){
            case R.id.action_search:
                Toast.makeText(this, "Coming soon", Toast.LENGTH_SHORT).show();
                break;
            case R.id.action_format_font:
                // The dialog is created on first use and kept in the field, so later selections
                // show the same instance.
                if(fontDialog == null){
                    fontDialog = new FontThemeDialog ();
                }
                // show the dialog through a fragment transaction
                // The tag lets the dialog be found again under this name.
                fontDialog.show(getSupportFragmentManager(), "TAG_THEME_DIALOG");
                break;
        }
        // Both handled items fall through to here, so the method returns the superclass's result,
        // not true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        View view;
        // From API 28 requireViewById throws when the view is missing. Older versions use
        // findViewById and throw by hand, so both paths fail the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view = requireViewById(R.id.nav_host_fragment);
        } else {
            view = findViewById(R.id.nav_host_fragment);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        if (Navigation.findNavController(view) != null) {
            throw null;
        }
        throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment);
    }
}
