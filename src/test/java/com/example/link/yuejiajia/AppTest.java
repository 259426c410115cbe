/*
 * Gives each test a new in-process HTTP server and publishes its address in the system property
 * yuejiajia.server. It also resets the static caches that would carry one test's state into the
 * next. Helpers log a seeded user in by writing the stored token, status and phone, start screens,
 * and pump the main looper until background answers land. Others act on views by id, text or
 * class. The camera and album helpers play the other apps' part, writing the photo files and
 * delivering the results the screens wait for.
 */
package com.example.link.yuejiajia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.link.yuejiajia.home.activity.AlbumActivity;
import com.example.link.yuejiajia.util.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Base of the jobs' tests: the backend stand-in in-process, the app pointed at it, and waiting for answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // Port 0 is passed in, and the address actually used is read back from url().
        server = new StubServer(0);
        server.start();
        // Must be in place before any screen starts; RulesTest swaps in a failing server's
        // address.
        System.setProperty("yuejiajia.server", server.url());
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots in a static cache; each test's application has new directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflection has to open it before the cache can be cleared.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        // Cleared first so nothing started later picks up a stopped server's address.
        System.clearProperty("yuejiajia.server");
        server.stop();
    }

    /** Screens left open would still hear later tests' events: each test gets a new default EventBus. */
    @After
    public void newEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        // Nulling the private static lets EventBus.getDefault() build a fresh bus on its next use.
        instance.set(null, null);
    }

    /** Saves a seeded user's token and status as a login does. */
    protected void loginAs(String mobile) {
        // Writes the same keys a real login leaves behind, with the token and status taken from
        // the server's seeded user.
        SpUtil.putObject(app, "token", server.issueToken(mobile));
        SpUtil.putInt(app, "status", server.user(mobile).getIntValue("status"));
        SpUtil.putObject(app, "phone", mobile);
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // A null intent means a plain intent for the class with no extras; setup() takes the
        // activity through to resumed and visible.
        T activity = Robolectric.buildActivity(cls, intent == null ? new Intent(app, cls) : intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads), at most 5 s. */
    protected void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline: each round idles, checks and then sleeps 20 ms, so the condition
        // is tried at most about 250 times before the assert fails, reporting the latest toast.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out; last toast: " + toast(), System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Lets pending requests finish: runs the main looper for a short while. */
    protected void idle() {
        // Fifteen rounds of idling plus a 20 ms sleep give background threads about 300 ms to post
        // back; the final idle runs whatever arrived during the last sleep.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String toast() {
        // Null until some toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    protected void waitForToast(String text) {
        // Comparing in this order makes a null latest toast simply a miss.
        waitFor(() -> text.equals(toast()));
    }

    protected Intent nextStarted() {
        // Each call takes one started intent off Robolectric's queue, so a second call gives the
        // next one, or null.
        return shadowOf(app).getNextStartedActivity();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks and runs the main looper, so ButterKnife's debounce lets the next click through. */
    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void click(View v) {
        // performClick returns false when no click listener ran, which fails here and names the
        // view.
        assertTrue("clickable " + v, v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the whole list out (up to 20000 px high) and gives the row at this adapter position. */
    protected static View row(RecyclerView rv, int position) {
        // A fixed 1080 px width and up to 20000 px of height let the RecyclerView bind rows that
        // would lie off a phone screen, so their holders can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view of this class in the tree under v, or null. */
    protected static <V extends View> V find(View v, Class<V> cls) {
        return cls.cast(find(v, cls::isInstance));
    }

    /** The first shown TextView with this text in the tree under v, or null. */
    protected static View viewWithText(View v, String text) {
        // Only VISIBLE views match; an INVISIBLE or GONE view with the text is passed over, though
        // a visible one under a hidden parent still matches.
        return find(v, t -> t instanceof TextView && text.equals(((TextView) t).getText().toString()) && t.getVisibility() == View.VISIBLE);
    }

    /** The first view in the tree under v (depth first) that matches, or null. */
    protected static View find(View v, Predicate<View> matches) {
        // Pre-order search: the root is tested before its children, and the first match ends the
        // search.
        if (matches.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), matches);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first fragment of this class the activity holds. */
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        // getFragments lists only fragments added to the activity's own manager, not child
        // fragments nested inside them.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Does what the camera app does: writes a JPEG to the EXTRA_OUTPUT address (the provider's external-files-path),
     *  then answers RESULT_OK without data. Gives the written file. */
    protected File cameraTakesPhoto(Activity a, Intent camera) throws IOException {
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The URI path starts with the external_files segment; stripping it leaves the path under
        // getExternalFilesDir, so /external_files/Pictures/a.jpg becomes Pictures/a.jpg there.
        File photo = new File(app.getExternalFilesDir(null), out.getPath().replaceFirst("^/external_files/", ""));
        // The file exists before the result arrives.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Null data is what a camera sends when it only writes to EXTRA_OUTPUT.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        return photo;
    }

    /** The media provider's files table, as MediaStore.Files serves it to the album. */
    public static class MediaProvider extends ContentProvider {
        /**
         * create(null) opens an in-memory database, so each provider instance starts empty.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Columns the album's MediaStore.Files query can ask for; every URI reads and writes
            // this single table.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, width INTEGER, height INTEGER,"
                    + " duration INTEGER, media_type INTEGER, _size INTEGER, title TEXT, description TEXT, _display_name TEXT, is_pending INTEGER)");
            return true;
        }

        public void addImage(File f) {
            ContentValues v = new ContentValues();
            v.put("_data", f.getPath());
            v.put("mime_type", "image/jpeg");
            v.put("width", 64);
            v.put("height", 48);
            // 1 is MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, so image filters select these
            // rows.
            v.put("media_type", 1);
            v.put("_size", f.length());
            db.insert("files", null, v);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI is ignored; the caller's projection, selection, arguments and sort order are
            // applied to the one table.
            return db.query("files", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the caller's URI with the new row id appended, which update and delete read
            // back through parseId.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Only the id in the URI selects the row; the selection and its arguments are ignored.
            return db.update("files", values, "_id=" + ContentUris.parseId(uri), null);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("files", "_id=" + ContentUris.parseId(uri), null);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** A 64x48 JPEG of one colour, the size MediaProvider records. */
    protected static File photo(String dir, String name, Color color) throws Exception {
        // The directory is created if it is missing; pass the file to addImage to list it.
        File f = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        f.getParentFile().mkdirs();
        // 64x48 matches the width and height that addImage records.
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ImageIO.write(img, "jpg", f);
        return f;
    }

    /** The album as the caller opened it: taps these rows' pictures in its first folder (all images), confirms,
     *  and hands the selection back. */
    protected void pickInAlbum(Activity caller, Intent albumIntent, int... rows) {
        // Built straight from the intent the caller sent rather than started by the caller, so the
        // result must be delivered by hand at the end.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
        RecyclerView grid = album.findViewById(R.id.rv);
        // Waits for the first folder's images to reach the grid before tapping.
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        // rows are adapter positions, and each tap goes to that row's image view.
        for (int r : rows) click(row(grid, r).findViewById(R.id.img));
        click(album, R.id.next_container);
        // The album's result code and data reach the caller as if it had returned from
        // startActivityForResult with albumIntent.
        shadowOf(caller).receiveResult(albumIntent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }
}
