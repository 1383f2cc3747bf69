/*
 * Base for the app's fragments, like BaseActivity: subclasses supply a layout id and two hooks,
 * which the fragment lifecycle calls before and after view binding.
 */
package com.raldabex.englishbangladictionary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Runs onPreCreate in onCreate; inflates the layout, binds its views and runs onCreateContent in
 * onCreateView.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void onPreCreate(Bundle savedInstanceState);

    protected abstract void onCreateContent(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Runs before the view is returned, so getView() is still null inside onCreateContent; use
        // the bound fields there instead.
        onCreateContent(savedInstanceState);
        return view;
    }
}
