/*
 * Binds the share screen's title text, back text, QR image and share button into ShareActivity's
 * fields by id, and clears those four fields in unbind. No click listeners are attached here;
 * ShareActivity sets its own in setListener.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class ShareActivity$$ViewBinder<T extends com.talrorel.water.avtivity.ShareActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails if its id is absent, so the share layout must contain all four views
     * before initData uses them.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
        target.titleBack = (TextView) finder.castView(view, R.id.title_back, "field 'titleBack'");
        view = finder.findRequiredView(source, R.id.qr_image, "field 'qrImage'");
        target.qrImage = (ImageView) finder.castView(view, R.id.qr_image, "field 'qrImage'");
        view = finder.findRequiredView(source, R.id.go_share, "field 'goShare'");
        target.goShare = (ImageView) finder.castView(view, R.id.go_share, "field 'goShare'");
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.titleBack = null;
    target.qrImage = null;
    target.goShare = null;
  }
}
