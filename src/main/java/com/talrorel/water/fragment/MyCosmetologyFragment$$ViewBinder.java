/*
 * ButterKnife view binder for MyCosmetologyFragment: bind looks up the required
 * my_cosmetology_project view in the source and casts it into mCosmetologyListView, and unbind
 * sets that field back to null.
 */
package com.talrorel.water.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class MyCosmetologyFragment$$ViewBinder<T extends com.talrorel.water.fragment.MyCosmetologyFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_cosmetology_project, "field 'mCosmetologyListView'");
    target.mCosmetologyListView = finder.castView(view, R.id.my_cosmetology_project, "field 'mCosmetologyListView'");
  }

  @Override
  public void unbind(T target) {
    target.mCosmetologyListView = null;
  }

}
