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

import c.h.b.e_2;
import c.l.b.c0;
import c.l.b.l;

public class MainActivity extends ScreenBase {

    public FontThemeDialog fontDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        q().z(toolbar);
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
        // Ids not listed here go straight to the superclass.
        switch (id){
            case R.id.action_search:
                Toast.makeText(this, "Coming soon", Toast.LENGTH_SHORT).show();
                break;
            case R.id.action_format_font:
                // Created on first use and reused on later clicks.
                if(fontDialog == null){
                    fontDialog = new FontThemeDialog ();
                }
                // show the dialog through a fragment transaction
                c0 fragmentManager = l_2.a.g;
                l dialog = fontDialog;
                dialog.l0 = false;
                dialog.m0 = true;
                c.l.b.a transaction = new c.l.b.a(fragmentManager);
                // The tag lets the dialog be found again under this name.
                transaction.f(0, dialog, "TAG_THEME_DIALOG", 1);
                transaction.c();
                break;
        }
        // Handled items still fall through, so the superclass result is always returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean v() {
        int compatValue = c.h.b.b_2.b;
        View view;
        // requireViewById exists only from API 28. Older versions use findViewById and throw the
        // same exception themselves when the id is absent.
        if (Build.VERSION.SDK_INT >= 28) {
            view = requireViewById(R.id.nav_host_fragment);
        } else {
            view = findViewById(R.id.nav_host_fragment);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        if (e_2.s(view) != null) {
            throw null;
        }
        throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362074");
    }
}
