/*
 * Drives the form screens in Robolectric and checks what they leave in the static Data fields and
 * in the app's "cv" SQLite database. Each test starts from Screens.firstStart, builds screens with
 * Screens.open and clicks their views. It answers the latest dialog with Screens.answer and idles
 * the main looper so that posted work has run before the asserts.
 */
package com.gardefen.cvmaker;

import static com.gardefen.cvmaker.Screens.answer;
import static com.gardefen.cvmaker.Screens.open;
import static com.gardefen.cvmaker.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FormScreensTest {

    @Before
    public void newCv() {
        // Runs before each test because Data holds static fields, which would otherwise carry one
        // test's values into the next.
        Screens.firstStart();
    }

    @Test
    public void typingANameOffersTheNamesItStarts() {
        AutoCompleteTextView name = (AutoCompleteTextView) open(Personal_Information.class).findViewById(R.id.name);
        name.setText("Ah");
        // The filtered names reach the adapter through the main looper, so the adapter is read
        // only after the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter offered = name.getAdapter();
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < offered.getCount(); i++) {
            names.add(offered.getItem(i));
        }
        // Both expected names begin with the typed "Ah", and the list keeps the adapter's order,
        // so a change of order also fails.
        assertEquals("[Ahmed, Ahmad]", names.toString());
    }

    @Test
    public void aSavedAddressSurvivesReopeningTheScreen() {
        Personal_Information personal = open(Personal_Information.class);
        type(personal, R.id.address, "Block 4");
        personal.findViewById(R.id.main_menu).performClick();
        // Nothing is typed on the second screen before it is left, so "Block 4" must survive a
        // screen left with its saved value, not be replaced by an empty field.
        open(Personal_Information.class).findViewById(R.id.main_menu).performClick();
        assertEquals("Block 4", Data.address);
    }

    @Test
    public void aGalleryPictureWithNoFileLeavesThePhotoAsItWas() {
        Personal_Information personal = open(Personal_Information.class);
        personal.findViewById(R.id.imageView).performClick();
        // The negative answer of the photo dialog is expected to start the gallery pick that is
        // read on the next line.
        answer(AlertDialog.BUTTON_NEGATIVE);
        Intent gallery = shadowOf(personal).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        // the picture's row, with no file path in its DATA column
        shadowOf(personal.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                // Reporting a row makes the screen read the path column, where every index is 0
                // and the value is null.
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return null;
            }

            @Override
            public void close() {
            }
        });
        shadowOf(personal).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        // Data.photo is null after the reset, so a null here shows that a row with no path did not
        // set a photo.
        assertNull(Data.photo);
    }

    @Test
    public void addPositionAddsTheDegreeWithItsDefaultSkillsButNotAnEmptyOne() {
        Objective objective = open(Objective.class);
        SQLiteDatabase db = objective.openOrCreateDatabase("cv", 0, null);

        objective.findViewById(R.id.add_position).performClick();
        AlertDialog empty = ShadowAlertDialog.getLatestAlertDialog();
        answer();
        // The dialog was answered with empty text, so the degree count must stay at 46 and a new
        // dialog must replace the one answered.
        assertEquals(46, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM degrees", null));
        assertNotSame(empty, ShadowAlertDialog.getLatestAlertDialog());

        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("Pilot");
        answer();
        // The id is compared as the text '50'. The new degree must be stored there with nine
        // distinct courses, the named course among them exactly once.
        assertEquals("Pilot", DatabaseUtils.stringForQuery(db, "SELECT degree FROM degrees WHERE id = '50'", null));
        assertEquals(9, DatabaseUtils.longForQuery(db, "SELECT count(DISTINCT course) FROM courses WHERE id = '50'", null));
        assertTrue(DatabaseUtils.longForQuery(db, "SELECT count(*) FROM courses WHERE id = '50'"
                + " AND course = 'Work confidently within a group'", null) == 1);
        db.close();
    }

    @Test
    public void eachDegreeFindsItsOwnSamples() {
        Experience experience = new Experience();
        String[] general = experience.responsibility;
        for (String degree : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.degree)) {
            // Each degree starts again from the same default array, so one degree's result cannot
            // count for the next.
            experience.responsibility = general;
            experience.Update_Responsibilities(degree);
            // assertNotSame compares references, so a degree that leaves the very same array fails
            // even if the contents match.
            assertNotSame(degree, general, experience.responsibility);
        }

        Objective objective = open(Objective.class);
        ((Spinner) objective.findViewById(R.id.degree)).setSelection(
                Arrays.asList(objective.getResources().getStringArray(R.array.degree)).indexOf("Electrical Technician"));
        // The spinner's selection handling runs on the main looper and fills job_description with
        // the degree's sample text.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(objective.job_description.getText().toString().startsWith("Seeking Electrician Technician"));
    }
}
