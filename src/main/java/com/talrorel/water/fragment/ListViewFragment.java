/*
 * Base for pull-to-refresh list screens. setmPullRefreshListView wires the list to its adapter, an
 * empty view, refresh labels, refresh callbacks and a scroll handler. The pull-event listener
 * sends programmatic refreshes to onPullDownToRefresh. After each request the subclass calls
 * onrequestDone, which ends the refresh animation, updates the adapter and shows the empty view's
 * text and image. It toasts when a load added no rows. count keeps the item count from the last
 * onrequestDone, and a pull down resets it to 0.
 */
package com.talrorel.water.fragment;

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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.talrorel.water.R;
import com.talrorel.water.utils.LogUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ToastUtils;

public abstract class ListViewFragment extends BaseFragment implements
        PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    private ImageLoader imageLoader;
    private PullToRefreshListView mPullRefreshListView;
    private ViewGroup emptyView;
    private BaseAdapter adapter;
    private ListView listView;
    private ImageView imageView;
    private int height;
    private TextView textView;
    /**
     * Item count at the last onrequestDone; a later count not above it means the load added
     * nothing.
     */
    private int count = 0;

    public void setmPullRefreshListView(PullToRefreshListView mPullRefreshListView, BaseAdapter adapter) {
        this.mPullRefreshListView = mPullRefreshListView;
        this.adapter = adapter;
        // The mode is read once here and restored after each fling, so callers must set it before
        // this call.
        PullToRefreshBase.Mode mode = mPullRefreshListView.getMode();
        setPullRefreshListView(mode);
    }

    private void setPullRefreshListView(PullToRefreshBase.Mode mode) {
        ListView refreshableView = mPullRefreshListView.getRefreshableView();
        // Building the empty view also creates imageView and textView, which the next lines hide.
        View emptyView = getEmptyView();
        refreshableView.setEmptyView(emptyView);
        // Hidden until onrequestDone calls showEmptyView, so no empty placeholder appears while
        // the first load runs.
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        refreshableView.setAdapter(adapter);
        mPullRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在获取数据");
        mPullRefreshListView.getLoadingLayoutProxy().setPullLabel("数据更新");// 刚下拉时，显示的提示
        mPullRefreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");// 下来达到一定距离时，显示的提示
        mPullRefreshListView.setOnRefreshListener(this);
        // The served PullToRefresh 2.1.1 calls no refresh listener on setRefreshing(true); setADD counts on it
        mPullRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                // Any manual refresh is handled as a pull down, whatever the list's mode.
                if (state == PullToRefreshBase.State.MANUAL_REFRESHING) {
                    onPullDownToRefresh(refreshView);
                }
            }
        });
        AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // Pulling is off during a fling so flinging past an end does not start a
                    // refresh; any other state restores the mode captured at setup.
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        break;
                    default:
                        mPullRefreshListView.setMode(mode);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        };
        mPullRefreshListView.setOnScrollListener(scrollListener);
        // If setImageLoader was called before this method, the wrapper replaces the plain
        // listener; it pauses image loading while scrolling and flinging and still forwards events
        // to scrollListener.
        if (imageLoader != null) {
            mPullRefreshListView.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true, scrollListener));
        }
        mPullRefreshListView.getRefreshableView().setOnItemClickListener(this);
    }

    /**
     * Binds a plain ListView instead; mPullRefreshListView stays unset, so onrequestDone only logs
     * where it would end a refresh.
     */
    public void setLsitview(ListView lsitview, BaseAdapter adapter) {
        this.listView = lsitview;
        this.adapter = adapter;
        listView.setAdapter(this.adapter);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to 0 means a reload that returns any rows counts as new data, so the
        // no-more-rows toast does not appear.
        count = 0;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public void onrequestDone() {
        onrequestDone("");
    }

    /**
     * Precondition: adapter must already be set by setmPullRefreshListView or setLsitview, and the
     * empty view built, or the calls below fail.
     */
    public void onrequestDone(String msg) {
        LogUtils.to(msg);
        msg.contains("失败");
        LogUtils.to("onrequestDone");
        if (mPullRefreshListView != null) {
            mPullRefreshListView.onRefreshComplete();
        } else {
            LogUtils.to("onrequestDone==>mPullRefreshListView==null");
        }
        adapter.notifyDataSetChanged();
        // Makes the empty view's image and text visible; the ListView shows that view only while
        // the adapter is empty.
        showEmptyView();
        int itemCount = adapter.getCount();
        if (itemCount > 0) {
            // Example: 10 rows before a pull up and 10 after means nothing new, so msg or the
            // end-of-list text is toasted; 15 after means no toast.
            if (itemCount > count) {//加载之前的数据和之后的数据做对比
                if (!TextUtils.isEmpty(msg)) {

                }
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.setToastMsg(getNotErrorActivity(), msg);
                } else {
                    // HomeFragment does not get the end-of-list toast.
                    if (!(this instanceof HomeFragment)) {
                        ToastUtils.setToastMsg(getNotErrorActivity(), "已经到底了");
                    }
                }
            }
        } else {
            // With no rows the message is shown under the empty image instead of as a toast.
            if (!TextUtils.isEmpty(msg)) {
                textView.setText(msg);
            }
        }
        // With no network the image and text are replaced even if a message was set above.
        if (!NetWorkUtils.isNetworking(getNotErrorActivity())) {
            imageView.setBackgroundResource(R.mipmap.emptyimage);
            textView.setText("网络无法访问");
        } else {
            imageView.setBackgroundResource(getEmptImage());
        }
        // Stored for the next comparison.
        count = itemCount;
    }

    /**
     * Waits for the list's next layout pass, removes the listener so it runs once, then after 500
     * ms ends any refresh and starts a new one, which the pull-event listener turns into
     * onPullDownToRefresh. The Handler uses the calling thread's looper, so this must be called on
     * the main thread.
     */
    public void setADD() {
        final Handler h = new Handler();
        ViewTreeObserver vto = mPullRefreshListView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                System.out.println("tag开始加载");
                mPullRefreshListView.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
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
     * Built once and cached; also sets the imageView and textView fields that onrequestDone and
     * showEmptyView use.
     */
    private ViewGroup getEmptyView() {
        if (emptyView == null) {

            LinearLayout emptyView = new LinearLayout(getNotErrorActivity());
            emptyView.setBackgroundResource(R.color.white);
            emptyView.setOrientation(LinearLayout.VERTICAL);
            emptyView.setGravity(Gravity.CENTER);
            imageView = new ImageView(getNotErrorActivity());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Subclasses choose the image through getEmptImage; onrequestDone sets it again after
            // every request.
            imageView.setBackgroundResource(getEmptImage());
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            textView = new TextView(getNotErrorActivity());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            textView.setGravity(Gravity.CENTER);
            // Hook for subclasses to make the empty image clickable; empty by default.
            setOncImageView(imageView);
            emptyView.addView(imageView);
            emptyView.addView(textView);
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            // The local variable shadows the field, so the field is assigned explicitly here.
            this.emptyView = emptyView;
        }
        return emptyView;
    }

    protected void setOncImageView(ImageView imageView) {

    }

    protected int getEmptImage() {
        return R.mipmap.emptyimage;
    }

    /**
     * Shows every child of the empty view; showing the view itself is left to the ListView.
     */
    private void showEmptyView() {
        ViewGroup emptyView = getEmptyView();
        int childCount = emptyView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            this.emptyView.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

}
