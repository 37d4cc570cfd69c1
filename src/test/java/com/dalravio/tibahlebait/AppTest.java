/*
 * Runs the app end to end under Robolectric: it launches SplashActivity or MainActivity, clicks
 * grid rows, menu items and the topic FAB, and checks views, preferences and night mode after
 * advancing the main looper. The helpers build on each other: openGrid stores the activity in
 * main, which nav, shown, openDialog and sp then read, and openFirstBook goes through openGrid to
 * the first book's TopicFragment. Background loads are awaited with idleUntil, and timed UI steps
 * with idle and fixed delays. Settings.preferences and AppDatabase.instance are static, so both
 * are cleared after each test.
 */
package com.dalravio.tibahlebait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.QuoteSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravio.tibahlebait.database.AppDatabase;
import com.dalravio.tibahlebait.ui.bookList.BookListFragment;
import com.dalravio.tibahlebait.ui.topicView.TopicFragment;
import com.google.android.material.card.MaterialCardView;

import app.data.Settings;
import app.data.model.Topic;
import app.ui.fontdialog.FontThemeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The app as a user meets it: activities launched, views clicked, the looper advanced.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Null until openGrid runs; every helper that reads it needs openGrid first.
     */
    private MainActivity main;

    @After
    public void resetStatics() {
        // BookApp sets the preferences only when unset; each test's app gets its own.
        Settings.preferences = null;
        // Cleared like preferences, so no database object carries over into the next test.
        AppDatabase.instance = null;
    }

    static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs what falls due; calls add up, so
        // idle(200) then idle(50) reach 250 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until done holds; the loads run on background threads. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 1000 rounds of 10 ms, about ten seconds; the sleep lets the background
        // thread progress, and idle() runs what it posted.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here when the condition never held, instead of going on with empty views.
        assertTrue(done.getAsBoolean());
    }

    private RecyclerView openGrid() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rview);
        // A child appears only once the loaded books reach the adapter.
        idleUntil(() -> grid.getChildCount() > 0);
        return grid;
    }

    private NavController nav() {
        return Navigation.findNavController(main, R.id.nav_host_fragment);
    }

    /** The fragment the nav host shows now. */
    private Fragment shown() {
        // The nav host's child fragment manager holds the destinations; its primary navigation
        // fragment is the one on screen.
        return main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private TopicFragment openFirstBook() throws InterruptedException {
        openGrid().getChildAt(0).performClick();
        // Runs the navigation the click posted, so the cast below meets the topic destination.
        idle(0);
        TopicFragment fragment = (TopicFragment) shown();
        // The topics also load in the background, so the list is polled.
        idleUntil(() -> fragment.topicRecycler.getChildCount() > 0);
        return fragment;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void splashAppliesNightModeWritesDefaultsAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Checked right after setup, so night mode and both defaults are set at launch, not after
        // the delay.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("medium", Settings.getString("USER_FONT_SIZE_STRING", ""));
        assertEquals("light", Settings.getString("USER_FONT_STYLE_STRING", ""));
        idle(200);
        // Nothing has started at 200 ms and MainActivity has at 250 ms, so the delay lies between
        // the two.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        idle(50);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gridShowsTheBooksInIdOrderWithTheirColours() throws InterruptedException {
        RecyclerView grid = openGrid();
        assertEquals(main.getString(R.string.app_name), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("On Keeping a Garden", text(grid.getChildAt(0), R.id.lbl_title));
        assertEquals(ContextCompat.getColor(main, R.color.color_book2),
                ((MaterialCardView) grid.getChildAt(1)).getCardBackgroundColor().getDefaultColor());
        // A later emission replaces the books the grid holds.
        BookListFragment shelf = (BookListFragment) shown();
        // Emits four of the five books, without the first; setValue is allowed because the test
        // runs on the main thread.
        shelf.bookViewModel.books.setValue(shelf.bookViewModel.books.getValue().subList(1, 5));
        idle(0);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("The Patient Lamp", text(grid.getChildAt(0), R.id.lbl_title));
    }

    @Test
    public void tappingABookOpensItsTopicsAndBackReturns() throws InterruptedException {
        // The second card; the next assertions show it passes BookId 2 as the navigation argument.
        openGrid().getChildAt(1).performClick();
        idle(0);
        assertEquals(R.id.nav_topic_view, nav().getCurrentDestination().getId());
        assertEquals(2, nav().getCurrentBackStackEntry().getArguments().getInt("BookId"));
        // Back pops the topic view, leaving the book list current.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(0);
        assertEquals(R.id.nav_bookList, nav().getCurrentDestination().getId());
    }

    @Test
    public void topicsAreNumberedFirstIsRenderedAndTheHintPlaysOnce() throws InterruptedException {
        TopicFragment fragment = openFirstBook();
        View first = fragment.topicRecycler.getChildAt(0);
        // Rows are numbered from 1, not from their 0-based position.
        assertEquals("1", text(first, R.id.txt_counter));
        assertEquals(ContextCompat.getColor(main, R.color.topic_list_color_seleccted),
                ((TextView) first.findViewById(R.id.txt_topic_title)).getCurrentTextColor());
        Spanned content = (Spanned) fragment.topicText.getText();
        StyleSpan[] bold = content.getSpans(0, content.length(), StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals(1, content.getSpans(0, content.length(), QuoteSpan.class).length);
        // The hint flag is unset on opening and saved by 800 ms; by 3800 ms the FAB shows.
        assertFalse(Settings.preferences.getBoolean("TOPIC_HINT_DISPLAYED_BOOLEAN", false));
        idle(800);
        assertTrue(Settings.preferences.getBoolean("TOPIC_HINT_DISPLAYED_BOOLEAN", false));
        idle(3000);
        assertEquals(View.VISIBLE, fragment.revealFab.getVisibility());

        // Later visits only show the FAB; the FAB slides the panel aside and back.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(0);
        // openFirstBook builds a fresh MainActivity, so this visit differs from the first only by
        // the hint flag kept in the static preferences.
        TopicFragment again = openFirstBook();
        // With the flag already saved, the FAB is visible after 400 ms without the hint.
        idle(400);
        assertEquals(View.VISIBLE, again.revealFab.getVisibility());
        assertEquals(0f, again.contentPanel.getTranslationX(), 0f);
        again.revealFab.performClick();
        idle(1000);
        // One click parks the panel slideDistance to the left and the second brings it back to 0;
        // the tolerance allows float rounding.
        assertEquals(-again.slideDistance, again.contentPanel.getTranslationX(), 0.01f);
        again.revealFab.performClick();
        idle(1000);
        assertEquals(0f, again.contentPanel.getTranslationX(), 0.01f);
    }

    @Test
    public void pickingATopicMovesTheSelectionRendersItAndSlidesThePanelBack() throws InterruptedException {
        TopicFragment fragment = openFirstBook();
        // 4000 ms outlasts the first-visit hint, done by 3800 ms above, before the FAB is used.
        idle(4000);
        fragment.revealFab.performClick();
        idle(1000);
        CharSequence before = fragment.topicText.getText().toString();
        fragment.topicRecycler.getChildAt(1).performClick();
        // Only idle(0): selection and rendering happen at once, while the slide back is still
        // running.
        idle(0);
        int selected = ContextCompat.getColor(main, R.color.topic_list_color_seleccted);
        assertNotEquals(selected, ((TextView) fragment.topicRecycler.getChildAt(0)
                .findViewById(R.id.txt_topic_title)).getCurrentTextColor());
        assertEquals(selected, ((TextView) fragment.topicRecycler.getChildAt(1)
                .findViewById(R.id.txt_topic_title)).getCurrentTextColor());
        assertNotEquals(before, fragment.topicText.getText().toString());
        assertTrue(fragment.contentPanel.getTranslationX() < 0);
        idle(1250);
        assertEquals(0f, fragment.contentPanel.getTranslationX(), 0.01f);
    }

    private FontThemeDialog openDialog() {
        // Clicks the menu item on the current main; idle(0) commits the dialog fragment before the
        // lookup by tag.
        shadowOf(main).clickMenuItem(R.id.action_format_font);
        idle(0);
        return (FontThemeDialog) main.getSupportFragmentManager().findFragmentByTag("TAG_THEME_DIALOG");
    }

    private float sp(int size) {
        // getTextSize returns pixels, so expected sizes go through the same sp-to-pixel conversion
        // of this activity's display metrics.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, main.getResources().getDisplayMetrics());
    }

    @Test
    public void dialogShowsSavedChoicesApplySavesAndResizesCancelSavesNothing() throws InterruptedException {
        // Written before the screen opens, so the fragment starts at large, 30 sp.
        Settings.putString("USER_FONT_SIZE_STRING", "large");
        Settings.putString("USER_FONT_STYLE_STRING", "light");
        TopicFragment fragment = openFirstBook();
        assertEquals(sp(30), fragment.topicText.getTextSize(), 0.01f);
        FontThemeDialog dialog = openDialog();
        assertTrue(dialog.largeFontRadio.isChecked() && dialog.lightThemeRadio.isChecked());
        dialog.smallFontRadio.performClick();
        assertFalse(dialog.largeFontRadio.isChecked());
        dialog.applyButton.performClick();
        idle(0);
        assertEquals("small", Settings.getString("USER_FONT_SIZE_STRING", ""));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // The text already shown is resized on Apply, to 16 sp, without reopening.
        assertEquals(sp(16), fragment.topicText.getTextSize(), 0.01f);

        dialog = openDialog();
        assertTrue(dialog.smallFontRadio.isChecked());
        dialog.mediumFontRadio.performClick();
        dialog.darkThemeRadio.performClick();
        dialog.cancelButton.performClick();
        idle(0);
        assertEquals("small", Settings.getString("USER_FONT_SIZE_STRING", ""));
        assertEquals("light", Settings.getString("USER_FONT_STYLE_STRING", ""));
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("TAG_THEME_DIALOG"));
    }

    @Test
    public void applyWithNothingCheckedSavesLargeAndLight() throws InterruptedException {
        openGrid();
        FontThemeDialog dialog = openDialog();
        assertFalse(dialog.mediumFontRadio.isChecked() || dialog.darkThemeRadio.isChecked());
        dialog.applyButton.performClick();
        idle(0);
        assertEquals("large", Settings.getString("USER_FONT_SIZE_STRING", ""));
        assertEquals("light", Settings.getString("USER_FONT_STYLE_STRING", ""));
    }

    @Test
    public void fontSizesAreSmallMediumAndLargeForAnythingElse() throws InterruptedException {
        TopicFragment fragment = openFirstBook();
        // huge is no known size and gets 30 sp like large; small gives 16 and medium 22.
        String[] modes = {"small", "medium", "huge"};
        int[] sizes = {16, 22, 30};
        for (int i = 0; i < modes.length; i++) {
            Settings.putString("USER_FONT_SIZE_STRING", modes[i]);
            // applyFontSize reads the saved size on every call, so each put takes effect at once.
            fragment.applyFontSize();
            assertEquals(modes[i], sp(sizes[i]), fragment.topicText.getTextSize(), 0.01f);
        }
    }

    @Test
    public void blankNullAndUnknownContent() throws InterruptedException {
        TopicFragment fragment = openFirstBook();
        Topic topic = new Topic();
        // A bare Topic replaces the selection so each content case renders alone.
        fragment.selectedTopic = topic;
        topic.content = "  ";
        fragment.renderTopicContent();
        // Whitespace-only content clears the text.
        assertEquals("", fragment.topicText.getText().toString());
        fragment.topicText.setText("kept");
        topic.content = null;
        fragment.renderTopicContent();
        // Null content renders nothing and keeps the old text.
        assertEquals("kept", fragment.topicText.getText().toString());
        topic.content = "<Topic><Content><Format>h9</Format><Text>lost</Text></Content>"
                + "<Content><Format>para</Format><Text>shown</Text></Content></Topic>";
        fragment.renderTopicContent();
        // The h9 block's text never appears, while the para text shows with two line breaks before
        // and four after.
        assertEquals("\n\nshown\n\n\n\n", fragment.topicText.getText().toString());
    }

    /**
     * Passes only if an IllegalArgumentException escapes navigate or the idle after it.
     */
    @Test(expected = IllegalArgumentException.class)
    public void topicViewWithoutBookIdIsRefused() throws InterruptedException {
        openGrid();
        // An empty Bundle carries no BookId argument.
        nav().navigate(R.id.nav_topic_view, new Bundle());
        idle(0);
    }

    @Test
    public void searchSaysComingSoon() throws InterruptedException {
        openGrid();
        shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void slideshowShowsItsMessage() throws InterruptedException {
        openGrid();
        nav().navigate(R.id.nav_slideshow);
        idle(0);
        assertEquals("This is slideshow fragment", ((TextView) main.findViewById(R.id.text_slideshow)).getText());
    }
}
