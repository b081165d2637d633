/*
 * Base for the app's fragments: onCreateView inflates the layout named by getLayoutId, binds the
 * annotated views with ButterKnife, then calls bindAdapter, initData and setListener in that
 * order, so each hook can use the bound views. mContext holds the host activity. The wait-dialog
 * helpers forward to that activity. getNotErrorActivity falls back to the application object when
 * mContext is null.
 */
package com.talrorel.water.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.talrorel.water.WaterApplication;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.customview.WaitDialog;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected View contentView = null;
    private WaitDialog waitDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // With a null parent the root view's own layout_* attributes are not applied; the
        // container only hosts the returned view.
        contentView = inflater.inflate(getLayoutId(), null);
        // Binding has to come before the hooks below, because subclasses read their bound fields
        // in initData and setListener.
        ButterKnife.bind(this, contentView);
        bindAdapter();
        initData();
        setListener();
        return contentView;
    }

    /**
     * Optional hook, empty by default; runs after binding and before initData.
     */
    protected void bindAdapter() {

    }

    protected abstract void setListener();

    protected abstract void initData();

    protected abstract int getLayoutId();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The host activity must be a BaseActivity or this cast throws; the dialog itself lives in
     * that activity.
     */
    public void showWaitDialog() {
        ((BaseActivity) mContext).showWaitDialog();
    }

    public void dismissWaitDialog() {
        ((BaseActivity) mContext).dismissWaitDialog();
    }

    /**
     * The fallback is written back into mContext, so once it is used, later calls also return the
     * application context.
     */
    public Context getNotErrorActivity() {
        if (mContext == null) {
            mContext = WaterApplication.getThis();
        }
        return mContext;
    }
}
