/*
 * Tests of the message list, the parcel list and the property fee screens against the StubServer
 * from AppTest. Each test seeds or edits server tables under the server lock, starts the screen
 * and waits for its list to fill. It then checks paging, navigation, read flags or payment
 * records. The fee test keeps an ActivityController so that, after the server settles a bill, a
 * pause and resume brings the new totals onto the same activity. titles() reads the message
 * adapter's data directly, so it also counts items whose rows are not laid out.
 */
package com.example.link.yuejiajia.home;

import static com.example.link.yuejiajia.home.HomeJobsTest.RESIDENT;
import static com.example.link.yuejiajia.home.HomeJobsTest.shownDialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.AppTest;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.activity.ExpressDetailsActivity;
import com.example.link.yuejiajia.home.activity.ExpressListActivity;
import com.example.link.yuejiajia.home.activity.MessageListActivity;
import com.example.link.yuejiajia.home.activity.PropertyListActivity;
import com.example.link.yuejiajia.neighbor.activity.NeighborDetailsActivity;
import com.example.link.yuejiajia.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Jobs 13-15: messages, parcels, property fees. */
public class HomeServicesJobsTest extends AppTest {

    @Test
    public void messagesPageRefreshOpenThePostAndDelete() {
        loginAs(RESIDENT);
        synchronized (server) {
            // Create times count down from the base value, so number 9 is the oldest of these and
            // is expected last, at index 12 of 13.
            for (int i = 0; i < 10; i++) {
                server.table("messages").add(new JSONObject().fluentPut("id", 100 + i).fluentPut("user_id", 1).fluentPut("type", 3)
                        .fluentPut("title", "旧消息" + i).fluentPut("status", 1).fluentPut("create_time", 1700000000 - i).fluentPut("deleted", 0));
            }
        }
        MessageListActivity a = start(MessageListActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.express_rv);
        waitFor(() -> titles(rv).size() == 10);
        // Fetching row 0 lays the list out, which binds the load-more footer and asks for page 2;
        // the count then reaches 13.
        row(rv, 0);
        waitFor(() -> titles(rv).size() == 13);
        assertEquals("旧消息9", titles(rv).get(12));
        // Laying the list out binds the footer, which asks for page 3; its empty answer ends load-more.
        waitFor(() -> "没有更多数据了".equals(((TextView) row(rv, 13)).getText().toString()));

        // Row 0 starts nothing when tapped, while row 1 opens NeighborDetailsActivity with
        // neighbor_id 1.
        click(row(rv, 0));
        assertNull(nextStarted());
        click(row(rv, 1));
        Intent post = nextStarted();
        assertEquals(NeighborDetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(1, post.getIntExtra("neighbor_id", 0));

        // Deleting row 0 sets deleted to 1 on server message 3 instead of removing the row. The
        // list then starts with the next message.
        click(row(rv, 0).findViewById(R.id.delete));
        waitFor(() -> "李女士评论了你的帖子".equals(titles(rv).get(0)));
        assertEquals(1, server.table("messages").stream().filter(m -> m.getIntValue("id") == 3).findFirst().get().getIntValue("deleted"));

        synchronized (server) {
            server.table("messages").add(new JSONObject().fluentPut("id", 200).fluentPut("user_id", 1).fluentPut("type", 3)
                    .fluentPut("title", "新消息").fluentPut("status", 0).fluentPut("create_time", 1800000000).fluentPut("deleted", 0));
        }
        // onRefresh reloads from the first page. The new message, which has the latest time, comes
        // first, and the list is back to one page of 10.
        a.onRefresh();
        waitFor(() -> "新消息".equals(titles(rv).get(0)) && titles(rv).size() == 10);
    }

    @Test
    public void parcelsListOpensOneWhichIsThenShownRead() {
        loginAs(RESIDENT);
        ExpressListActivity a = start(ExpressListActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.express_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("请凭取件码「A1-0832」至物业服务中心", text(row(rv, 0), R.id.code));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.ima).getVisibility());
        click(row(rv, 0));
        Intent opened = nextStarted();
        assertEquals(2, opened.getIntExtra("express_id", 0));

        ExpressDetailsActivity d = start(ExpressDetailsActivity.class, opened);
        waitFor(() -> "A1-0832".equals(text(d, R.id.code)));
        assertEquals("至物业服务中心取中通快递的包裹", text(d, R.id.address));
        assertEquals(1, server.table("express").get(1).getIntValue("is_read"));
        d.finish();
        waitFor(() -> row(rv, 0).findViewById(R.id.ima).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void propertyFeesPayByWechatOrAlipayLeavesTheBillUnpaidUntilTheServerSettlesIt() {
        loginAs(RESIDENT);
        // An ActivityController is kept instead of start() so the same activity can later be
        // paused and resumed.
        ActivityController<PropertyListActivity> c = Robolectric.buildActivity(PropertyListActivity.class).setup();
        PropertyListActivity a = c.get();
        RecyclerView rv = a.findViewById(R.id.property_rv);
        // A total of 300.00 is the sign that the bill list has loaded. Rows 1 and 2 are unpaid and
        // row 3 is paid.
        waitFor(() -> "300.00".equals(total(a)));
        assertEquals("待支付", text(row(rv, 1), R.id.pay_type));
        assertEquals("待支付", text(row(rv, 2), R.id.pay_type));
        assertEquals("已支付", text(row(rv, 3), R.id.pay_type));

        click(a, R.id.pay);
        click(shownDialogWith(R.id.weixin).findViewById(R.id.weixin));
        waitFor(() -> server.table("payments").size() == 1);
        // The pay screen is polled for, since it is started only after the server has recorded the
        // payment request.
        Intent wx = waitForStarted();
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        // The pay entry activity is already finishing once started; the bill stays unpaid.
        assertTrue(start(WXPayEntryActivity.class, wx).isFinishing());
        assertEquals("wechat", server.table("payments").get(0).getString("paytype"));

        click(a, R.id.pay);
        click(shownDialogWith(R.id.zhifubao).findViewById(R.id.zhifubao));
        waitFor(() -> server.table("payments").size() == 2);
        // Two idles let any pending reply and toast post before checking that no success toast
        // appeared.
        idle();
        idle();
        assertNotEquals("支付成功", toast());
        assertEquals("alipay", server.table("payments").get(1).getString("paytype"));
        // The payment request alone leaves the trade at status 0.
        assertEquals(0, server.table("trades").get(1).getIntValue("status"));

        // Only server.markPaid settles the bill. After the pause and resume the total changes from
        // 300.00 to 320.00 and row 2 shows as paid.
        server.markPaid("WY2024040001");
        c.pause().resume();
        waitFor(() -> "320.00".equals(total(a)));
        assertEquals("待支付", text(row(rv, 1), R.id.pay_type));
        assertEquals("已支付", text(row(rv, 2), R.id.pay_type));
    }

    /** The total beside the pay button (rows have their own price views). */
    private static String total(PropertyListActivity a) {
        // The search is limited to the pay button's parent because every row also has a view with
        // the price id.
        return text((View) a.findViewById(R.id.pay).getParent(), R.id.price);
    }

    /**
     * Polls nextStarted() until an intent appears; the array cell carries the intent out of the
     * lambda.
     */
    private Intent waitForStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView rv) {
        // Uses the raw BaseQuickAdapter's data list, hence the unchecked cast. Each item is read
        // as a MessageListBean.ListBean title.
        List<Object> data = ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData();
        java.util.ArrayList<String> out = new java.util.ArrayList<>();
        for (Object o : data) out.add(((com.example.link.yuejiajia.home.bean.MessageListBean.ListBean) o).title);
        return out;
    }
}
