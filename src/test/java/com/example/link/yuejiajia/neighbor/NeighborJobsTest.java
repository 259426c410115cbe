/*
 * Exercises the neighbour board: browsing the share and second-hand lists on the home page, paging
 * and refresh, post details with likers and comments, liking, commenting, replying, and publishing
 * a second-hand item with photos. Tests add rows straight into the server's tables while holding
 * the server's lock, drive the screens, and check both the UI and the tables. Lists are found
 * through NeighborFragment's child fragments by their type argument. Rows are read with shownRow
 * and rowText, which return null rather than fail while a row is not laid out, so they can sit
 * inside waitFor conditions.
 */
package com.example.link.yuejiajia.neighbor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.AppTest;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.activity.MainActivity;
import com.example.link.yuejiajia.neighbor.activity.NeighborDetailsActivity;
import com.example.link.yuejiajia.neighbor.activity.NeighborShareActivity;
import com.example.link.yuejiajia.neighbor.fragment.NeighborCommentFragment;
import com.example.link.yuejiajia.neighbor.fragment.NeighborFragment;
import com.example.link.yuejiajia.neighbor.fragment.NeighborListFragment;
import com.example.link.yuejiajia.neighbor.fragment.NeighborStarFragment;
import com.lxj.xpopup.core.ImageViewerPopupView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class NeighborJobsTest extends AppTest {
    private static final String ME = "13800000000";  // 张先生, user 1

    @Test
    public void browseBothTabsRefreshLoadMoreAndViewAPost() {
        loginAs(ME);
        for (int i = 0; i < 11; i++) {  // older share posts, so the list has a second page
            // Rows are added under the server's monitor, the same lock liked() takes when it reads
            // tables.
            synchronized (server) {
                // Each old post belongs to user 3 in estate 1 with type 0 (share) and an
                // increasing create_time, under ids 100 to 110.
                server.table("posts").add(JSONObject.parseObject("{\"id\":" + (100 + i) + ",\"user_id\":3,\"flats_id\":1,\"type\":0,"
                        + "\"neighbor_content\":\"旧帖" + i + "\",\"neighbor_images\":\"\",\"create_time\":" + (1700000000 + i) + ",\"is_del\":0}"));
            }
        }
        MainActivity main = start(MainActivity.class, null);
        ViewGroup tabs = main.findViewById(R.id.main_tab_layout);
        // The third child of the tab bar switches the pager to item 2.
        click(tabs.getChildAt(2));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_tab_container)).getCurrentItem());

        RecyclerView shares = list(main, 0);
        // The first page holds more than ten items once loaded; the null check covers the time
        // before the adapter is set.
        waitFor(() -> shares.getAdapter() != null && shares.getAdapter().getItemCount() > 10);
        assertEquals("李女士", rowText(shares, 0, R.id.name));
        assertEquals("表扬3幢的保安师傅，帮我把快递搬上了楼。", rowText(shares, 0, R.id.details));
        assertEquals("张先生", rowText(shares, 1, R.id.name));
        assertEquals("1", rowText(shares, 1, R.id.praise_num));
        assertEquals("2", rowText(shares, 1, R.id.comment_num));
        // A share post shows no price, unlike the second-hand rows below.
        assertEquals(View.GONE, shownRow(shares, 1).findViewById(R.id.price).getVisibility());
        // the picture opens the image viewer
        click(((ViewGroup) shownRow(shares, 1).findViewById(R.id.nine_grid)).getChildAt(0));
        assertNotNull(find(main.getWindow().getDecorView(), ImageViewerPopupView.class));
        click(shownRow(shares, 1));  // the row opens the post
        Intent open = nextStarted();
        assertEquals(NeighborDetailsActivity.class.getName(), open.getComponent().getClassName());

        // scrolling to the end loads page 2 (13 posts in all)
        shares.scrollToPosition(shares.getAdapter().getItemCount() - 1);
        // The 11 added posts plus the two share posts already shown in rows 0 and 1 make 13 once
        // page 2 arrives.
        waitFor(() -> ((BaseQuickAdapter) shares.getAdapter()).getData().size() == 13);
        // a pull to refresh shows a post written meanwhile
        synchronized (server) {
            // Stamped with the current time in seconds, this post is newer than every other, so
            // after the refresh it heads the list.
            server.table("posts").add(JSONObject.parseObject("{\"id\":200,\"user_id\":3,\"flats_id\":1,\"type\":0,\"neighbor_content\":\"新帖\","
                    + "\"neighbor_images\":\"\",\"create_time\":" + (System.currentTimeMillis() / 1000) + ",\"is_del\":0}"));
        }
        ((NeighborListFragment) fragment(main, 0)).onRefresh();  // what the pull gesture calls
        // The list is looked up again on each poll. A row that is not laid out yet gives null,
        // which just keeps the wait going.
        waitFor(() -> "新帖".equals(rowText(list(main, 0), 0, R.id.details)));

        // second-hand tab: rows with prices
        click(((RecyclerView) main.findViewById(R.id.neighbor_title_rv)).getChildAt(1));
        RecyclerView goods = list(main, 1);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() >= 2);
        // Second-hand rows show their price with a ¥ prefix.
        assertEquals("¥80", rowText(goods, 0, R.id.price));
        assertEquals("¥150", rowText(goods, 1, R.id.price));

        // the post with its likers and comments
        NeighborDetailsActivity d = start(NeighborDetailsActivity.class, open);
        waitFor(() -> "张先生".equals(text(d, R.id.name)));
        assertEquals("今天小区的月季开得真好！", text(d, R.id.content));
        RecyclerView titles = d.findViewById(R.id.title_rv);
        // The page titles carry the counts after two spaces: 1 liker and 2 comments.
        assertEquals("赞  1", text(titles.getChildAt(0), R.id.title));
        assertEquals("评论  2", text(titles.getChildAt(1), R.id.title));
        RecyclerView likers = page(d, NeighborStarFragment.class);
        // Each detail page loads separately, so its rows are awaited before they are read.
        waitFor(() -> likers.getChildCount() == 1);
        assertEquals("李女士", rowText(likers, 0, R.id.tv));
        RecyclerView comments = page(d, NeighborCommentFragment.class);
        waitFor(() -> comments.getChildCount() == 1);
        assertEquals("真漂亮，在哪栋楼下？", rowText(comments, 0, R.id.content));
    }

    @Test
    public void likeFromTheListAndUnlikeFromTheDetails() {
        loginAs(ME);
        MainActivity main = start(MainActivity.class, null);
        RecyclerView shares = list(main, 0);
        waitFor(() -> shares.getChildCount() >= 2);
        click(shownRow(shares, 1).findViewById(R.id.praise));  // post 1, not liked by me yet
        waitFor(() -> liked(1));
        // Liking post 1 raises its count in the list from 1 to 2.
        assertEquals("2", rowText(list(main, 0), 1, R.id.praise_num));

        // Post 1 is opened directly by neighbor_id, without going through the list.
        Intent open = new Intent(app, NeighborDetailsActivity.class).putExtra("neighbor_id", 1);
        NeighborDetailsActivity d = start(NeighborDetailsActivity.class, open);
        waitFor(() -> "张先生".equals(text(d, R.id.name)));
        RecyclerView likers = page(d, NeighborStarFragment.class);
        // The new like makes two likers. Unliking from the details brings the title count and the
        // likers list back to 1.
        waitFor(() -> likers.getChildCount() == 2);
        click(d, R.id.is_parise);
        waitFor(() -> !liked(1));
        RecyclerView titles = d.findViewById(R.id.title_rv);
        waitFor(() -> "赞  1".equals(text(titles.getChildAt(0), R.id.title)));
        waitFor(() -> likers.getChildCount() == 1);
        assertEquals("李女士", rowText(likers, 0, R.id.tv));

        // Without the details (no server), a tap on the like icon does nothing.
        server.stop();
        NeighborDetailsActivity offline = start(NeighborDetailsActivity.class, open);
        click(offline, R.id.is_parise);
        // No details ever load, so the name stays empty and the tap changes nothing.
        assertTrue(text(offline, R.id.name).isEmpty());
    }

    @Test
    public void commentThenReplyToAComment() {
        loginAs(ME);
        NeighborDetailsActivity d = start(NeighborDetailsActivity.class,
                new Intent(app, NeighborDetailsActivity.class).putExtra("neighbor_id", 1));
        waitFor(() -> "张先生".equals(text(d, R.id.name)));
        EditText input = d.findViewById(R.id.comment);
        shadowOf(d).setCurrentFocus(input);  // the user is typing in it
        enter(input);
        // Enter on an empty field is refused on the device with a toast.
        assertEquals("内容不能为空", toast());

        input.setText("花是我种的");
        enter(input);
        waitForToast("评论成功");
        // A successful comment clears the input.
        assertEquals("", input.getText().toString());
        // Exactly one stored row matches this text, user 1 and post 1, so the comment was saved
        // once.
        assertEquals(1, server.table("comments").stream().filter(c -> "花是我种的".equals(c.getString("content"))
                && c.getIntValue("user_id") == 1 && c.getIntValue("neighbor_id") == 1).count());
        RecyclerView comments = page(d, NeighborCommentFragment.class);
        waitFor(() -> comments.getChildCount() == 2);
        assertEquals("花是我种的", rowText(comments, 1, R.id.content));
        // The comment count in the page title goes from 2 to 3.
        assertEquals("评论  3", text(((RecyclerView) d.findViewById(R.id.title_rv)).getChildAt(1), R.id.title));

        click(comments.getChildAt(0));  // 李女士's comment
        // Tapping a comment prefills the reply prefix; only the text typed after it is stored as
        // the reply's content.
        assertEquals("回复 李女士:", input.getText().toString());
        input.append("谢谢夸奖");
        enter(input);
        waitForToast("回复成功");
        List<JSONObject> replies = server.table("replies");
        JSONObject reply = replies.get(replies.size() - 1);
        assertEquals("谢谢夸奖", reply.getString("content"));
        assertEquals(1, reply.getIntValue("comment_id"));
        assertEquals(1, reply.getIntValue("reply_id"));
        assertEquals(3, reply.getIntValue("from_id"));
        // The replied comment's nested list then holds two replies.
        waitFor(() -> ((RecyclerView) page(d, NeighborCommentFragment.class).getChildAt(0).findViewById(R.id.rv)).getChildCount() == 2);
    }

    @Test
    public void publishChecks() {
        loginAs(ME);
        // type 1 opens the form in its second-hand mode.
        NeighborShareActivity a = start(NeighborShareActivity.class, new Intent(app, NeighborShareActivity.class).putExtra("type", 1));
        // Each tap on publish stops at the first missing or bad field: title, price, phone, phone
        // format, then description.
        click(a, R.id.record);
        assertEquals("请填写物品标题", toast());
        type(a, R.id.xianzhi_title, "旧台灯");
        click(a, R.id.record);
        assertEquals("请填写意向金额", toast());
        type(a, R.id.price, "20");
        click(a, R.id.record);
        assertEquals("请输入手机号", toast());
        type(a, R.id.phone, "12345");
        click(a, R.id.record);
        assertEquals("手机号码有误", toast());
        type(a, R.id.phone, "13800000000");
        click(a, R.id.record);
        assertEquals("请填写描述信息", toast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the app decodes and compresses the camera's picture
    public void publishASecondHandItemWithACameraPhoto() throws Exception {
        loginAs(ME);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class, null);
        // The release button opens a chooser in the activity window; xianzhi starts the form with
        // type 1.
        click(main.findViewById(R.id.release));
        click(main.getWindow().getDecorView().findViewById(R.id.xianzhi));
        Intent open = nextStarted();
        assertEquals(1, open.getIntExtra("type", -1));
        NeighborShareActivity a = start(NeighborShareActivity.class, open);

        RecyclerView photos = a.findViewById(R.id.image_rv);
        // At first the only tile is the add tile, and tapping it opens the photo source dialog.
        click(photos.getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.paizhao));
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The returned file is kept to find its compressed copy in the cache later.
        File shot = cameraTakesPhoto(a, camera.intent);
        // idle lets the picture be decoded and compressed before the tile count is read.
        idle();
        assertEquals(2, photos.getAdapter().getItemCount());  // the photo and the add tile

        // Then two album photos (the shot is handed to the album as chosen), and × on the first of them.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Two images are registered with the media provider for the album to list.
        media.addImage(photo("DCIM/Camera", "lamp.jpg", Color.BLUE));
        media.addImage(photo("DCIM/Camera", "box.jpg", Color.RED));
        click(row(photos, 1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.xiangce));
        pickInAlbum(a, nextStarted(), 0, 1);
        // Four tiles now: three photos and the add tile.
        assertEquals(4, photos.getAdapter().getItemCount());
        click(row(photos, 1).findViewById(R.id.iv_del));
        // The × on tile 1 removes lamp.jpg, leaving the shot, box.jpg and the add tile.
        assertEquals(3, photos.getAdapter().getItemCount());

        type(a, R.id.xianzhi_title, "旧台灯");
        type(a, R.id.price, "20");
        type(a, R.id.phone, "13800000000");
        type(a, R.id.remake, "能用，自提");
        click(a, R.id.record);
        waitForToast("发布成功");
        assertTrue(a.isFinishing());
        JSONObject post = server.table("posts").get(server.table("posts").size() - 1);
        assertEquals("旧台灯", post.getString("neighbor_title"));
        assertEquals("13800000000", post.getString("contact_number"));
        // The post keeps its images as one comma-separated string, in tile order.
        String[] images = post.getString("neighbor_images").split(",");
        assertEquals(2, images.length);
        // The uploaded bytes must equal the compressed copies in the cache's images folder.
        assertArrayEquals(Files.readAllBytes(new File(app.getCacheDir(), "images/" + shot.getName()).toPath()), server.file(images[0]));
        assertArrayEquals(Files.readAllBytes(new File(app.getCacheDir(), "images/box.jpg").toPath()), server.file(images[1]));
        // The home page's second-hand list, still alive behind the form, shows the new post first.
        RecyclerView goods = list(main, 1);
        waitFor(() -> "能用，自提".equals(rowText(goods, 0, R.id.details)));
    }

    @Test
    public void callTheSellerOfASecondHandItem() {
        loginAs(ME);
        NeighborDetailsActivity d = start(NeighborDetailsActivity.class,
                new Intent(app, NeighborDetailsActivity.class).putExtra("neighbor_id", 3));
        // Post 3 is a second-hand item; its details show the title, the price and a visible call
        // button.
        waitFor(() -> "九成新儿童自行车".equals(text(d, R.id.title)));
        assertEquals("¥150", text(d, R.id.price));
        assertEquals(View.VISIBLE, d.findViewById(R.id.phone).getVisibility());
        click(d, R.id.phone);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000000", dial.getDataString());
    }

    // ---------------------------------------------------------------- helpers

    private boolean liked(int postId) {
        // Tables are read under the same lock the tests take when they add rows.
        synchronized (server) {
            // Only likes by user 1, the signed-in account, count.
            return server.table("likes").stream().anyMatch(l -> l.getIntValue("neighbor_id") == postId && l.getIntValue("user_id") == 1);
        }
    }

    private static void enter(EditText input) {
        // Sends a full Enter press, key-down then key-up, as a keyboard would.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** The neighbour tab's list fragment of this type (0 share, 1 second-hand). */
    private static Fragment fragment(MainActivity main, int type) {
        // The lists sit two levels down: the NeighborFragment in MainActivity holds one child
        // fragment per list type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NeighborFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    // Every child must carry arguments with a type; the first match is returned.
                    if (c.getArguments().getInt("type") == type) return c;
                }
            }
        }
        throw new AssertionError("no list fragment " + type);
    }

    private static RecyclerView list(MainActivity main, int type) {
        // Each list fragment keeps its rows in notice_list.
        return fragment(main, type).getView().findViewById(R.id.notice_list);
    }

    private static RecyclerView page(FragmentActivity a, Class<? extends Fragment> cls) {
        // Detail pages are found by their fragment class, and their rows are in rv.
        return fragment(a, cls).getView().findViewById(R.id.rv);
    }

    /** The row the list shows at this position (no layout of its own), or null. */
    private static View shownRow(RecyclerView rv, int position) {
        // No measure or layout is forced here, so a position the list has not laid out gives null.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        View row = shownRow(rv, position);
        // A null row passes through as null, so an equals check inside waitFor simply stays false.
        return row == null ? null : text(row, id);
    }
}
