/*
 * Butter Knife binder for AlreadyOrderFragment. bind finds the listview and parentView views in
 * the source and assigns them to the fragment's package-visible fields. unbind clears both fields
 * so the fragment keeps no view references.
 */
package com.talrorel.water.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;

public class AlreadyOrderFragment$$ViewBinder<T extends AlreadyOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with the quoted field description if the id is not found in the
        // source.
        view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.parentView, "field 'mParentView'");
        target.mParentView =finder.castView(view, R.id.parentView, "field 'mParentView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView =null;
        target.mParentView =null;
    }
}
