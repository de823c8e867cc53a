/*
 * Robolectric tests that launch the app's launcher activity, layout2, and check how song picks in
 * the list and clicks on the imo button drive its MediaPlayer. openScreen rebuilds the controller,
 * activity and button before each test, so no player carries over between tests. Tests tap list
 * rows through tap, then read the shadow player's state and source resource and the button
 * drawable's resource id through image.
 */
package studio.jalmetro.mungkinnanti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class layout2Test {

    /**
     * Set fresh by openScreen before each test; the tests reach the player through the activity's
     * mp field.
     */
    ActivityController<layout2> controller;
    layout2 activity;
    ImageButton imo;

    @Before
    public void openScreen() {
        // The host plays every source for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("studio.jalmetro.mungkinnanti");
        // Fails if the manifest's launcher stops being layout2, so the tests always cover the
        // screen users actually open.
        assertEquals(layout2.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the list and button
        // exist when tests run.
        controller = Robolectric.buildActivity(layout2.class, launch).setup();
        activity = controller.get();
        imo = activity.findViewById(R.id.imo);
    }

    private void tap(int position) {
        ListView lilis = activity.findViewById(R.id.lilis);
        // The position also serves as the row id; this works only while every row is laid out as a
        // child, which the ten-row check confirms.
        lilis.performItemClick(lilis.getChildAt(position), position, position);
    }

    private int image() {
        // Gives back the R.drawable id the current drawable was built from, so tests compare it
        // with playe or stop.
        return shadowOf(imo.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensWithTheTenSongsAndNothingPlaying() {
        ListView lilis = activity.findViewById(R.id.lilis);
        assertEquals(10, lilis.getChildCount());
        assertEquals("1.Mungkin Nanti versi Jepang", ((TextView) lilis.getChildAt(0)).getText());
        assertEquals("5.Jalani Mimpi", ((TextView) lilis.getChildAt(4)).getText());
        assertEquals("10.Wanitaku", ((TextView) lilis.getChildAt(9)).getText());
        assertEquals(R.drawable.playe, image());
        assertFalse(activity.mp.isPlaying());
    }

    @Test
    public void pickingASongPlaysItsRawResource() {
        tap(4);
        assertEquals("5.Jalani Mimpi", ((TextView) activity.findViewById(R.id.textplay)).getText());
        assertEquals(R.raw.jalanimimpi, shadowOf(activity.mp).getSourceResId());
        assertTrue(activity.mp.isPlaying());
        assertEquals(R.drawable.stop, image());
    }

    @Test
    public void pickingAnotherSongReleasesTheLastPlayer() {
        tap(4);
        MediaPlayer first = activity.mp;
        tap(9);
        // The old player reaches END, meaning it was released before the new song's player
        // replaced it.
        assertEquals(State.END, shadowOf(first).getState());
        assertNotSame(first, activity.mp);
        assertEquals(R.raw.wanitaku, shadowOf(activity.mp).getSourceResId());
        assertTrue(activity.mp.isPlaying());
        MediaPlayer paused = activity.mp;
        // Pausing first shows that picking a song releases the old player even when it is not
        // playing.
        imo.performClick();
        tap(0);
        assertEquals(State.END, shadowOf(paused).getState());
        assertTrue(activity.mp.isPlaying());
    }

    @Test
    public void buttonPausesAndResumesTheSong() {
        tap(4);
        imo.performClick();
        // PAUSED, not STOPPED, so the next click can resume the same player without preparing it
        // again.
        assertEquals(State.PAUSED, shadowOf(activity.mp).getState());
        assertEquals(R.drawable.playe, image());
        imo.performClick();
        assertTrue(activity.mp.isPlaying());
        assertEquals(R.drawable.stop, image());
    }

    @Test
    public void buttonBeforeAnySongPlaysNothing() {
        // Were it started with no source, the player would report an error as a device does.
        shadowOf(activity.mp).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
        imo.performClick();
        assertFalse(activity.mp.isPlaying());
        // Still IDLE means the click never called start on the unset player, since EMULATE would
        // otherwise move it to an error state.
        assertEquals(State.IDLE, shadowOf(activity.mp).getState());
        assertEquals(R.drawable.playe, image());
    }

    @Test
    public void leavingTheScreenReleasesThePlayer() {
        tap(4);
        // destroy() runs onDestroy, which must release the player.
        controller.destroy();
        assertEquals(State.END, shadowOf(activity.mp).getState());
    }
}
