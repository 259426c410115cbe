/*
 * Shows a centered popup with a list of lock entries and reports the tapped row's position and id
 * to a listener. Callers configure it through chained setters, then the popup builds its list and
 * click handling once in initPopupContent from whatever items were set. A tap notifies the
 * listener, may move the stored selection, and closes the popup when auto-dismiss is on.
 */
package com.example.link.yuejiajia.home.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.adapter.LockListAdpater;
import com.example.link.yuejiajia.home.bean.LockListBean;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

/**
 * Centered popup listing lock items. setItems must be called before initPopupContent() runs, because the adapter
 * is built from items only once, there.
 */
public class LockListPopWindow extends CenterPopupView {

    RecyclerView recyclerView;
    TextView titleView;

    String content;
    List<LockListBean.ListBean> items;
    int[] positions;
    /**
     * -1 means no selection was given; with -1 a click leaves this value unchanged, and it only
     * moves once setSelectedPosition stored another value.
     */
    int selectedPosition = -1;
    private OnSelectListener listener;

    private LockListAdpater adapter;

    public LockListPopWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LockListAdpater(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<LockListBean.ListBean> data=adapter.getData();
                // The bounds check keeps an out-of-range position from reaching data.get; the id
                // is passed on as a string, e.g. id 7 becomes "7".
                if (listener!=null&&position>=0&&position<adapter.getData().size()){
                    listener.onSelect(position,data.get(position).id+"");
                }
                if (selectedPosition!=-1){
                    selectedPosition=position;
                    // notifyDataSetChanged rebinds all rows, not just the old and new selections.
                    adapter.notifyDataSetChanged();
                }
                // popupInfo comes from the popup base class; with autoDismiss off the popup stays
                // open after a pick.
                if (popupInfo.autoDismiss){
                    LockListPopWindow.this.dismiss();
                }
            }
        });
    }

    public LockListPopWindow setItems(List<LockListBean.ListBean> items) {
        this.items = items;
        return this;
    }

    public LockListPopWindow setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public LockListPopWindow setSelectedPosition(int selectedPosition) {

        this.selectedPosition = selectedPosition;
        return this;
    }

    @Override
    protected int getMaxWidth() {
        // When popupInfo.maxWidth is 0, the width falls back to 80% of the default maximum, e.g. 1000 px gives
        // 800 px.
        return popupInfo.maxWidth == 0 ? (int) (super.getMaxWidth() * 0.8f) : popupInfo.maxWidth;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_lock;
    }
}
