/*
 * Shows a list of property-fee records and lets the user pay the first record's order by WeChat or
 * Alipay. Each onResume asks the presenter for the list, and showPropertyList fills the adapter,
 * the price label and orderNum from element 0. Tapping pay opens a dialog whose buttons come back
 * to onClick, which sends orderNum and a pay type to the presenter. The presenter's replies land
 * in showWechatPayResult or showAlipayResult. An Alipay result goes to payHandler on the UI
 * thread, and a success reloads the list so the price and order number refresh.
 */
package com.example.link.yuejiajia.home.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.dialog.AllDialog;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.adapter.PropertyListAdapter;
import com.example.link.yuejiajia.home.bean.AliapyBean;
import com.example.link.yuejiajia.home.bean.PayWechatBean;
import com.example.link.yuejiajia.home.bean.PropertyListBean;
import com.example.link.yuejiajia.home.contract.PropertyListContract;
import com.example.link.yuejiajia.home.model.PropertyListModel;
import com.example.link.yuejiajia.home.presenter.PropertyListPresenter;
import com.example.link.yuejiajia.wxapi.WXPayEntryActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

public class PropertyListActivity extends BaseActivity<PropertyListPresenter, PropertyListModel> implements AllDialog.ClickListener, PropertyListContract.PropertyListView {
    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.pay)
    TextView mPay;
    @BindView(R.id.title_title)
    TextView title_title;
    @BindView(R.id.empty_layout)
    RelativeLayout empty_layout;
    @BindView(R.id.property_rv)
    RecyclerView mPropertyRv;
    /**
     * Reassigned on every getScrollDistance call from the RecyclerView itself; initView installs
     * its own LinearLayoutManager instance without storing it here.
     */
    private LinearLayoutManager layoutManager;
    private PropertyListAdapter adapter;
    private TextView headerTitle;
    private IWXAPI wxApi;
    private BasePopupView popupView;
    /**
     * Order number of the first list entry, set by showPropertyList. It stays null until a
     * non-empty list has arrived, and onClick sends whatever it holds at that moment.
     */
    private String orderNum;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Sends an empty JSON body, so the query carries no filters. The result arrives later through
     * showPropertyList.
     */
    private void loadPropertyList() {
        JSONObject params = new JSONObject();
        mPresenter.queryPropertyList(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in initView refreshes the list each time the screen
        // comes back to the foreground, for example after WXPayEntryActivity closes.
        loadPropertyList();
    }

    @Override
    protected void initView() {
        title_title.setText("物业缴费");
        // Inflated without a parent and added as the adapter's header row, so headerTitle scrolls
        // with the list while title_title belongs to the activity layout.
        View view = View.inflate(this, R.layout.title_header, null);
        headerTitle = view.findViewById(R.id.title);
        mPropertyRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; showPropertyList later supplies the rows through setNewData.
        adapter = new PropertyListAdapter(null);
        adapter.addHeaderView(view);
        mPropertyRv.setAdapter(adapter);
        mPropertyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Cross-fades the two titles over the first 200 px of scroll. At distance 0 or
                // less only the header title shows, and beyond 200 only the bar title shows.
                if (getScrollDistance() <= 0) {
                    headerTitle.setAlpha(1);
                    title_title.setAlpha(0);
                } else if ((getScrollDistance() > 0) && (getScrollDistance() <= 200)) {

                    // Linear ratio: a distance of 50 gives alpha 0.25, so the header title is at
                    // 0.75 and the bar title at 0.25.
                    float alpha = (float) getScrollDistance() / (float) 200;
                    headerTitle.setAlpha(1 - alpha);
                    title_title.setAlpha(alpha);
                } else {
                    headerTitle.setAlpha(0);
                    title_title.setAlpha(1);
                }
            }
        });
    }

    /**
     * Estimates how far the list has scrolled. It multiplies the index of the first visible row by
     * that row's height, then adds the part of that row already above the top.
     */
    public int getScrollDistance() {
        layoutManager = ((LinearLayoutManager) mPropertyRv.getLayoutManager());
        int firstVisiableItem = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstVisiableItem);
        int itemHeight = firstView.getHeight();
        // Takes every row above as having the first visible row's height. With position 2, height
        // 300 and top -40, the result is 600 + 40 = 640.
        int rowsHeight = firstVisiableItem * itemHeight;
        int top = firstView.getTop();
        return rowsHeight - top;
    }



    @OnClick({R.id.title_back, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.pay:
                // Ids of the dialog's WeChat, Alipay and cancel buttons. setClickListener(this)
                // sends their taps to this activity's onClick.
                int ids[] = new int[]{R.id.weixin, R.id.zhifubao, R.id.quxiao};

                // The dialog is built on the first tap and reused on later taps.
                if (payDialog == null) {
                    payDialog = AllDialog.createBuilder(this, R.style.FullHeightDialog)
                            .setContentView(R.layout.d_zf)
                            .bindClickViews(ids)
                            .setCancelable(true)
                            .setClickListener(this)
                            .apply();
                }
                payDialog.show2();
                break;
        }
    }

    private AlbumPopWindow popWindow;
    private AllDialog.Builder payDialog;

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void showTips(String message) {

    }

    @Override
    public void showPropertyList(List<PropertyListBean.ListBean> list) {
        // An empty list hides the RecyclerView and shows the empty layout. It leaves orderNum and
        // the price from any earlier list unchanged.
        if (list.size() != 0) {
            mPropertyRv.setVisibility(View.VISIBLE);
            adapter.setNewData(list);
            // Only the first entry sets the amount due: status 0 shows its price, and any other
            // status shows 0.00.
            if (list.get(0).status == 0) {
                mPrice.setText(list.get(0).price);
            } else {
                mPrice.setText("0.00");
            }
            empty_layout.setVisibility(View.GONE);
            orderNum = list.get(0).order_num;
        } else {
            empty_layout.setVisibility(View.VISIBLE);
            mPropertyRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWechatPayResult(PayWechatBean.ListBean bean) {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        // Every PayReq field is copied from the server's bean, which already carries the signature
        // over these values.
        request.appId = bean.appid;
        request.partnerId = bean.partnerid;
        request.prepayId = bean.prepayid;
        request.packageValue = bean.packageX;
        request.nonceStr = bean.noncestr;
        request.timeStamp = bean.timestamp;
        request.sign = bean.sign;
        $startActivity(WXPayEntryActivity.class, false);
        wxApi.sendReq(request);
    }

    @Override
    public void showAlipayResult(AliapyBean bean) {
        // bean.list is the order string handed unchanged to the Alipay SDK.
        startAlipay(bean.list);
    }


    // 支付宝
    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_CLOSE = 2;
    /**
     * Built while the activity is constructed, so it uses that thread's looper. Messages from the
     * pay thread are therefore handled where views and the presenter can be used.
     */
    private Handler payHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    Log.e("SDK_PAY_FLAG", "" + msg);
                    // msg.obj is the Map returned by payV2; PayResult reads the result status from
                    // it.
                    com.example.link.yuejiajia.pay.PayResult payResult = new com.example.link.yuejiajia.pay.PayResult((Map) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UiUtils.showToast("支付成功");
                        // Only status 9000 reloads the list; any other status is dropped without a
                        // message to the user.
                        loadPropertyList();
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler also call its own handleMessage, which by default
            // does nothing.
            return false;
        }
    });

    /**
     * payV2 blocks until the user finishes in Alipay, so it runs on a new thread and posts its
     * result to payHandler.
     */
    private void startAlipay(final String payInfo){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                /**
                 * 构造PayTask 对象
                 */
                PayTask alipay = new PayTask(PropertyListActivity.this);
                /**
                 * 调用支付接口，获取支付结果
                 */
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {
        // Both pay buttons send the same body of orderid plus paytype, either "wechat" or
        // "alipay". The dialog is dismissed right after the request goes to the presenter.
        JSONObject params = new JSONObject();
        switch (v.getId()) {
            case R.id.weixin:
                params.put("orderid", orderNum);
                params.put("paytype", "wechat");
                mPresenter.payOrder(params);
                payDialog.dismiss();
                break;
            case R.id.zhifubao:
                params.put("orderid", orderNum);
                params.put("paytype", "alipay");
                mPresenter.payOrderAlipay(params);
                payDialog.dismiss();
                break;
            case R.id.quxiao:
                payDialog.dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_list;
    }
}
