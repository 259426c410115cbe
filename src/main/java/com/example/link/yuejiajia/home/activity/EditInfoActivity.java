/*
 * Loads the contact record for a type read from the launching intent and fills the name, phone and
 * address inputs plus a two-button sex choice. On submit it validates the inputs and sends the
 * record through the presenter. The presenter calls back showEditInfo with the loaded record,
 * showAddInfo after a save, and stopLoading to close the progress dialog opened in initPresenter.
 * mType and mSex are the shared state: mType decides whether the address row is shown and
 * required, and mSex comes either from a tap or from the loaded record. After a save the screen
 * posts Refresh(2) on EventBus and closes.
 */
package com.example.link.yuejiajia.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.event.Refresh;
import com.example.link.yuejiajia.home.bean.AddInfoBean;
import com.example.link.yuejiajia.home.bean.EditInfoBean;
import com.example.link.yuejiajia.home.contract.EditInfoContract;
import com.example.link.yuejiajia.home.model.EditInfoModel;
import com.example.link.yuejiajia.home.presenter.EditInfoPresenter;
import com.example.link.yuejiajia.util.PhoneUtils;
import com.example.link.yuejiajia.util.UiUtils;

import org.greenrobot.eventbus.EventBus;

public class EditInfoActivity extends BaseActivity<EditInfoPresenter, EditInfoModel> implements EditInfoContract.EditInfoView {
    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.sir)
    LinearLayout mSir;
    @BindView(R.id.madam)
    LinearLayout mMadam;
    @BindView(R.id.complete)
    TextView mComplete;
    @BindView(R.id.sir_image)
    ImageView mSirImage;
    @BindView(R.id.sir_title)
    TextView mSirTitle;
    @BindView(R.id.madam_image)
    ImageView mMadamImage;
    @BindView(R.id.madam_title)
    TextView mMadamTitle;
    @BindView(R.id.t1)
    TextView addressLabel;
    @BindView(R.id.line)
    View line;

    /**
     * Contact type from the intent, 1 when absent: 1 shows and requires the address, 2 hides the
     * address row, and other values show the row without requiring it.
     */
    private int mType;
    /**
     * This stays 0 until a sex button is tapped or showEditInfo fills it with the highlighted button's
     * value. It is submitted as it is, with no check.
     */
    private int mSex;

    @Override
    public void initPresenter() {
        // The view and model are wired into the presenter before the query so its callbacks can
        // reach this screen; the progress dialog stays up until stopLoading.
        mPresenter.setVM(this, mModel);
        mType = $getIntentExtra().getInt("type", 1);
        JSONObject parm = new JSONObject();
        parm.put("type", mType);
        mPresenter.queryContactInfo(parm);
        showProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editinfo;
    }

    @Override
    protected void initView() {
        // Reads mType, so it depends on initPresenter having set it already; with the field still
        // 0 the address row would stay visible.
        if (mType == 2) {
            addressLabel.setVisibility(View.GONE);
            mAddress.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.title_back, R.id.sir, R.id.madam, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Each sex button sets mSex before repainting, so the submitted value matches the
            // highlighted button.
            case R.id.sir:
                mSex = 1;
                selectSex(1);
                break;
            case R.id.madam:
                mSex = 2;
                selectSex(2);

                break;
            // Checks run in order: address (type 1 only), phone present, phone format, name
            // present. The first failure shows its toast and returns, so nothing is sent.
            case R.id.complete:
                if (mType == 1) {
                    if (UiUtils.isTextEmpty(mAddress)) {
                        UiUtils.showToast("地址不能为空");
                        return;
                    }
                }
                if (UiUtils.isTextEmpty(mPhone)) {
                    UiUtils.showToast("请输入手机号");
                    return;
                } else {
                    // The phone is validated trimmed, and submitInfo sends it trimmed.
                    if (!PhoneUtils.isValidPhone(mPhone.getText().toString().trim())) {
                        UiUtils.showToast("手机号码有误");
                        return;
                    }
                }
                if (UiUtils.isTextEmpty(mName)) {
                    UiUtils.showToast("姓名不能为空");
                    return;
                }
                submitInfo();
                break;
        }
    }

    /**
     * The address is sent even for type 2, where its row is hidden, so it carries whatever text
     * the field holds, possibly text filled in by showEditInfo. Address and name go untrimmed.
     */
    private void submitInfo() {
        JSONObject parm = new JSONObject();
        parm.put("type", mType);
        parm.put("address", mAddress.getText().toString());
        parm.put("contact_phone", mPhone.getText().toString().trim());
        parm.put("contact_name", mName.getText().toString());
        parm.put("contact_sex", mSex);
        mPresenter.addContactInfo(parm);
    }

    @Override
    public void showEditInfo(EditInfoBean.ListBean listBean) {
        // Blank fields in the record leave the inputs as they are rather than clearing them.
        if (!TextUtils.isEmpty(listBean.contact_name)) {
            mName.setText(listBean.contact_name);
        }
        if (!TextUtils.isEmpty(listBean.contact_phone)) {
            mPhone.setText(listBean.contact_phone);
        }
        if (!TextUtils.isEmpty(listBean.address)) {
            mAddress.setText(listBean.address);
        }
        // Any value other than 1 highlights madam, and mSex takes the highlighted button's value.
        mSex = listBean.contact_sex == 1 ? 1 : 2;
        if (listBean.contact_sex == 1) {
            selectSex(1);
        } else {
            selectSex(2);
        }
    }

    @Override
    public void showAddInfo(AddInfoBean.ListBean listBean) {
        // The returned record is not read; 2 is the code ExpressListActivity reloads on.
        EventBus.getDefault().post(new Refresh(2));
        finish();
    }

    @Override
    public void showLoading(String error) {

    }

    @Override
    public void showTips(String error) {

    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
    }


    /**
     * Index 1 highlights sir and any other value highlights madam; each branch sets all six views,
     * so exactly one button looks selected.
     */
    private void selectSex(int index) {
        if (index == 1) {
            mSir.setBackgroundResource(R.drawable.editinfo_select_bg);
            mMadam.setBackgroundResource(R.drawable.editinfo_nor_bg);
            mSirTitle.setTextColor(UiUtils.getColor(R.color.welcome_bg));
            mMadamTitle.setTextColor(UiUtils.getColor(R.color.tv_nameColor));
            mMadamImage.setImageResource(R.drawable.over_send);
            mSirImage.setImageResource(R.mipmap.select_icon);
        } else {
            mSir.setBackgroundResource(R.drawable.editinfo_nor_bg);
            mMadam.setBackgroundResource(R.drawable.editinfo_select_bg);
            mSirTitle.setTextColor(UiUtils.getColor(R.color.tv_nameColor));
            mMadamTitle.setTextColor(UiUtils.getColor(R.color.welcome_bg));
            mMadamImage.setImageResource(R.mipmap.select_icon);
            mSirImage.setImageResource(R.drawable.over_send);
        }
    }
}
