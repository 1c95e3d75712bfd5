/*
 * Fills a CV through every form screen in fillCv and saves it. The test checks the "data" row,
 * whose list columns are JSON array text, and reads the PDF's text and first image back with
 * PdfBox. The other tests set Data fields directly and save from Create to check the photo's shape
 * for each style, Arabic headings drawn with joined right-to-left letters, and a CV long enough to
 * need more pages. HomeTest also uses fillCv, pdfOf and textOf.
 */
package com.gardefen.cvmaker;

import static com.gardefen.cvmaker.Screens.answer;
import static com.gardefen.cvmaker.Screens.following;
import static com.gardefen.cvmaker.Screens.open;
import static com.gardefen.cvmaker.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SaveCvTest {

    @Before
    public void firstStart() {
        Screens.firstStart();
    }

    private static void field(Activity screen, int group, int child, String text) {
        ((EditText) ((LinearLayout) screen.findViewById(group)).getChildAt(child)).setText(text);
    }

    /** Starts a new CV on home and fills each part through its screen; returns Create. */
    static Create fillCv(String name, boolean modern) {
        FirstScreen home = open(FirstScreen.class);
        home.findViewById(R.id.create).performClick();
        Create create = (Create) following(home);
        Create.style.performClick();

        Activity screen = following(create);
        ((RadioButton) screen.findViewById(modern ? R.id.modern : R.id.classic)).setChecked(true);
        screen.findViewById(R.id.next).performClick();

        screen = following(screen);
        type(screen, R.id.name, name);
        type(screen, R.id.phone, "0551234567");
        type(screen, R.id.email, "amina@example.com");
        type(screen, R.id.house, "House 12");
        type(screen, R.id.street, "King Road");
        type(screen, R.id.address, "Block 4");
        type(screen, R.id.city, "Jeddah");
        type(screen, R.id.nationality, "Egypt");
        screen.findViewById(R.id.imageView).performClick();
        answer();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        Bitmap shot = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.RED);
        // A camera result carries its picture as the "data" extra, here a plain 30x40 red bitmap.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        screen.findViewById(R.id.next).performClick();

        screen = following(screen);
        ((Spinner) screen.findViewById(R.id.degree)).setSelection(
                Arrays.asList(screen.getResources().getStringArray(R.array.degree)).indexOf("Nurse"));
        // Idling first lets the degree's selection fill in its sample description, so typing
        // afterwards leaves the typed text in place.
        shadowOf(Looper.getMainLooper()).idle();
        type(screen, R.id.job_description, "Caring for patients every day");
        screen.findViewById(R.id.next).performClick();

        screen = following(screen);
        field(screen, R.id.education, 1, "Cairo University");
        field(screen, R.id.education, 2, "2012");
        // Children 1, 2 and 5 take the university, the year and the degree, which the PDF is
        // expected to show as "Nursing BSc - Cairo University" and "2012".
        field(screen, R.id.education, 5, "Nursing BSc");
        screen.findViewById(R.id.next).performClick();

        screen = following(screen);
        field(screen, R.id.experience, 1, "City Hospital");
        field(screen, R.id.experience, 5, "Night shifts on the children's ward");
        screen.findViewById(R.id.next).performClick();

        screen = following(screen);
        ((CheckBox) ((LinearLayout) screen.findViewById(R.id.skills)).getChildAt(7)).setChecked(true);
        screen.findViewById(R.id.next).performClick();

        screen = following(screen);
        screen.findViewById(R.id.hobbies).performClick();
        answer();
        screen.findViewById(R.id.socialaddbutton).performClick();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("LinkedIn");
        // The name typed into the add dialog becomes a new field at child 0 of the social layout,
        // and the link is filled into it next.
        answer();
        field(screen, R.id.sociallayout, 0, "linkedin.com/in/amina");
        screen.findViewById(R.id.next).performClick();
        // The last next click leaves the social screen, and the Create built at the start is
        // returned for the caller to save.
        return create;
    }

    static File pdfOf(String cvName) {
        // With an empty name this is the folder itself, which tests that save without fillCv
        // create first with mkdirs.
        return new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.gardefen.cvmaker/CV Maker/" + cvName);
    }

    /** The PDF's text, and in raw the glyphs' own characters in the order they are drawn. */
    static String textOf(File pdf, final StringBuilder raw) throws Exception {
        try (PDDocument document = PDDocument.load(pdf)) {
            // processTextPosition runs once per glyph as the page draws it, so raw gets characters
            // in drawing order while getText returns the stripper's arranged text.
            return new PDFTextStripper() {
                @Override
                protected void processTextPosition(TextPosition text) {
                    raw.append(text.getUnicode());
                    super.processTextPosition(text);
                }
            }.getText(document);
        }
    }

    private static ArrayList<String> list(String text) throws Exception {
        // Rebuilding the JSON text as an ArrayList lets assertEquals compare it element by element
        // with a Data list.
        JSONArray array = new JSONArray(text);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    @Test
    public void saveCvWritesTheRowAndAPdfWithEveryPartOnce() throws Exception {
        Create create = fillCv("Amina Haddad", false);
        create.findViewById(R.id.save_cv).performClick();

        File pdf = pdfOf(Data.cv_name);
        assertEquals("CV saved to " + pdf.getPath(), ShadowToast.getTextOfLatestToast());
        SQLiteDatabase db = create.openOrCreateDatabase("cv", 0, null);
        Cursor row = db.rawQuery("SELECT full_name, city, degree_selected, job_description, array_education_data,"
                + " array_experience_data, array_selected_courses, hobbie FROM data WHERE name = ?",
                new String[]{Data.cv_name});
        assertTrue(row.moveToFirst());
        assertEquals("Amina Haddad", row.getString(0));
        assertEquals("Jeddah", row.getString(1));
        assertEquals("Nurse", row.getString(2));
        assertEquals("Caring for patients every day", row.getString(3));
        // The education, experience, course and hobby columns must hold the same lists as Data,
        // and the first education value is the university typed into child 1.
        assertEquals(Data.array_education_data, list(row.getString(4)));
        assertEquals("Cairo University", Data.array_education_data.get(0));
        assertEquals(Data.array_experience_data, list(row.getString(5)));
        assertEquals(Arrays.asList("Stress Tolerance"), list(row.getString(6)));
        assertEquals(Data.hobbie, list(row.getString(7)));
        row.close();

        String text = textOf(pdf, new StringBuilder());
        // Gender and marital status are never set in fillCv, yet the PDF is expected to show them
        // as Male and Single.
        for (String part : new String[]{"Amina Haddad", "0551234567", "amina@example.com", "House 12", "King Road",
                "Block 4", "Jeddah", "Nationality: Egypt", "Gender: Male", "Marital Status: Single", "Nurse",
                "Caring for patients every day", "Nursing BSc - Cairo University", "2012", "City Hospital",
                "Night shifts on the children's ward", "• Stress Tolerance", "Hobbies: Reading, Watching TV",
                "LinkedIn: linkedin.com/in/amina"}) {
            // The message carries the whole extracted text, so a missing part can be spotted.
            assertTrue(part + " in\n" + text, text.contains(part));
        }
        // The 30x40 camera picture must come out of the PDF 400 pixels high.
        assertEquals(400, photoOf(pdf).getHeight());

        create.findViewById(R.id.save_cv).performClick();
        // Saving again under the same name must leave one row for it, not two.
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM data WHERE name = ?",
                new String[]{Data.cv_name}));
    }

    /** The first page's image, its soft mask's value standing as its alpha. */
    static Bitmap photoOf(File pdf) throws Exception {
        try (PDDocument document = PDDocument.load(pdf)) {
            PDResources resources = document.getPage(0).getResources();
            // Takes the first named XObject on page one, which is expected to be the photo.
            PDImageXObject image = (PDImageXObject) resources.getXObject(resources.getXObjectNames().iterator().next());
            // The copy is mutable, so setPixel can write the mask's alpha into it.
            Bitmap photo = image.getImage().copy(Bitmap.Config.ARGB_8888, true);
            Bitmap mask = image.getSoftMask() == null ? null : image.getSoftMask().getImage();
            for (int x = 0; mask != null && x < photo.getWidth(); x++) {
                for (int y = 0; y < photo.getHeight(); y++) {
                    // Keeps each pixel's RGB and uses the mask's red value as alpha: a mask value
                    // of 0 makes the point fully transparent, and 255 makes it fully opaque.
                    photo.setPixel(x, y, (photo.getPixel(x, y) & 0xffffff) | (Color.red(mask.getPixel(x, y)) << 24));
                }
            }
            return photo;
        }
    }

    @Test
    public void theModernStyleDrawsThePhotoRoundAndTheClassicSquare() throws Exception {
        // The folder is made here because these saves come straight from Create, without the flow
        // that fillCv runs.
        pdfOf("").mkdirs();
        Data.photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Data.photo.eraseColor(Color.BLUE);
        Create create = open(Create.class);
        for (String style : new String[]{"Classic", "Modern"}) {
            Data.cv_style = style;
            Data.cv_name = style + ".pdf";
            create.findViewById(R.id.save_cv).performClick();
            Bitmap photo = photoOf(pdfOf(Data.cv_name));
            // Pixel (2,2) is near the corner, outside a round photo, so it is transparent in
            // Modern and opaque in the square Classic photo. The centre is opaque in both styles.
            assertEquals(style.equals("Modern") ? 0 : 255, Color.alpha(photo.getPixel(2, 2)));
            assertEquals(255, Color.alpha(photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2)));
        }
    }

    @Test
    public void anArabicCvHasArabicHeadingsWithJoinedLettersFromRightToLeft() throws Exception {
        Data.cv_name = "arabic.pdf";
        Data.EnglishCV = false;
        Data.full_name = "أمينة حداد";
        // Five values form one education entry, in the stored order: university, year, two empty
        // values, degree.
        Data.array_education_data = new ArrayList<>(Arrays.asList("جامعة القاهرة", "2012", "", "", "تمريض"));
        pdfOf("").mkdirs();
        open(Create.class).findViewById(R.id.save_cv).performClick();

        StringBuilder drawn = new StringBuilder();
        String text = textOf(pdfOf("arabic.pdf"), drawn);
        assertTrue(text, text.contains("التعليم"));
        assertTrue(text, text.contains("أمينة حداد"));
        // التعليم, its letters in their joined forms, drawn from its last letter on the left.
        assertTrue(drawn.toString(), drawn.toString().contains("\uFEE2\uFEF4\uFEE0\uFECC\uFE98\uFEDF\uFE8D"));
    }

    @Test
    public void aLongCvGoesOnToFurtherPages() throws Exception {
        Data.cv_name = "long.pdf";
        Data.array_experience_data = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            // Forty entries of five values each give 200 values, more than one page holds.
            Data.array_experience_data.addAll(Arrays.asList("Company " + i, "Role", "1 year", "", ""));
        }
        pdfOf("").mkdirs();
        open(Create.class).findViewById(R.id.save_cv).performClick();
        try (PDDocument document = PDDocument.load(pdfOf("long.pdf"))) {
            assertTrue(document.getNumberOfPages() > 1);
        }
        // The last entry must appear in the text, which shows that the layout carried the list on
        // to later pages.
        assertTrue(textOf(pdfOf("long.pdf"), new StringBuilder()).contains("Role - Company 39"));
    }
}
