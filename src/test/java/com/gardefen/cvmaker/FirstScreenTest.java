/*
 * Robolectric tests of the start-up path: SplashScreen's database seeding and its hand-off to
 * FirstScreen, FirstScreen's language dialog, its back dialog, and the storage permission step
 * before Create and Home open. Data's static fields carry over between tests, so newRun sets them
 * back before each test.
 */
package com.gardefen.cvmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {

    @Before
    public void newRun() {
        Data.reset();
        Data.arabic_mode = 0;
        // With firsttime false, FirstScreen shows no language dialog; answerLanguageDialog turns
        // it back on where the dialog is under test.
        Data.firsttime = false;
    }

    private static long count(SQLiteDatabase db, String sql) {
        // Returns the first column of the first row, which suits count(*) queries.
        return DatabaseUtils.longForQuery(db, sql, null);
    }

    @Test
    public void firstStartSeedsTheDatabaseOnceAndOpensHome() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        SQLiteDatabase db = splash.openOrCreateDatabase("cv", 0, null);
        // All four tables exist after the first start.
        assertEquals(4, count(db, "SELECT count(*) FROM sqlite_master WHERE type='table'"
                + " AND name IN ('courses','degrees','tools','data')"));
        // Row counts of the seeded tables after a full seed.
        assertEquals(46, count(db, "SELECT count(*) FROM degrees"));
        assertEquals(441, count(db, "SELECT count(*) FROM courses"));

        // Moving the main looper on by three seconds lets the splash's delayed step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(FirstScreen.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second start on the same database must leave the counts unchanged, so seeding is not
        // repeated.
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(46, count(db, "SELECT count(*) FROM degrees"));
        assertEquals(441, count(db, "SELECT count(*) FROM courses"));
    }

    @Test
    public void aFirstStartStoppedPartwaySeedsWholeOnTheNextStart() {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("cv", 0, null);
        // stops the seeding at its third table, after the first two are made
        db.execSQL("CREATE TABLE tools (id TEXT, tool TEXT)");
        try {
            // Seeding fails on the existing tools table with SQLiteException; fail() catches a
            // start that does not throw.
            Robolectric.buildActivity(SplashScreen.class).setup();
            fail();
        } catch (SQLiteException stopped) {
            // Dropping the table lets the next start create it.
            db.execSQL("DROP TABLE tools");
        }
        Robolectric.buildActivity(SplashScreen.class).setup();
        // The counts equal one full seed, neither doubled nor short, after the interrupted start.
        assertEquals(46, count(db, "SELECT count(*) FROM degrees"));
        assertEquals(441, count(db, "SELECT count(*) FROM courses"));
    }

    private FirstScreen answerLanguageDialog(int button) {
        // Turns the dialog back on for this one start; answering it must turn it off again.
        Data.firsttime = true;
        FirstScreen home = Robolectric.buildActivity(FirstScreen.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Data.firsttime);
        // Answering the dialog starts a fresh FirstScreen, which the test builds from the same
        // intent to read its labels.
        Intent again = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(FirstScreen.class, again).setup().get();
    }

    @Test
    public void languageDialogReopensHomeInTheChosenLanguage() {
        // The positive button picks Arabic and the neutral button English.
        FirstScreen arabic = answerLanguageDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, Data.arabic_mode);
        assertEquals("صانع السيرة الذاتية", arabic.getSupportActionBar().getTitle());
        assertEquals("خلق", ((Button) arabic.findViewById(R.id.create)).getText().toString());
        assertEquals("رأي", ((Button) arabic.findViewById(R.id.view)).getText().toString());

        FirstScreen english = answerLanguageDialog(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(0, Data.arabic_mode);
        assertEquals("CV Maker : Home", english.getSupportActionBar().getTitle());
        assertEquals("Create ", ((Button) english.findViewById(R.id.create)).getText().toString());
    }

    @Test
    public void backShowsRateOrQuitAndQuitCloses() {
        FirstScreen home = Robolectric.buildActivity(FirstScreen.class).setup().get();
        // No dialog may appear on creation, since newRun set firsttime to false.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate us", shadowOf(dialog).getMessage().toString());
        assertEquals("Rate", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The negative button quits, so the screen must be finishing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    private static File cvFolder(String name) {
        // The folder that the app's screens write to under external storage, named here by the
        // package.
        return new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.gardefen.cvmaker/" + name);
    }

    /** Clicks a home button without the storage permission, then grants it as the user would. */
    private ShadowActivity clickThenGrant(int button, int requestCode) {
        FirstScreen home = Robolectric.buildActivity(FirstScreen.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        home.findViewById(button).performClick();
        // Without the permission, the click asks for it with this request code. The only activity
        // started is the system's permission request, and no screen opens yet.
        assertEquals(requestCode, shadow.getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());

        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        home.onRequestPermissionsResult(requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        // Granting makes both folders the CV screens use.
        assertTrue(cvFolder("CV Maker").isDirectory());
        assertTrue(cvFolder("Pictures").isDirectory());
        return shadow;
    }

    @Test
    public void createAsksForStorageThenStartsANewCv() {
        // State left by an earlier CV, which starting a new CV must clear.
        Data.full_name = "Someone Earlier";
        Create.mode = 1;
        ShadowActivity home = clickThenGrant(R.id.create, 1);
        assertEquals("", Data.full_name);
        assertEquals(0, Create.mode);
        // The new CV's name is digits in date-and-time form, ending in ".pdf".
        assertTrue(Data.cv_name, Data.cv_name.matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d\\.pdf"));
        assertEquals(Create.class.getName(), home.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void viewAsksForStorageThenOpensTheList() {
        // The View button uses request code 2, and after the grant it opens Home.
        ShadowActivity home = clickThenGrant(R.id.view, 2);
        assertEquals(Home.class.getName(), home.getNextStartedActivity().getComponent().getClassName());
    }
}
