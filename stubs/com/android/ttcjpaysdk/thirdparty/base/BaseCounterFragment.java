package com.android.ttcjpaysdk.thirdparty.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the payment SDK's counter page base: inflates the page's layout, then sets up its
 * views, bindings, actions and data in that order.
 */
public abstract class BaseCounterFragment extends Fragment {
    protected abstract int getLayoutId();

    public abstract String getFragmentName();

    protected abstract void initViews(View view, Bundle savedInstanceState);

    protected abstract void bindViews(View view);

    protected abstract void initActions(View view);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
        bindViews(view);
        initActions(view);
        initData();
    }
}
