/*
 * Robolectric tests of the action bar layer, driven through the screens info and karte_1. They
 * cover the bar's slide out and back, a mode's title, custom view, overflow, click and finish, a
 * finish that waits for a hidden bar, keys reaching the delegate before karte_1, and the
 * delegate's state across a recreate. Recorder counts the callbacks it receives and inflates
 * menu_design in onCreate, so every mode has items to show.
 */
package de.elraLix.LibraryAllgemein;

import static de.elraLix.LibraryAllgemein.ScreensTest.idle;
import static de.elraLix.LibraryAllgemein.ScreensTest.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import actionbar.CompatActivity;
import actionbar.WindowActionBar;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import menus.MenuModel;

import modes.ModeBase;
import modes.ModeCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Counts onPrepare and onFinished calls and keeps the last clicked item; onCreate returns
     * true, so the mode always starts.
     */
    static final class Recorder implements ModeCallback {
        int prepared;
        int finished;
        MenuItem clicked;

        @Override
        public boolean onCreate(ModeBase mode, MenuModel menu) {
            mode.getMenuInflater().inflate(R.menu.menu_design, menu);
            return true;
        }

        @Override
        public boolean onPrepare(ModeBase mode, MenuModel menu) {
            prepared++;
            return true;
        }

        @Override
        public boolean onItemClicked(ModeBase mode, MenuItem item) {
            clicked = item;
            return true;
        }

        @Override
        public void onFinished(ModeBase mode) {
            finished++;
        }
    }

    /**
     * Sends a full press, down then up, because the delegate acts only on the up.
     */
    static void key(CompatActivity screen, int code) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    @Test
    public void hideAndShowSlideTheBarAway() {
        WindowActionBar bar = start(info.class).getCompatActionBar();
        assertEquals(app.getString(R.string.app_name), bar.decorToolbar.toolbar.getTitle());
        bar.hide();
        // hide marks the container as transitioning at once, before any frame runs.
        assertTrue(bar.container.transitioning);
        idle();
        // Once the hide has run, the bar holds no animation and the container is GONE and no
        // longer transitioning.
        assertNull(bar.showHideAnimation);
        assertEquals(View.GONE, bar.container.getVisibility());
        assertFalse(bar.container.transitioning);
        bar.show();
        idle();
        assertNull(bar.showHideAnimation);
        assertEquals(View.VISIBLE, bar.container.getVisibility());
        // After show the container is visible again and back at translation 0.
        assertEquals(0.0F, bar.container.getTranslationY(), 0.0F);
    }

    @Test
    public void actionModeShowsInTheBarAndReportsToItsCallback() {
        info screen = start(info.class);
        WindowActionBar bar = screen.getCompatActionBar();
        Recorder callback = new Recorder();
        ModeBase mode = screen.startCompatActionMode(callback);
        mode.setTitle("Auswahl");
        mode.setSubtitle(R.string.info);
        View custom = new View(screen);
        mode.setCustomView(custom);
        assertEquals(View.VISIBLE, bar.contextView.getVisibility());
        assertEquals(View.GONE, bar.decorToolbar.toolbar.getVisibility());
        // The mode's title appears on the context view, which has replaced the toolbar.
        assertEquals("Auswahl", bar.contextView.getTitle().toString());
        assertEquals(app.getString(R.string.info), mode.getSubtitle().toString());
        // The custom view is placed inside the context view.
        assertSame(bar.contextView, custom.getParent());
        // menu_design gives seven items.
        assertEquals(7, mode.getMenu().size());
        // Menu with a mode running must lead to exactly one onPrepare and an overflow popup
        // listing all seven items.
        key(screen, KeyEvent.KEYCODE_MENU);
        assertEquals(1, callback.prepared);
        PopupMenu overflow = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(7, overflow.getMenu().size());
        // A tap on share in the popup is mapped back by id to the mode's menu and reaches
        // Recorder.onItemClicked.
        shadowOf(overflow).getOnMenuItemClickListener().onMenuItemClick(overflow.getMenu().findItem(R.id.action_share));
        assertEquals(R.id.action_share, callback.clicked.getItemId());
        // Back ends the mode: onFinished runs once, the activity's field is cleared and the
        // toolbar returns.
        key(screen, KeyEvent.KEYCODE_BACK);
        assertEquals(1, callback.finished);
        assertNull(screen.actionMode);
        assertEquals(View.VISIBLE, bar.decorToolbar.toolbar.getVisibility());
        assertEquals(View.GONE, bar.contextView.getVisibility());
        // A second finish on an ended mode must not call onFinished again.
        mode.finish();
        assertEquals(1, callback.finished);
    }

    @Test
    public void finishWaitsForTheHideOfABarThatTheAppHid() {
        info screen = start(info.class);
        WindowActionBar bar = screen.getCompatActionBar();
        // Hiding the bar first sets deferFinish, so the mode has to bring the bar in itself.
        bar.hide();
        idle();
        Recorder callback = new Recorder();
        ModeBase mode = screen.startCompatActionMode(callback);
        idle();
        assertEquals(View.VISIBLE, bar.container.getVisibility());
        mode.finish();
        // With the bar hidden by the app, finish does not report at once; onFinished arrives only
        // after the hide animation has run.
        assertEquals(0, callback.finished);
        idle();
        assertEquals(1, callback.finished);
        assertEquals(View.GONE, bar.container.getVisibility());
    }

    @Test
    public void keysReachTheDelegateBeforeTheScreen() {
        karte_1 map = start(karte_1.class);
        Recorder callback = new Recorder();
        map.startCompatActionMode(callback);
        // The first Back only ends the mode and shows no toast, because the delegate consumed both
        // events; the second Back reaches karte_1, which shows the exit toast.
        key(map, KeyEvent.KEYCODE_BACK);
        assertEquals(1, callback.finished);
        assertNull(ShadowToast.getLatestToast());
        key(map, KeyEvent.KEYCODE_BACK);
        assertEquals(app.getString(R.string.alert_backExit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recreatedScreenHandsItsSavedStateToTheDelegate() {
        ActivityController<info> controller = Robolectric.buildActivity(info.class).setup();
        // A fresh start gives the delegate no saved state.
        assertNull(controller.get().delegate.restoredState);
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // The delegate's empty bundle is saved under androidx:appcompat, so the recreated screen's
        // delegate receives a non-null bundle.
        assertNotNull(saved.getBundle("androidx:appcompat"));
        controller.recreate();
        assertNotNull(controller.get().delegate.restoredState);
    }
}
