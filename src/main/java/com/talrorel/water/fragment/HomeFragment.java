/*
 * Drives the home screen: a pull-to-refresh list whose header holds a banner carousel, a rolling
 * bulletin ticker, a days-since-last-wash label, today's plate restriction, an address pager and
 * shortcut buttons, with up to two knowledge articles as rows below. initData inflates that
 * header, finds its views and starts the banner and, when logged in, the address and wash-record
 * requests. Each pull-down reruns the knowledge, bulletin, address and wash-record requests. Every
 * request answers through a callback that fills a field list or label and refreshes the matching
 * adapter or view. The ticker runs on a Timer whose ticks hop to the UI thread, and onDestroy
 * cancels it.
 */
package com.talrorel.water.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.adapter.HomeListViewAdapter;
import com.talrorel.water.adapter.HomeViewPagerAdapter;
import com.talrorel.water.avtivity.BannerWebView;
import com.talrorel.water.avtivity.FastNewsActivity;
import com.talrorel.water.avtivity.KnowledgeActivity;
import com.talrorel.water.avtivity.MainActivity;
import com.talrorel.water.avtivity.MsgNotifyActivity;
import com.talrorel.water.avtivity.NewsKnowledgeDetailActivity;
import com.talrorel.water.avtivity.OrderManageActivity;
import com.talrorel.water.avtivity.PostageActivity;
import com.talrorel.water.avtivity.RenewActivity;
import com.talrorel.water.model.CarKnowledgeBean;
import com.talrorel.water.model.returnbean.BannerBean;
import com.talrorel.water.model.returnbean.FastNewsBean;
import com.talrorel.water.model.returnbean.LoginBean;
import com.talrorel.water.model.returnbean.PageAddress;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.IntentUtils;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.LocalImageHolderView;
import com.talrorel.water.utils.LogUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ScreenControl;
import com.talrorel.water.utils.SharePreferenceUtils;
import com.talrorel.water.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends ListViewFragment implements View.OnClickListener, AdapterView.OnItemClickListener{

    @Bind(R.id.title_message)
    TextView titleMsg;
    @Bind(R.id.title_notify)
    ImageView titleNotify;
    @Bind(R.id.title_city)
    TextView titleCity;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.home_listView)
    PullToRefreshListView mListView;
    /**
     * The header views from here down are looked up by finHeadView in the inflated list header,
     * not by the binder, so they stay null until initListView has run.
     */
    private ConvenientBanner mHomeBanner;
    /** 左边洗车日数 */
    private TextView leftXice;
    /** 右边限号尾数 */
    private TextView rightXianhao;
    /** 中间快报 */
    private ViewFlipper mNewsPaperMid;
    private TextView mNewsPaperMore;
    private TextView mCarKnowledge;

    private TextView mPostage;
    private TextView mRenew;
    private TextView mManage;
    private TextView mService;

    private HomeListViewAdapter mKonwledgeAdapter;
    private List<CarKnowledgeBean> mKnowledgeBeans;

    /**
     * Five plate-ending pairs; finHeadView picks entry 0 to 4 for weekday characters 一 to 五 and
     * prints none for 六 and 天.
     */
    private String[] limitNumber = {"1 · 6","2 · 7","3 · 8","4 · 9","5 · 0"};

    private List<FastNewsBean> mFastNewsBeanList;// 快报数据
    private ArrayList<String> titleList = new ArrayList<>();// 滚动标题集合
    /**
     * Stays null until the first non-empty bulletin response; the null check in initRollNotice
     * relies on this to start only one timer.
     */
    private TimerTask task;// 定时器任务
    private Timer timer;
    /**
     * Also used as the index into mFastNewsBeanList when a ticker line is clicked, which works
     * because titleList is filled in the same order as that list.
     */
    private int mCurrPos;// 快报当前显示位置
    private MainActivity mMainActivity;

    private HomeViewPagerAdapter adapter;
    private ViewPager headOrderInfo;
    private List<PageAddress> addressList;
    /**
     * Becomes true once an address response arrives; pull-to-refresh only re-requests addresses
     * while it is true, and deleatData resets it.
     */
    private boolean addressOk;

    /**
     * Uses mNewsPaperMore and the other header buttons, which are assigned in initListView, so it
     * must run after initData or it throws NullPointerException.
     */
    @Override
    protected void setListener() {
        mNewsPaperMore.setOnClickListener(this);
        mCarKnowledge.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mPostage.setOnClickListener(this);
        mRenew.setOnClickListener(this);
        mManage.setOnClickListener(this);
        mService.setOnClickListener(this);
        titleMsg.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Assumes the host context is a MainActivity; the ticker posts its UI work through this
        // reference.
        mMainActivity = (MainActivity) mContext;
        // Must come first, because it inflates the header and assigns headOrderInfo, mHomeBanner
        // and the other header views used below.
        initListView();
        titleText.setBackgroundResource(R.mipmap.defalut_img);
        titleMsg.setVisibility(View.VISIBLE);
        titleCity.setVisibility(View.VISIBLE);
        titleCity.setText("成都市");
        titleNotify.setVisibility(View.VISIBLE);

        // 获取首页轮播图
        getBannerData();

        // 地址
        if (SharePreferenceUtils.getLoginStatus(getNotErrorActivity(),"userinfo")){
            getAddressMsg();
        }
        // getAddressMsg may already have created the list. The null check keeps that same list, so
        // its pending callback fills the list the new adapter shows.
        if (addressList == null){
            addressList = new ArrayList<>();
        }
        // A new adapter is built here even when getAddressMsg made one. The callback later calls
        // notifyDataSetChanged on whichever adapter the field holds at that moment.
        adapter = new HomeViewPagerAdapter(getNotErrorActivity(),addressList);
        if (headOrderInfo != null){
            // Keeps three pages on each side alive and leaves a 5dp gap between pages.
            headOrderInfo.setOffscreenPageLimit(3);
            headOrderInfo.setPageMargin(AppUtils.dp2px(getNotErrorActivity(),5));
            headOrderInfo.setAdapter(adapter);

            setADDViewPager();
           // Only scrolling is handled; each scroll step forces the pager to redraw.
           headOrderInfo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
               @Override
               public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                   headOrderInfo.invalidate();
               }

               @Override
               public void onPageSelected(int position) {

               }

               @Override
               public void onPageScrollStateChanged(int state) {

               }
           });
        }
    }

    private void getBannerData() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends no parameters; failures and warnings are ignored, so the banner stays empty on
        // error.
        NetWorkUtils.requestPHP(getNotErrorActivity(), params,
                "http://www.carwash-app.example/new/water/index.php/Home/Banner/BannerInfo",
                new NetWorkUtils.NetWorkUtilsCallbackPHP() {

                    @Override
                    public void onError(int id) {

                    }

                    @Override
                    public void onWarn(String msg) {

                    }

                    @Override
                    public void onResponse(JSONObject t) {
                        JSONArray result = t.optJSONArray("result");
                        // The banner is built only when the result array has at least one entry.
                        if (result != null && result.length() > 0) {
                            List<BannerBean> beanList = JSONUtils.getBeanList(result, BannerBean.class);
                            setHomeBanner(beanList);
                        }

                    }
                });
    }


    /**
     * Sends the logged-in user's id and fills addressList from server_address_list. It calls
     * getUserInfo without a null check, so callers should only invoke it while logged in.
     */
    public void getAddressMsg(){
        // Creates the list and an adapter when this runs before initData has made them, and
        // attaches that adapter only if the pager exists.
        if (addressList == null){
            addressList  = new ArrayList<>();
            adapter = new HomeViewPagerAdapter(getNotErrorActivity(),addressList);
            if (headOrderInfo != null){
                headOrderInfo.setAdapter(adapter);
            }

        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());

        NetWorkUtils.requestPHP(getActivity(), params,
                "http://www.carwash-app.example/new/water/index.php/Home/ServerAddress/getServerAddressAndPackageInfo",
                new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                    @Override
                    public void onError(int id) {
                        dismissWaitDialog();
                        System.out.println("JSONObject" + "error");

                    }

                    @Override
                    public void onWarn(String msg) {
                        dismissWaitDialog();
                        System.out.println("JSONObject" + msg);
                    }

                    @Override
                    public void onResponse(JSONObject t) {
                        try {
                            // Rewrites the serialized response text so every ":false" becomes
                            // ":null" before parsing again. For example, {"result":false} turns
                            // into {"result":null}, so false values reach the bean mapping as
                            // nulls.
                            String re = t.toString().replace(":false",":null");
                            JSONObject newJson = new JSONObject(re);
                            // Set before the result is read, so even a response whose parsing then
                            // fails turns on refresh-time address requests.
                            addressOk = true;

                            dismissWaitDialog();
                            System.out.println("JSONObject" + newJson);
                            // If "result" is missing or not an object, this throws
                            // NullPointerException. The empty catch swallows it and leaves the
                            // list as it was.
                            JSONArray result = newJson.optJSONObject("result").optJSONArray("server_address_list");
                            // Cleared before the check, so an empty or missing address array
                            // empties the pager.
                            addressList.clear();
                            if (result != null && result.length() > 0) {
                                List<PageAddress> beanList = JSONUtils.getBeanList(result, PageAddress.class);
                                if (beanList != null){

                                    addressList.addAll(beanList);
                                }

                            }
                            adapter.notifyDataSetChanged();
                        }catch (Exception e){}

                    }
                });
    }

    /**
     * 初始化listView
     */
    private void initListView() {
        // The header holds the banner, ticker, plate and wash labels, the shortcut buttons and the
        // address pager; finHeadView locates each of them.
        View headView = LayoutInflater.from(getNotErrorActivity()).inflate(R.layout.home_listview_head, null);
        finHeadView(headView);
        ListView refreshableView = mListView.getRefreshableView();
        // The header is added before setAdapter below, which older Android ListView versions
        // require.
        refreshableView.addHeaderView(headView);

        mKnowledgeBeans = new ArrayList<CarKnowledgeBean>();
        mKonwledgeAdapter = new HomeListViewAdapter(getNotErrorActivity(), mKnowledgeBeans) {
            // Reports non-empty even with zero knowledge items, so the list is not treated as
            // empty while only the header has content.
            @Override
            public boolean isEmpty() {
                return false;
            }
        };
        mListView.setAdapter(mKonwledgeAdapter);
        // Pulling is only allowed from the top edge, which triggers onPullDownToRefresh.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        setmPullRefreshListView(mListView, mKonwledgeAdapter);
        setADD();
    }

    /**
     * 快报请求 滚动公告
     */
    private void singleNewsRequest() {
        LogUtils.to("", "HomeFragment", "singleNewsRequest", "快报信息开始请求");
        HashMap<String, Object> params = new HashMap<>();
        // Each call re-downloads all bulletins. Error codes go to NetWorkUtils.cacheMiss, and
        // warnings are shown as a toast.
        NetWorkUtils.requestPHP(getNotErrorActivity(), params, "http://www.carwash-app.example/new/water/index.php/Home/Article/getBulletinAll", new NetWorkUtils.NetWorkUtilsCallbackPHP() {

            @Override
            public void onError(int id) {
                LogUtils.to("", "HomeFragment", "singleNewsRequest", "快报信息请求错误");
                NetWorkUtils.cacheMiss(getNotErrorActivity(), id);
            }

            @Override
            public void onWarn(String msg) {
                LogUtils.to("", "HomeFragment", "singleNewsRequest", "快报信息解析错误");
                ToastUtils.setToastMsg(getNotErrorActivity(), msg);
            }

            @Override
            public void onResponse(JSONObject t) {
                LogUtils.to("", "HomeFragment", "singleNewsRequest", "快报信息请求成功");
                JSONArray jsonArray = t.optJSONArray("result");
                // An empty result only shows a toast; titleList keeps its previous titles, so a
                // running ticker continues with old data.
                if (jsonArray == null || jsonArray.length() == 0) {
                    ToastUtils.setToastMsg(getNotErrorActivity(), "没有快报数据");
                } else {
                    mFastNewsBeanList = JSONUtils.getBeanList(jsonArray, FastNewsBean.class);
                    // Rebuilt in step with mFastNewsBeanList so index i of each refers to the same
                    // bulletin.
                    titleList.clear();
                    for (FastNewsBean fastNewsBean : mFastNewsBeanList) {
                        titleList.add(fastNewsBean.getTitle());
                    }
                    // Called on every successful refresh, but it starts the timer only the first
                    // time; later refreshes just change the titles the running timer reads.
                    initRollNotice();
                }
            }
        });

    }

    /**
     * 公告循环
     */
    private void initRollNotice() {
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask.run executes on the Timer's own thread, so the view changes in
                    // moveNext are posted to the UI thread.
                    mMainActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            moveNext();
                        }
                    });
                }
            };
            timer = new Timer();
            // The first tick fires at once, and then one every 4000 ms.
            timer.schedule(task, 0, 4000);
        }
    }

    /**
     * 滚动
     */
    private void moveNext() {
        // setView first adds the view for the following title, then showNext below slides to it
        // with bottom-to-top animations.
        setView(mCurrPos, mCurrPos + 1);
        mNewsPaperMid.setInAnimation(getNotErrorActivity(), R.anim.in_bottomtop);
        mNewsPaperMid.setOutAnimation(getNotErrorActivity(), R.anim.out_bottomtop);
        mNewsPaperMid.showNext();
    }

    /**
     * 设置公告
     *
     * @param curr 当前索引
     * @param next 下一个索引
     */
    private void setView(int curr, int next) {
        // A fresh view is inflated for every tick instead of being reused.
        View noticeView = LayoutInflater.from(getNotErrorActivity()).inflate(R.layout.notice_item, null);
        TextView mNotice_tv = (TextView) noticeView.findViewById(R.id.notice_tv);
        mNotice_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads mCurrPos at click time rather than a captured index. The shown view sets
                // mCurrPos to its own index, so the click opens the displayed bulletin until the
                // next tick changes it.
                IntentUtils.startNewsDetail(getNotErrorActivity(), mFastNewsBeanList.get(mCurrPos).getBulletin_id());
            }
        });
        // Wraps the target index at both ends. With 3 titles, curr 2 and next 3 gives next 0;
        // moving backwards with next -1 gives next 2. With one title, next is always 0.
        if (curr < next) {
            if (next > titleList.size() - 1) {
                next = 0;
            }
        } else if (curr > next) {
            if (next < 0) {
                next = titleList.size() - 1;
            }
        }
        mNotice_tv.setText(titleList.get(next));

        // Keeps at most two children, the outgoing and incoming lines, by dropping the oldest
        // before appending the new one at the end.
        if (mNewsPaperMid.getChildCount() > 1) {
            mNewsPaperMid.removeViewAt(0);
        }
        mNewsPaperMid.addView(noticeView, mNewsPaperMid.getChildCount());
        // The shown index becomes the new current position, so the next tick advances from it.
        mCurrPos = next;
    }


    /**
     * 汽车知识请求
     */
    private void knowledgeRequest() {
        // Fills the list rows below the header; every outcome ends in onrequestDone, which ends
        // the refresh state handled by the base class.
        LogUtils.to("", "HomeFragment", "knowledgeRequest", "汽车知识开始请求");
        final HashMap<String, Object> params = new HashMap<>();
        NetWorkUtils.requestPHP(getNotErrorActivity(), params, "http://www.carwash-app.example/new/water/index.php/Home/Article/getLoveCarAll", new NetWorkUtils.NetWorkUtilsCallbackPHP() {

            @Override
            public void onError(int id) {
                LogUtils.to("", "HomeFragment", "knowledgeRequest", "汽车知识请求错误");
                // The error code is turned into a message with getErrString before being handed
                // on.
                onrequestDone(NetWorkUtils.getErrString(id));
            }
            @Override
            public void onWarn(String msg) {
                LogUtils.to("", "HomeFragment", "knowledgeRequest", "汽车知识解析错误");
                onrequestDone(msg);
            }
            @Override
            public void onResponse(JSONObject t) {
                LogUtils.to("", "HomeFragment", "knowledgeRequest", "汽车知识请求成功");
                JSONArray jsonArray = t.optJSONArray("result");
                // Cleared first, so a response without a result array leaves the list empty rather
                // than stale.
                mKnowledgeBeans.clear();
                if (jsonArray == null) {
                    onrequestDone();
                } else {
                    List<CarKnowledgeBean> beanList = JSONUtils.getBeanList(jsonArray, CarKnowledgeBean.class);
                    int size = beanList.size();
                    for (int i = 0; i < size; i++) {
                        // Keeps only indices 0 and 1. For example, 5 returned articles give 2
                        // rows, and 1 returned article gives 1 row.
                        if (i <=1){
                            mKnowledgeBeans.add(beanList.get(i));
                        }
                    }
                    onrequestDone();
                }
            }

        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * 初始化头部视图
     */
    private void finHeadView(View headView) {
        // Reached only through initListView, with the freshly inflated header.
        RelativeLayout bannerRl = (RelativeLayout) headView.findViewById(R.id.convenientbanner_rl);
        mHomeBanner = (ConvenientBanner) headView.findViewById(R.id.home_convenientBanner);
        // Banner height is 51% of the screen width, truncated; a 1080 px wide screen gives 550 px.
        bannerRl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (new ScreenControl(getActivity()).getScreenWide() * 0.51)));
        leftXice = (TextView) headView.findViewById(R.id.left_xice);
        rightXianhao = (TextView) headView.findViewById(R.id.right_xianhao);
        mNewsPaperMid = (ViewFlipper) headView.findViewById(R.id.home_newspaper_mid);
        mNewsPaperMore = (TextView) headView.findViewById(R.id.home_newspaper_more);
        mCarKnowledge = (TextView) headView.findViewById(R.id.home_knowledge_more);
        mPostage = (TextView) headView.findViewById(R.id.home_postage);
        mRenew = (TextView) headView.findViewById(R.id.home_renew);
        mManage = (TextView) headView.findViewById(R.id.home_manage);
        mService = (TextView) headView.findViewById(R.id.home_service);
        headOrderInfo = (ViewPager)headView.findViewById(R.id.head_order_info);

        // The address pager is 21% of the screen height high, with 10dp side margins; a 1920 px
        // high screen gives 403 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(new ScreenControl(getActivity()).getScreenHigh()*0.21));
        int px = AppUtils.dip2px(getActivity(),10);
        params.setMargins(px,0,px,0);
        headOrderInfo.setLayoutParams(params);

        // The label is set once when the header is built, so it does not change if the day rolls
        // over while the screen stays open. Any value other than the seven handled characters
        // leaves the label unchanged.
        String weekDay = AppUtils.StringData();
        if("天".equals(weekDay)){
            rightXianhao.setText("今日限号：");
        }else if("一".equals(weekDay)){
            rightXianhao.setText("今日限号："+limitNumber[0]);
        }else if("二".equals(weekDay)){
            rightXianhao.setText("今日限号："+limitNumber[1]);
        }else if("三".equals(weekDay)){
            rightXianhao.setText("今日限号："+limitNumber[2]);
        }else if("四".equals(weekDay)){
            rightXianhao.setText("今日限号："+limitNumber[3]);
        }else if("五".equals(weekDay)){
            rightXianhao.setText("今日限号："+limitNumber[4]);
        }else if("六".equals(weekDay)){
            rightXianhao.setText("今日不限号");
        }

        // The wash-record request starts here on first build; pull-to-refresh repeats it.
        if (SharePreferenceUtils.getLoginStatus(getNotErrorActivity(),"userinfo")){
            getCreaData();
        }

    }
    /**
     * 首页轮播数据显示
     */
    private void setHomeBanner(final List<BannerBean> beanList) {
        // Image paths and alt texts are built in the same order as beanList, so a click position
        // indexes all three.
        List<String> networkImages = new ArrayList<>();
        final List<String> strings = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            BannerBean bannerBean = beanList.get(i);
            networkImages.add(AppUtils
                    .getImagePath(bannerBean
                            .getBanner_image()));
            strings.add(bannerBean
                    .getBanner_image_alt());

        }

        // Every page holder gets the whole alt-text list; the 1 is passed through to
        // LocalImageHolderView as is.
        CBViewHolderCreator<LocalImageHolderView> holderCreator = new CBViewHolderCreator<LocalImageHolderView>() {

            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView(strings,1);
            }
        };

        // 轮播数据
        mHomeBanner.setPages(holderCreator, networkImages);
        // 设置轮播时间
        mHomeBanner.startTurning(6000);
        // 设置是否轮播
        mHomeBanner.setCanLoop(true);
        // 轮播图片的监听
        mHomeBanner.setOnItemClickListener(new OnItemClickListener() {
            // Pages auto-turn every 6000 ms and loop, and position indexes the beanList captured
            // when the banner was last set.
            @Override
            public void onItemClick(int position) {
                BannerBean bannerBean = beanList.get(position);
                // Banners without a link ignore clicks.
                if (!TextUtils.isEmpty(bannerBean.getBanner_url())) {
                    Intent intent = new Intent(getActivity(),BannerWebView.class);
                    intent.putExtra("webviewtitle",bannerBean.getBanner_image_alt());
                    String url = "";
                    // Logged-in users get their token, mobile and user id added to the relay URL
                    // along with the banner link as redirect; anonymous users get only the
                    // redirect.
                    if (SharePreferenceUtils.getLoginStatus(getNotErrorActivity(), "userinfo")) {
                        LoginBean.ResultEntity userInfo = WaterApplication.getThis().getUserInfo();
                        String userId = userInfo.getUser_id();
                        url = "http://www.carwash-app.example/new/newweixin/zhongzhuan.html?token=" +userInfo.getToken()+"&mobile="+userInfo.getMobile()+"&redirect=" + bannerBean.getBanner_url()+"&user_id="+ userId;
                    }else {
                        url = "http://www.carwash-app.example/new/newweixin/zhongzhuan.html"+"?redirect="+bannerBean.getBanner_url();
                    }
                    intent.putExtra("webviewurl",url);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the ids registered in setListener reach here; other ids fall through without
        // action.
        switch (v.getId()) {
            case R.id.home_postage://邮寄送洗
                IntentUtils.startActivity(getNotErrorActivity(), PostageActivity.class);
                break;
            case R.id.home_renew:// 会员续费
                IntentUtils.startActivity(getNotErrorActivity(), RenewActivity.class);
                break;
            case R.id.home_manage://订单管理
                IntentUtils.startActivity(getNotErrorActivity(), OrderManageActivity.class);
                break;
            case R.id.home_service://服务电话
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent dialingIntent =new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                startActivity(dialingIntent);
                break;
            case R.id.home_newspaper_more://快报更多
                IntentUtils.startActivity(getNotErrorActivity(), FastNewsActivity.class);
                break;
            case R.id.home_knowledge_more:// 更多知识
                IntentUtils.startActivity(getNotErrorActivity(), KnowledgeActivity.class);
                break;
            case R.id.title_message:// 消息通知
                IntentUtils.startActivity(getNotErrorActivity(), MsgNotifyActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getNotErrorActivity(), NewsKnowledgeDetailActivity.class);
        // Subtracts 2 because two rows, including the header from initListView, come before the
        // first knowledge item. Position 2 maps to mKnowledgeBeans[0] and position 3 to [1].
        intent.putExtra("title", mKnowledgeBeans.get(position - 2).getTitle());
        intent.putExtra("love_car_id", mKnowledgeBeans.get(position - 2).getLove_car_id());
        intent.putExtra("type", 1);
        startActivity(intent);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The base class handles its own refresh work first; the four requests below then run in
        // parallel.
        super.onPullDownToRefresh(refreshView);
        knowledgeRequest();
        singleNewsRequest();
        // Addresses are refreshed only after one load has succeeded and no deleatData has happened
        // since.
        if (addressOk){
            getAddressMsg();
        }

        if (SharePreferenceUtils.getLoginStatus(getNotErrorActivity(),"userinfo")){
            getCreaData();
        }
    }


    /**
     * Asks for page 1 with limit 1, which is the single most recent cleaning record for the
     * logged-in user.
     */
    public void getCreaData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
        params.put("page","1");
        params.put("limit","1");
        NetWorkUtils.requestPHP(getNotErrorActivity(), params,
                "http://www.carwash-app.example/new/water/index.php/Home/ReserveInfo/StaffClearedList",
                new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                    @Override
                    public void onError(int id) {

                    }

                    @Override
                    public void onWarn(String msg) {

                    }

                    @Override
                    public void onResponse(JSONObject t) {

                        JSONArray result = t.optJSONArray("result");
                        // No record, or a record without clear_detail_info entries, is passed on
                        // as -1, meaning no wash yet.
                        if (result != null && result.length() >= 1) {
                            JSONObject jsonObject = result.optJSONObject(0);
                            JSONArray arr = jsonObject.optJSONArray("clear_detail_info");
                            JSONObject jsonObject1 = arr == null ? null : arr.optJSONObject(0);
                            if (jsonObject1 == null){
                                setClearTime(-1);
                            }else {
                                long longTime = jsonObject1.optLong("created_time");
                                long newTime = Calendar.getInstance().getTimeInMillis();
                                // created_time is read as seconds and scaled to milliseconds to
                                // match Calendar's clock.
                                long transLongTime = longTime*1000;
                                // Elapsed time since the last wash. If the server time is ahead of
                                // the device, this goes negative and is shown as no record.
                                long time = newTime - transLongTime;
                                setClearTime(time);
                            }

                        }else {
                            setClearTime(-1);
                        }

                        LogUtils.to("mmmmmmmmm" + t);
                    }
                });
    }


    /**
     * A negative value shows the no-record text; any other value shows whole days only.
     */
    private void setClearTime(long mss){
        LogUtils.to("时间"+mss);
        // 毫秒值
        if(mss < 0){
            // The null check guards against calls before finHeadView has found the label.
            if (leftXice != null){
                leftXice.setText("暂无清洗记录");
            }

        }else {
            // A day is 86,400,000 ms, and integer division rounds down. For example, 200,000,000
            // ms gives 2 days, and 86,399,999 ms gives 0 days.
            long days = mss / (1000 * 60 * 60 * 24);
            long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (mss % (1000 * 60)) / 1000;
            if (leftXice != null){
                leftXice.setText("距离上次洗车：" + days + "天");
            }
        }
    }


    /**
     * After every layout pass of the tree, an invalidate of the address pager is posted to the
     * main thread, so it redraws with its settled size and margins.
     */
    public void setADDViewPager(){
        final Handler handler = new Handler();
        ViewTreeObserver vto = headOrderInfo.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Posting defers the redraw until the current layout pass has finished instead of
                // invalidating during it.
                handler.post( new Runnable() {
                    @Override
                    public void run() {
                        headOrderInfo.invalidate();

                    }
                });
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks so runOnUiThread is no longer called after the fragment is
        // destroyed. task stays non-null, so initRollNotice will not start a new timer.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Empties the address pager in place, keeping the same list and adapter so a later
     * getAddressMsg can refill them.
     */
    public void deleatData(){
        // With this false, pull-to-refresh skips the address request until some caller runs
        // getAddressMsg again and it succeeds.
        addressOk = false;
        if (addressList != null && adapter != null){
            addressList.clear();
            adapter.notifyDataSetChanged();
        }

    }

}
