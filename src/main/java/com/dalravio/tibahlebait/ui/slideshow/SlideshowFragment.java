/*
 * Shows a single text view that follows the view model's message string. onCreateView inflates the
 * layout, finds the text view, and observes message with the view's lifecycle owner, so each new
 * string replaces the text until the view is destroyed.
 */
package com.dalravio.tibahlebait.ui.slideshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.ui.slideshow.SlideshowViewModel;

public class SlideshowFragment extends Fragment {

    public SlideshowViewModel slideshowViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        slideshowViewModel =
                new ViewModelProvider(this).get(SlideshowViewModel.class);
        View root = inflater.inflate(com.dalravio.tibahlebait.R.layout.fragment_slideshow, container, false);
        final TextView textView = root.findViewById(com.dalravio.tibahlebait.R.id.text_slideshow);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // The observer captures the final textView, and every emission overwrites the text it
        // shows.
        slideshowViewModel.message.observe(viewLifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The new string replaces the old one outright, and a null string clears the view.
                textView.setText(s);
            }
        });
        return root;
    }
}
