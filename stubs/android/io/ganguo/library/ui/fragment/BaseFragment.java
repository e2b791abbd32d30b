package io.ganguo.library.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.ganguo.library.core.event.EventHub;

/**
 * Replacement for the ganguo library's fragment base: inflates getLayoutResourceId unless
 * onCreateView is overridden, runs initView, initListener and initData once the view exists, sits
 * on the event bus while created, and keeps a title for pager tabs.
 */
public abstract class BaseFragment extends Fragment {
    private String fragmentTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventHub.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResourceId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        EventHub.unregister(this);
        super.onDestroy();
    }

    public String getFragmentTitle() {
        return fragmentTitle;
    }

    public void setFragmentTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    public abstract int getLayoutResourceId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();
}
