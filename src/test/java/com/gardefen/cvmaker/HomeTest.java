/*
 * Tests the Home list of saved CVs: opening one as a PDF through a content URI, and reopening one
 * for editing, so that each form screen shows its saved values and a second save replaces the row.
 * CVs are made with SaveCvTest.fillCv and Create's save button. pick goes from FirstScreen's View
 * button to Home, taps a row and answers the dialog that follows: the positive button views, the
 * negative one edits.
 */
package com.gardefen.cvmaker;

import static com.gardefen.cvmaker.SaveCvTest.fillCv;
import static com.gardefen.cvmaker.SaveCvTest.pdfOf;
import static com.gardefen.cvmaker.SaveCvTest.textOf;
import static com.gardefen.cvmaker.Screens.answer;
import static com.gardefen.cvmaker.Screens.following;
import static com.gardefen.cvmaker.Screens.open;
import static com.gardefen.cvmaker.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void firstStart() {
        Screens.firstStart();
    }

    private static String saveCv(String name) {
        Create create = fillCv(name, false);
        create.findViewById(R.id.save_cv).performClick();
        // Read after the click, so it is the name the save used for both the row and the PDF.
        return Data.cv_name;
    }

    /** Opens Home from its View button and picks the given answer for the CV at that place. */
    private static Home pick(int position, int answer) {
        FirstScreen first = open(FirstScreen.class);
        first.findViewById(R.id.view).performClick();
        Home home = (Home) following(first);
        // The shadow runs the list's item click as a tap on that row would, and the dialog it
        // shows is answered next.
        shadowOf((ListView) home.findViewById(R.id.cv_list)).performItemClick(position);
        answer(answer);
        return home;
    }

    @Test
    public void homeListsTheSavedCvsAndViewsOneAsAPdf() throws Exception {
        ListView list = (ListView) open(Home.class).findViewById(R.id.cv_list);
        // Nothing has been saved yet after the first start, so the list is empty.
        assertEquals(0, list.getCount());

        String first = saveCv("Amina Haddad");
        // A second CV is saved straight from Create after a reset, with a fixed name and none of
        // the forms filled in.
        Data.reset();
        Data.cv_name = "another.pdf";
        open(Create.class).findViewById(R.id.save_cv).performClick();

        Home home = pick(0, AlertDialog.BUTTON_POSITIVE);
        list = (ListView) home.findViewById(R.id.cv_list);
        // The list holds both names in the order they were saved.
        assertEquals(Arrays.asList(first, "another.pdf"),
                Arrays.asList(list.getItemAtPosition(0), list.getItemAtPosition(1)));
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
        // The read grant lets the viewing app open a content URI it does not own.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream pdf = home.getContentResolver().openInputStream(view.getData())) {
            byte[] shown = new byte[(int) pdfOf(first).length()];
            // One read is expected to fill the whole buffer, and its bytes must match the first
            // CV's file, which proves the URI points at that file.
            assertEquals(shown.length, pdf.read(shown));
            assertArrayEquals(Files.readAllBytes(pdfOf(first).toPath()), shown);
        }
    }

    @Test
    public void editOpensTheSavedCvAndSavingReplacesIt() throws Exception {
        String name = saveCv("Amina Haddad");
        // The list that the save left in Data is kept in a local so its size can be compared once
        // the education screen reloads it.
        ArrayList<String> education = Data.array_education_data;
        // as when the app starts again
        Data.reset();
        // Experience.old_degree is static too, so it is cleared along with the rest of the state a
        // restart would lose.
        Experience.old_degree = "";

        Home home = pick(0, AlertDialog.BUTTON_NEGATIVE);
        Create create = (Create) following(home);
        // After the edit answer, Create.mode is expected to be 1, and the saved name and photo are
        // expected back in Data.
        assertEquals(1, Create.mode);
        assertEquals(name, Data.cv_name);
        assertNotNull(Data.photo);

        Create.personal_information.performClick();
        Activity personal = following(create);
        assertEquals("Amina Haddad", ((TextView) personal.findViewById(R.id.name)).getText().toString());
        assertEquals("Jeddah", ((TextView) personal.findViewById(R.id.city)).getText().toString());
        type(personal, R.id.name, "Amina H. Haddad");
        personal.findViewById(R.id.main_menu).performClick();

        Create.objective.performClick();
        Objective objective = (Objective) following(create);
        // Idling lets the objective screen finish filling its description before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Caring for patients every day", objective.job_description.getText().toString());

        Create.education.performClick();
        LinearLayout groups = (LinearLayout) following(create).findViewById(R.id.education);
        // The stored list holds five values per entry and the screen six views per entry. One
        // saved entry of 5 values gives 5 / 5 * 6 = 6 views, with the university in child 1.
        assertEquals(education.size() / 5 * 6, groups.getChildCount());
        assertEquals("Cairo University", ((EditText) groups.getChildAt(1)).getText().toString());

        Create.experience.performClick();
        LinearLayout jobs = (LinearLayout) following(create).findViewById(R.id.experience);
        assertEquals("City Hospital", ((EditText) jobs.getChildAt(1)).getText().toString());

        // Saving while editing must replace the single row rather than add one, and must rewrite
        // the PDF under the same name with the new full name.
        create.findViewById(R.id.save_cv).performClick();
        SQLiteDatabase db = create.openOrCreateDatabase("cv", 0, null);
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM data", null));
        assertEquals("Amina H. Haddad", DatabaseUtils.stringForQuery(db,
                "SELECT full_name FROM data WHERE name = ?", new String[]{name}));
        assertTrue(textOf(pdfOf(name), new StringBuilder()).contains("Amina H. Haddad"));
    }
}
