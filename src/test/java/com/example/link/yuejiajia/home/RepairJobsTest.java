/*
 * Robolectric tests of the repair flow: filling HomeRepairActivity, choosing type, time and
 * photos, submitting, editing the contact, and revoking a pending repair. Sub-screens such as
 * SelectTypeActivity and AlbumActivity are built from the intent the form started and then driven.
 * Their result is passed back with receiveResult, just as a returning activity would deliver it.
 * Photo tests register a MediaProvider with three images and need native graphics. Submissions are
 * checked against the server's repairs table and the stored file bytes, and the validation tests
 * check one toast per missing field with no repair written.
 */
package com.example.link.yuejiajia.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.AppTest;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.activity.AlbumActivity;
import com.example.link.yuejiajia.home.activity.EditInfoActivity;
import com.example.link.yuejiajia.home.activity.HomeRepairActivity;
import com.example.link.yuejiajia.home.activity.RepairDetailsActivity;
import com.example.link.yuejiajia.home.activity.RepairHistoryActivity;
import com.example.link.yuejiajia.home.activity.SelectTypeActivity;
import com.example.link.yuejiajia.home.fragment.RepairHistoryListFragment;
import com.lxj.xpopup.core.ImageViewerPopupView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class RepairJobsTest extends AppTest {

    /**
     * Item count of the RecyclerView with this id; used for the form's image cells, the album grid
     * and the type list.
     */
    private static int rows(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * The type extra picks the form: 1 for the home form, 2 for the public one. The wait on the
     * contact line marks the form's data as loaded.
     */
    private HomeRepairActivity openRepair(int type) {
        Intent i = new Intent(app, HomeRepairActivity.class).putExtra("type", type);
        HomeRepairActivity a = start(HomeRepairActivity.class, i);
        waitFor(() -> !text(a, R.id.name_phone).isEmpty());
        return a;
    }

    /** repair_type → SelectTypeActivity lists Maintain/index, a tap hands the type back. */
    private void chooseType(HomeRepairActivity a, String name) {
        click(a, R.id.repair_type);
        Intent opened = nextStarted();
        assertEquals(SelectTypeActivity.class.getName(), opened.getComponent().getClassName());
        SelectTypeActivity s = Robolectric.buildActivity(SelectTypeActivity.class, opened).setup().get();
        waitFor(() -> rows(s, R.id.select_type_rv) > 0);
        RecyclerView rv = s.findViewById(R.id.select_type_rv);
        // The name must be one of the listed types, because the scan stops only on a row whose t1
        // text matches.
        int at = 0;
        while (!name.equals(text(row(rv, at), R.id.t1))) at++;
        click(row(rv, at));
        assertTrue(s.isFinishing());
        // Hands the chooser's result code and intent back to the form, as the platform would on
        // return.
        shadowOf(a).receiveResult(opened, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals(name, text(a, R.id.select_type));
    }

    private void pickTime(HomeRepairActivity a) {
        click(a, R.id.repair_time);
        // Accepts the picker dialog's default time by pressing its 确定 button.
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** The source dialog closes on an outside touch, also after other screens' loading dialogs (which don't). */
    private void clickAddCell(HomeRepairActivity a, int cell, int sourceId) {
        click(row(a.findViewById(R.id.image_rv), cell));
        // Checked on every visit to the source dialog, whether it was opened first or after other
        // screens' loading dialogs.
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelableOnTouchOutside());
        click(ShadowDialog.getLatestDialog().findViewById(sourceId));
        // The idle runs any posted work from the tap before the caller reads the started intent.
        idle();
    }

    /** Logs the resident in, grants storage and camera, and gives the album's media provider, holding
     *  tap and sink (DCIM/Camera) and wall (Pictures/Screenshots). */
    private MediaProvider residentWithMedia() throws Exception {
        loginAs("13800000000");
        // Granted up front so that the album and camera paths run without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Registered under the media authority so the album's MediaStore queries reach this
        // provider.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        media.addImage(photo("DCIM/Camera", "tap.jpg", Color.BLUE));
        media.addImage(photo("DCIM/Camera", "sink.jpg", Color.RED));
        media.addImage(photo("Pictures/Screenshots", "wall.jpg", Color.GREEN));
        return media;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void submitHomeRepairWithAlbumAndCameraPhotos() throws Exception {
        residentWithMedia();

        HomeRepairActivity a = openRepair(1);
        assertEquals("张三  13800000000", text(a, R.id.name_phone));
        chooseType(a, "门窗维修");
        pickTime(a);
        assertTrue(text(a, R.id.time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        type(a, R.id.remake, "卧室窗户关不严");

        // Album: the grid of MediaStore images, the folder list, two numbered picks.
        clickAddCell(a, 0, R.id.xiangce);
        Intent albumIntent = nextStarted();
        assertEquals(AlbumActivity.class.getName(), albumIntent.getComponent().getClassName());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
        // All three images show before any folder is chosen.
        waitFor(() -> rows(album, R.id.rv) == 3);
        click(album, R.id.tv_title);
        RecyclerView folders = (RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(3, folders.getAdapter().getItemCount());
        // Folder row 1 is Camera, which holds two of the three images.
        click(row(folders, 1));
        assertEquals("Camera", text(album, R.id.tv_title));
        assertEquals(2, rows(album, R.id.rv));
        RecyclerView grid = album.findViewById(R.id.rv);
        // Tick order sets the numbers: row 1 (sink) is ticked first and gets 1, row 0 (tap) is
        // ticked second and gets 2.
        click(row(grid, 1).findViewById(R.id.img));
        click(row(grid, 0).findViewById(R.id.img));
        assertEquals("1", text(row(grid, 1), R.id.tv_num));
        assertEquals("2", text(row(grid, 0), R.id.tv_num));
        click(album, R.id.next_container);
        assertTrue(album.isFinishing());
        shadowOf(a).receiveResult(albumIntent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        // Two photos plus the extra cell that is tapped to add more make 3 rows.
        assertEquals(3, rows(a, R.id.image_rv));

        // A second trip: the album gets [sink, tap] as chosen; untick sink, tick wall.
        clickAddCell(a, 2, R.id.xiangce);
        // Rows 1 and 2 of the all-images grid are toggled, leaving tap and wall, so the count
        // stays 3.
        pickInAlbum(a, nextStarted(), 1, 2);
        assertEquals(3, rows(a, R.id.image_rv));

        // A photo opens the viewer; × removes the first one (tap).
        RecyclerView images = a.findViewById(R.id.image_rv);
        click(row(images, 0));
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // The image viewer is added as the last child of the activity's decor view.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof ImageViewerPopupView);
        click(row(images, 0).findViewById(R.id.iv_del));
        assertEquals(2, rows(a, R.id.image_rv));

        // Camera: it writes the shot to the path it was given and answers with no data.
        clickAddCell(a, 1, R.id.paizhao);
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.example.link.yuejiajia.provider", out.getAuthority());
        // The form then holds wall and the shot, back to 3 rows.
        File shot = cameraTakesPhoto(a, camera);
        assertEquals(3, rows(a, R.id.image_rv));

        int before = server.table("repairs").size();
        click(a, R.id.confir);
        waitForToast("报修已提交");
        // On success the form starts the history list for the same type and finishes itself.
        Intent history = nextStarted();
        assertEquals(RepairHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(1, history.getIntExtra("type", 0));
        assertTrue(a.isFinishing());
        List<JSONObject> repairs = server.table("repairs");
        assertEquals(before + 1, repairs.size());
        JSONObject r = repairs.get(repairs.size() - 1);
        assertEquals("卧室窗户关不严", r.getString("remark"));
        assertEquals(2, r.getIntValue("main_id"));
        assertEquals(text(a, R.id.time), r.getString("repair_time_text"));
        // repair_images is a comma-joined list of stored paths, in the form's photo order.
        String[] paths = r.getString("repair_images").split(",");
        assertEquals(2, paths.length);
        // The compressed files (Compressor writes them under cache/images) are what the server stored.
        assertArrayEquals(Files.readAllBytes(new File(app.getCacheDir(), "images/wall.jpg").toPath()), server.file(paths[0]));
        assertArrayEquals(Files.readAllBytes(new File(app.getCacheDir(), "images/" + shot.getName()).toPath()), server.file(paths[1]));
    }

    /** Opens the album's folder list and shows the folder at this row. */
    private void showFolder(AlbumActivity album, int folder) {
        click(album, R.id.tv_title);
        click(row((RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView(), folder));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumUntickAcrossFolders() throws Exception {
        MediaProvider media = residentWithMedia();
        media.addImage(photo("Pictures/Screenshots", "door.jpg", Color.GRAY));
        HomeRepairActivity a = openRepair(1);
        clickAddCell(a, 0, R.id.xiangce);
        pickInAlbum(a, nextStarted(), 1, 2, 3);

        // Back in the album with [sink, wall, door]: untick sink in Camera, then door in Screenshots.
        clickAddCell(a, 3, R.id.xiangce);
        Intent albumIntent = nextStarted();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
        RecyclerView grid = album.findViewById(R.id.rv);
        // Waits for all four images before switching folders.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        showFolder(album, 1);
        click(row(grid, 1).findViewById(R.id.img));
        showFolder(album, 2);
        assertEquals("1", text(row(grid, 0), R.id.tv_num));
        click(row(grid, 1).findViewById(R.id.img));
        click(album, R.id.next_container);
        shadowOf(a).receiveResult(albumIntent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        assertEquals(2, rows(a, R.id.image_rv));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withoutCompressedCopiesTheAlbumSendsOriginalsAndTheCameraAddsNothing() throws Exception {
        residentWithMedia();
        File tap = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/tap.jpg");
        // Compressor writes under cache/images; a plain file there makes every compression fail.
        Files.write(new File(app.getCacheDir(), "images").toPath(), new byte[0]);
        HomeRepairActivity a = openRepair(1);
        chooseType(a, "门窗维修");
        pickTime(a);
        clickAddCell(a, 0, R.id.xiangce);
        // One pick (tap) gives one photo plus the extra cell.
        pickInAlbum(a, nextStarted(), 0);
        assertEquals(2, rows(a, R.id.image_rv));
        clickAddCell(a, 1, R.id.paizhao);
        cameraTakesPhoto(a, nextStarted());
        assertEquals(2, rows(a, R.id.image_rv));
        type(a, R.id.remake, "水龙头漏水");
        click(a, R.id.confir);
        waitForToast("报修已提交");
        List<JSONObject> repairs = server.table("repairs");
        // With one photo, repair_images holds a single path with no comma, and its bytes equal the
        // original tap.jpg.
        assertArrayEquals(Files.readAllBytes(tap.toPath()), server.file(repairs.get(repairs.size() - 1).getString("repair_images")));
    }

    @Test
    public void repairFormChecksEachToastAndSendNothing() {
        loginAs("13800000000");
        int before = server.table("repairs").size();
        HomeRepairActivity a = openRepair(1);
        click(a, R.id.confir);
        assertEquals("请选择维修类型", toast());
        chooseType(a, "水电维修");
        click(a, R.id.confir);
        assertEquals("请选择维修时间", toast());
        pickTime(a);
        click(a, R.id.confir);
        assertEquals("请填写备注信息", toast());

        HomeRepairActivity b = openRepair(2);
        chooseType(b, "电梯故障");
        type(b, R.id.remake, "电梯异响");
        click(b, R.id.confir);
        assertEquals("请填写维修地址", toast());
        // The idle lets any pending request finish before the table size is compared.
        idle();
        assertEquals(before, server.table("repairs").size());
    }

    @Test
    public void submitPublicRepairWithoutPhotos() {
        loginAs("13800000000");
        HomeRepairActivity a = openRepair(2);
        assertEquals("公共维修", text(a, R.id.title));
        chooseType(a, "公共照明");
        type(a, R.id.address, "3幢楼道");
        type(a, R.id.remake, "楼道灯不亮");
        click(a, R.id.confir);
        waitForToast("报修已提交");
        // The history list started after submit is for type 2.
        assertEquals(2, nextStarted().getIntExtra("type", 0));
        List<JSONObject> repairs = server.table("repairs");
        JSONObject r = repairs.get(repairs.size() - 1);
        assertEquals("3幢楼道", r.getString("repair_address"));
        assertEquals(4, r.getIntValue("main_id"));
        assertEquals("", r.getString("repair_images"));
    }

    @Test
    public void editRepairContactShowsOnTheRepairForm() {
        loginAs("13800000000");
        synchronized (server) {
            server.table("contacts").get(0).put("contact_sex", 0);  // unset: the form shows madam
        }
        HomeRepairActivity a = openRepair(1);
        click(a, R.id.edit);
        Intent opened = nextStarted();
        assertEquals(EditInfoActivity.class.getName(), opened.getComponent().getClassName());
        EditInfoActivity e = start(EditInfoActivity.class, opened);
        waitFor(() -> !text(e, R.id.name).isEmpty());
        assertEquals("张三", text(e, R.id.name));
        assertEquals("13800000000", text(e, R.id.phone));
        assertEquals("阳光花园1幢2单元301室", text(e, R.id.address));
        type(e, R.id.name, "李梅");
        type(e, R.id.phone, " 13911112222 ");
        type(e, R.id.address, "阳光花园1幢2单元302室");
        click(e, R.id.complete);
        waitForToast("保存成功");
        assertTrue(e.isFinishing());
        waitFor(() -> text(a, R.id.name_phone).equals("李梅  13911112222"));
        assertEquals("阳光花园1幢2单元302室", text(a, R.id.room));
        JSONObject c = server.table("contacts").get(0);
        assertEquals("李梅", c.getString("contact_name"));
        assertEquals("13911112222", c.getString("contact_phone"));
        assertEquals(2, c.getIntValue("contact_sex"));
    }

    @Test
    public void editContactChecksEachToastAndSendNothing() {
        loginAs("13800000000");
        EditInfoActivity e = start(EditInfoActivity.class, new Intent(app, EditInfoActivity.class).putExtra("type", 1));
        waitFor(() -> !text(e, R.id.name).isEmpty());
        type(e, R.id.address, "");
        click(e, R.id.complete);
        assertEquals("地址不能为空", toast());
        type(e, R.id.address, "阳光花园1幢");
        type(e, R.id.phone, "");
        click(e, R.id.complete);
        assertEquals("请输入手机号", toast());
        type(e, R.id.phone, "12345");
        click(e, R.id.complete);
        assertEquals("手机号码有误", toast());
        type(e, R.id.phone, "13911112222");
        type(e, R.id.name, "");
        click(e, R.id.complete);
        assertEquals("姓名不能为空", toast());
        idle();
        assertEquals("张三", server.table("contacts").get(0).getString("contact_name"));
    }

    @Test
    public void revokePendingRepairFromDetails() {
        loginAs("13800000000");
        synchronized (server) {
            // The copy is made through JSON text so the new row is a separate object from the
            // first row.
            JSONObject r = JSONObject.parseObject(server.table("repairs").get(0).toJSONString());
            r.put("id", 2);
            r.put("is_examine", 0);
            r.put("remark", "卫生间地漏堵塞");
            r.put("create_time", r.getIntValue("create_time") + 1000);
            server.table("repairs").add(r);
        }
        RepairHistoryActivity h = start(RepairHistoryActivity.class, new Intent(app, RepairHistoryActivity.class).putExtra("type", 1));
        RepairHistoryListFragment list = fragment(h, RepairHistoryListFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.notice_list);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals("服务进度：待响应", text(row(rv, 0), R.id.state));
        assertEquals("服务进度：已完成", text(row(rv, 1), R.id.state));
        click(row(rv, 1));
        RepairDetailsActivity done = start(RepairDetailsActivity.class, nextStarted());
        assertEquals("服务进度：已完成", text(done, R.id.state));
        assertEquals(View.GONE, done.findViewById(R.id.cancel).getVisibility());

        click(row(rv, 0));
        Intent opened = nextStarted();
        assertEquals(RepairDetailsActivity.class.getName(), opened.getComponent().getClassName());
        RepairDetailsActivity d = start(RepairDetailsActivity.class, opened);
        assertEquals("卫生间地漏堵塞", text(d, R.id.details));
        assertEquals("服务进度：待响应", text(d, R.id.state));
        assertEquals(View.VISIBLE, d.findViewById(R.id.cancel).getVisibility());
        click(d, R.id.cancel);
        waitFor(d::isFinishing);
        // Index 1 of the repairs table is the row added above.
        assertEquals(3, server.table("repairs").get(1).getIntValue("is_examine"));

        list.onRefresh();
        waitFor(() -> text(row(rv, 0), R.id.state).equals("服务进度：已撤销"));
    }
}
