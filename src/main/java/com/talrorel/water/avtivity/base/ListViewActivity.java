/*
 * Base screen for lists that may sit in a pull-to-refresh wrapper. A subclass hands over its list
 * and adapter through setPullRefreshListView or setListView, fetches data itself, and calls
 * onrequestDone when a request finishes. That call stops the refresh indicator, refreshes the
 * adapter and updates a lazily built empty view holding an image and a message. The count field
 * keeps the item total from the previous completion, so a load that adds no rows shows an
 * end-of-list toast, and a pull-down resets it. setADD starts a refresh on its own once the list
 * has been laid out.
 */
package com.talrorel.water.avtivity.base;

import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.utils.LogUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ToastUtils;

public abstract class ListViewActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Built once by getEmptyView. It stays null when only setListView is used, which makes
     * onrequestDone stop right after notifying the adapter.
     */
    private ViewGroup emptyView;
    private BaseAdapter adapter;
    private ImageView imageView;
    private TextView textView;
    /**
     * Adapter item count seen at the previous onrequestDone; onPullDownToRefresh resets it to 0.
     */
    private int count = 0;

    public void setPullRefreshListView(PullToRefreshListView pullRefreshListView, BaseAdapter adapter) {
        this.mPullRefreshListView = pullRefreshListView;
        this.adapter = adapter;
        // The mode set before this call is kept so the scroll listener can restore it after a
        // fling.
        final PullToRefreshBase.Mode mode = pullRefreshListView.getMode();
        ListView refreshableView = pullRefreshListView.getRefreshableView();
        // getEmptyView must run before the next two lines, because it is what creates imageView
        // and textView.
        refreshableView.setEmptyView(getEmptyView());
        // Both stay hidden until onrequestDone calls showEmptyView, so an empty list shows a blank
        // white area while the first request is running.
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        refreshableView.setAdapter(adapter);
        pullRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在获取数据");
        pullRefreshListView.getLoadingLayoutProxy().setPullLabel("数据更新");
        pullRefreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");
        pullRefreshListView.setOnRefreshListener(this);
        // The served PullToRefresh 2.1.1 calls no refresh listener on setRefreshing(true); setADD counts on it
        pullRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                // Only this state is forwarded; a finger pull already reaches onPullDownToRefresh
                // through the OnRefreshListener2 registered above.
                if (state == PullToRefreshBase.State.MANUAL_REFRESHING) {
                    onPullDownToRefresh(refreshView);
                }
            }
        });
        pullRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Pulling is disabled during a fling, and the saved mode comes back on any other
                // scroll state.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                } else {
                    mPullRefreshListView.setMode(mode);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        refreshableView.setOnItemClickListener(this);
    }

    /**
     * For a plain ListView: no empty view, pull listeners or item click listener are attached.
     */
    public void setListView(ListView listView, BaseAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With count at 0, the next onrequestDone shows no end-of-list toast, because any positive
        // item count is greater than 0.
        count = 0;
    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase refreshView) {
        // Posted rather than called directly, so the footer closes after the current callback
        // returns; this default loads nothing more.
        refreshView.post(new Runnable() {
            @Override
            public void run() {
                refreshView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public void onrequestDone() {
        onrequestDone("");
    }

    /**
     * Call on the UI thread after each request, since it touches views; msg may be empty.
     */
    public void onrequestDone(String msg) {
        LogUtils.to("onrequestDone");
        if (mPullRefreshListView != null) {
            // Done first so the indicator stops even when the method returns early below.
            mPullRefreshListView.onRefreshComplete();
        }
        // Without an adapter, the only feedback is msg shown as a toast.
        if (adapter == null) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.setToastMsg(context, msg);
            }
            return;
        }
        adapter.notifyDataSetChanged();
        if (emptyView == null) {
            return;
        }
        showEmptyView();
        int itemCount = adapter.getCount();
        if (itemCount > 0) {
            // Example: a load-more on 10 rows that adds none gives itemCount 10 <= count 10, so
            // msg or the end-of-list text is toasted; 15 rows would show nothing and count would
            // become 15.
            if (itemCount <= count) {
                ToastUtils.setToastMsg(context, TextUtils.isEmpty(msg) ? "已经到底了" : msg);
            }
        } else if (!TextUtils.isEmpty(msg)) {
            textView.setText(msg);
        }
        // When offline, this replaces any text set just above and uses the default image even if
        // getEmptImage is overridden.
        if (!NetWorkUtils.isNetworking(context)) {
            imageView.setBackgroundResource(R.mipmap.emptyimage);
            textView.setText("网络无法访问");
        } else {
            imageView.setBackgroundResource(getEmptImage());
        }
        count = itemCount;
    }

    /**
     * Needs setPullRefreshListView first. After the next layout pass and a 500 ms delay, it closes
     * any current refresh and sets refreshing again, which reaches onPullDownToRefresh through the
     * pull-event listener.
     */
    public void setADD() {
        // Created on the calling thread, so that thread needs a Looper.
        final Handler h = new Handler();
        mPullRefreshListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the refresh starts once, not on every relayout.
                mPullRefreshListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setRefreshing(true);
                    }
                }, 500);
            }
        });
    }

    /**
     * On the first call, builds a white, centred, vertical layout with the image above 14 dip
     * text; later calls return the same instance.
     */
    private ViewGroup getEmptyView() {
        if (emptyView == null) {
            LinearLayout layout = new LinearLayout(this);
            layout.setBackgroundResource(R.color.white);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            imageView.setBackgroundResource(getEmptImage());
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            textView = new TextView(this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setGravity(Gravity.CENTER);
            layout.addView(imageView);
            layout.addView(textView);
            emptyView = layout;
        }
        return emptyView;
    }

    /**
     * Override to change the empty-list image. It is read when the empty view is built and on each
     * onrequestDone while online.
     */
    protected int getEmptImage() {
        return R.mipmap.emptyimage;
    }

    /**
     * Makes every child visible; the ListView itself decides whether the empty view appears, based
     * on whether the adapter is empty.
     */
    private void showEmptyView() {
        for (int i = 0; i < emptyView.getChildCount(); i++) {
            emptyView.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }
}
