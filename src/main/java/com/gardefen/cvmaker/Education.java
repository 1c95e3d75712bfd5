/*
 * Runs the Education step of the CV builder, where each education entry is a group of five fields
 * in a fixed order: institute, year, obtained marks, total marks and degree. onCreate seeds
 * Data.array_education_data with three sample entries if it is null, turns that flat string list
 * into field views through generate_edittext, and puts a numbered header before every fifth view.
 * The Add menu item appends another blank group, and Select saves. SaveData reads the views back
 * in the same order into one flat list, so each field's position in editTexts and in the saved
 * list always match. The Back, Next and Main Menu buttons save before they leave.
 */
package com.gardefen.cvmaker;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class Education extends AppCompatActivity {


    /**
     * Flat list of field strings, five per entry. After onCreate it is the same list object as
     * Data.array_education_data, not a copy.
     */
    ArrayList<String> educationData;
    /**
     * Every field view in display order. Index i belongs to entry i / 5 and field i % 5 (0
     * institute, 1 year, 2 obtained marks, 3 total marks, 4 degree), and SaveData depends on this
     * order.
     */
    ArrayList<EditText> editTexts;
    /**
     * Holds only the header built most recently; each new header replaces the reference.
     */
    public TextView valueTV;
    Typeface typeface;
    private LinearLayout myLInearLayout;
    LinearLayout.LayoutParams layoutParams;
    ArrayAdapter<String> degreeAdapter;
    ArrayAdapter<String> instituteAdapter;
    ArrayAdapter<String> durationAdapter;
    /**
     * Becomes true once SaveData sees any field with text. Nothing shown here sets it back to
     * false.
     */
    public boolean anyfilled = false;
    int sectionIndex = 0;
    /**
     * Number for the next "Academic Information" header. It starts at 1 and goes up by one per
     * header added.
     */
    public int count = 1;

    /**
     * Saves, closes this screen and opens the Objective screen.
     */
    public void BackButton() {
        if (SaveData()) {
            this.finish();
            startActivity(new Intent(this, Objective.class));
        }
    }

    /**
     * Saves and closes without starting another activity, so the activity below this one in the
     * back stack comes back to the front.
     */
    public void MainMenuButton() {
        if (SaveData()) {
            this.finish();
        }
    }

    /**
     * Saves, sets the tick icon on the Education item of the Create screen, closes this screen and
     * opens Experience.
     */
    public void NextButton() {
        if (SaveData()) {
            Create.education.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_send, 0, R.drawable.tick36, 0);
            this.finish();
            startActivity(new Intent(this, Experience.class));
        }
    }

    /**
     * Copies the text of every field view into educationData, stores it in Data when allowed,
     * marks the section done on the Create screen and closes this activity.
     */
    public boolean SaveData() {
        // After onCreate, educationData and Data.array_education_data are the same list, so this
        // clear also empties the shared data before it is refilled below.
        educationData.clear();
        // Empty fields are copied too, as empty strings, so positions stay aligned. For example,
        // two entries give exactly 10 strings, with the second entry's degree at index 9.
        for (int i = 0; i < editTexts.size(); i++) {
            if (!editTexts.get(i).getText().toString().equals("")) {
                // Because anyfilled is never reset here, a later save in which every field is
                // empty still stores the list.
                anyfilled = true;
            }
            educationData.add(editTexts.get(i).getText().toString());
        }
        // Assigns only once a field has had text. Because the two names already refer to the same
        // list after onCreate, the refill above has updated Data either way.
        if (anyfilled) {
            Data.array_education_data = educationData;
        }
        // Runs whether or not anything was entered. The method returns true in every case, so the
        // checks in all three button methods always let them go on.
        Create.education.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_send, 0, R.drawable.tick36, 0);
        this.finish();
        return true;
    }

    /**
     * Turns a flat list into field views, five strings per group, fills each view with its stored
     * text and appends the views to editTexts. It does not add them to the layout; onCreate does
     * that along with the headers. strings.size() must be a multiple of five, since each pass
     * reads five items.
     */
    public void generate_edittext(ArrayList<String> strings) {
        int size = strings.size();
        // each entry spans five consecutive values; the body advances i by four, the loop by one
        for (int i = 0; i < size; i++) {

            // Institute field. It offers suggestions from instituteAdapter and shows a search icon
            // on its right.
            final AutoCompleteTextView instituteView = new AutoCompleteTextView(this);
            instituteView.setHint("Institue Name ");
            instituteView.setText(strings.get(i));
            instituteView.setLayoutParams(layoutParams);
            instituteView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_search_category_default, 0);
            // Suggestions appear after a single typed character.
            instituteView.setThreshold(1);
            instituteView.setAdapter(instituteAdapter);
            // A tap that ends on the right-hand icon opens the full suggestion list without typing
            // anything.
            instituteView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // getCompoundDrawables returns the drawables in the order left, top, right,
                    // bottom, so index 2 is the right icon set above.
                    final int DRAWABLE_RIGHT = 2;

                    // Only the finger-up event is checked, so the list opens when the tap
                    // finishes.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The tap counts when its x position is at least the view's right edge
                        // minus the icon width. For example, with a right edge of 1000 px and an
                        // icon 48 px wide, any x of 952 or more opens the list.
                        if (event.getRawX() >= (instituteView.getRight() - instituteView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                            instituteView.showDropDown();
                            // Returning true consumes the event. Returning false below lets the
                            // field's normal touch handling, such as focusing and placing the
                            // cursor, go ahead.
                            return true;
                        }
                    }
                    return false;
                }
            });

            i++;

            // Year field. It is an AutoCompleteTextView, but no adapter is attached, so it shows
            // no suggestions.
            final AutoCompleteTextView yearView = new AutoCompleteTextView(this);
            yearView.setHint("Year ");
            yearView.setText(strings.get(i));
            yearView.setLayoutParams(layoutParams);

            i++;

            final EditText marksObtainedView = new EditText(this);
            marksObtainedView.setHint("Obtained Marks ");
            marksObtainedView.setText(strings.get(i));
            marksObtainedView.setLayoutParams(layoutParams);

            i++;

            final EditText marksTotalView = new EditText(this);
            marksTotalView.setHint("Total Marks ");
            marksTotalView.setText(strings.get(i));
            marksTotalView.setLayoutParams(layoutParams);

            i++;

            // Degree field. It uses the same icon-tap pattern as the institute field, with
            // degreeAdapter.
            final AutoCompleteTextView degreeView = new AutoCompleteTextView(this);
            degreeView.setHint("Degree Name ");
            degreeView.setText(strings.get(i));
            degreeView.setLayoutParams(layoutParams);
            degreeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_search_category_default, 0);
            degreeView.setThreshold(1);
            degreeView.setAdapter(degreeAdapter);
            degreeView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int DRAWABLE_RIGHT = 2;

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getRawX() >= (degreeView.getRight() - degreeView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                            degreeView.showDropDown();
                            return true;
                        }
                    }
                    return false;
                }
            });

            // When Data.arabic_mode is 1, all five hints are replaced with the alternate-language
            // strings. The field text itself is left as loaded.
            if (Data.arabic_mode == 1) {
                instituteView.setHint("اسم المعهد");
                yearView.setHint("عام");
                marksObtainedView.setHint("العلامات المتحصل عليها");
                marksTotalView.setHint("علامات إجمالي");
                degreeView.setHint("اسم درجة");

            }
            // The order of these adds sets each field's index within its group of five.
            editTexts.add(instituteView);
            editTexts.add(yearView);
            editTexts.add(marksObtainedView);
            editTexts.add(marksTotalView);
            editTexts.add(degreeView);
        }
    }


    /**
     * Builds the screen in this order: layout and adapters, sample data if needed, field views
     * with headers, then button handlers and labels. The adapters must exist before
     * generate_edittext attaches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("CV Maker");
        // Html.fromHtml applies the font colour tag, so the subtitle is drawn in that colour.
        actionBar.setSubtitle(Html.fromHtml("<font color='#FFBF00'>Educattion</font>"));
        { //data

            // Font used for the section headers only. Field views keep the default font.
            typeface = Typeface.createFromAsset(getAssets(), "fonts/Flatwheat-Regular.ttf");
            // One set of parameters, full width and wrap-content height, shared by every header
            // and field view.
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            myLInearLayout = findViewById(R.id.education);
            myLInearLayout.setOrientation(LinearLayout.VERTICAL);
            editTexts = new ArrayList<EditText>();
            educationData = new ArrayList<String>();

            // Suggestions offered by the degree field.
            String[] degrees = new String[]{
                    "Primary",
                    "Secondary",
                    "Graduation",
                    "Engineering",
                    "Medical Sciences"
            };

            String[] durations = new String[]{
                    "1 month",
                    "3 month",
                    "6 month",
                    "1-2 year",
                    "2-3 years"
            };

            // Suggestions offered by the institute field.
            String[] institute = new String[]{
                    "COMSATS",
                    "NUST",
                    "Islamic School"
            };

            // Each adapter shows its suggestions using the platform's single-choice dialog row
            // layout.
            degreeAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.select_dialog_singlechoice, degrees);

            instituteAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.select_dialog_singlechoice, institute);

            durationAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.select_dialog_singlechoice, durations);


            // On the first visit, three sample entries (15 strings) in the field order are stored.
            // The language of the samples follows Data.EnglishCV, not Data.arabic_mode, which
            // controls the hints.
            if (Data.array_education_data == null) {
                Data.array_education_data = new ArrayList<String>();
                if (Data.EnglishCV) {
                    Data.array_education_data.add("School");
                    Data.array_education_data.add("2005");
                    Data.array_education_data.add("873");
                    Data.array_education_data.add("1050");
                    Data.array_education_data.add("Primary");

                    Data.array_education_data.add("College");
                    Data.array_education_data.add("2007");
                    Data.array_education_data.add("905");
                    Data.array_education_data.add("1100");
                    Data.array_education_data.add("Intermediate");

                    Data.array_education_data.add("University");
                    Data.array_education_data.add("2010");
                    Data.array_education_data.add("3 CGPA");
                    Data.array_education_data.add("4 CGPA");
                    Data.array_education_data.add("Graduation");
                } else {
                    Data.array_education_data.add("مدرسة");
                    Data.array_education_data.add("2005");
                    Data.array_education_data.add("873");
                    Data.array_education_data.add("1050");
                    Data.array_education_data.add("ابتدائي");

                    Data.array_education_data.add("كلية");
                    Data.array_education_data.add("2007");
                    Data.array_education_data.add("905");
                    Data.array_education_data.add("1100");
                    Data.array_education_data.add("متوسط");

                    Data.array_education_data.add("جامعة");
                    Data.array_education_data.add("2010");
                    Data.array_education_data.add("3 CGPA");
                    Data.array_education_data.add("4 CGPA");
                    Data.array_education_data.add("تخرج");
                }

            }
        }
        // Builds the stored entries as views and adds them to the layout, with a header before the
        // first field of each group.
        if (Data.array_education_data != null) {

            educationData = Data.array_education_data;
            generate_edittext(educationData);
            for (int i = 0; i < editTexts.size(); i++) {
                // A header is added before indices 0, 5, 10 and so on. With the 15 sample strings,
                // three headers appear and count ends at 4, so the next group added from the menu
                // is numbered 4.
                if (i % 5 == 0) {
                    valueTV = new TextView(this);
                    valueTV.setText("Academic Information " + count);
                    valueTV.setTextColor(Color.BLACK);
                    valueTV.setTypeface(typeface);
                    valueTV.setTextSize(20);
                    valueTV.setLayoutParams(layoutParams);
                    myLInearLayout.addView(valueTV);
                    count++;
                }
                myLInearLayout.addView(editTexts.get(i));
            }
        } else {
            // empty field
            {
                // Builds one blank group with its header, using the same field order, adapters and
                // icon-tap handling as generate_edittext.
                valueTV = new TextView(this);
                valueTV.setText("Academic  Information " + count);
                valueTV.setTypeface(typeface);
                valueTV.setTextSize(20);
                valueTV.setTextColor(Color.BLACK);
                valueTV.setLayoutParams(layoutParams);
                final AutoCompleteTextView instituteView = new AutoCompleteTextView(this);
                instituteView.setHint("Institue Name ");
                instituteView.setLayoutParams(layoutParams);
                instituteView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_search_category_default, 0);
                instituteView.setThreshold(1);
                instituteView.setAdapter(instituteAdapter);
                instituteView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        final int DRAWABLE_RIGHT = 2;

                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (event.getRawX() >= (instituteView.getRight() - instituteView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                                instituteView.showDropDown();
                                return true;
                            }
                        }
                        return false;
                    }
                });

                final AutoCompleteTextView yearView = new AutoCompleteTextView(this);
                yearView.setHint("Year ");
                yearView.setLayoutParams(layoutParams);

                final EditText marksObtainedView = new EditText(this);
                marksObtainedView.setHint("Obtained Marks ");
                marksObtainedView.setLayoutParams(layoutParams);

                final EditText marksTotalView = new EditText(this);
                marksTotalView.setHint("Total Marks ");
                marksTotalView.setLayoutParams(layoutParams);

                final AutoCompleteTextView degreeView = new AutoCompleteTextView(this);
                degreeView.setHint("Degree Name ");
                degreeView.setLayoutParams(layoutParams);
                degreeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_search_category_default, 0);
                degreeView.setThreshold(1);
                degreeView.setAdapter(degreeAdapter);
                degreeView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        final int DRAWABLE_RIGHT = 2;

                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (event.getRawX() >= (degreeView.getRight() - degreeView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                                degreeView.showDropDown();
                                return true;
                            }
                        }
                        return false;
                    }
                });

                if (Data.arabic_mode == 1) {

                    instituteView.setHint("اسم المعهد");
                    yearView.setHint("عام");
                    marksObtainedView.setHint("العلامات المتحصل عليها");
                    marksTotalView.setHint("علامات إجمالي");
                    degreeView.setHint("اسم درجة");
                }
                // Added to editTexts in the same order as the other groups, so SaveData reads it
                // as five more strings.
                editTexts.add(instituteView);
                editTexts.add(yearView);
                editTexts.add(marksObtainedView);
                editTexts.add(marksTotalView);
                editTexts.add(degreeView);
                myLInearLayout.addView(valueTV);
                myLInearLayout.addView(instituteView);
                myLInearLayout.addView(yearView);
                myLInearLayout.addView(marksObtainedView);
                myLInearLayout.addView(marksTotalView);
                myLInearLayout.addView(degreeView);
            }
        }

        { // button next
            // Each button only forwards to its method, which saves before it navigates.
            Button btn = findViewById(R.id.next);
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    NextButton();
                }
            });
        }
        { // button back
            Button btn = findViewById(R.id.back);
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    BackButton();
                }
            });
        }
        {
            Button btn = findViewById(R.id.main_menu);
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    MainMenuButton();
                }
            });

        }

        // When Data.arabic_mode is 1, the three button labels are switched to the
        // alternate-language text.
        if (Data.arabic_mode == 1) {
            Button btnnext=findViewById(R.id.next);
            btnnext.setText("التالى");

            Button btnback = findViewById(R.id.back);
            btnback.setText("الى الخلف");

            Button btnmain=findViewById(R.id.main_menu);
            btnmain.setText("القائمة الرئيسية");
        }
    }

    /**
     * Inflates menu1, which holds the Add and Select items handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu1, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Select saves, which also closes the screen. Add appends a blank group. Any other item
        // goes to the default handling.
        int id = item.getItemId();
        if (id != R.id.Add) {
            if (id == R.id.Select) {
                SaveData();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
        else {
            // count already holds the number after the last header shown; it is raised after use.
            valueTV = new TextView(this);
            valueTV.setText("Academic  Information " + count);
            count++;
            valueTV.setTypeface(typeface);
            valueTV.setTextSize(20);
            valueTV.setTextColor(Color.BLACK);
            valueTV.setLayoutParams(layoutParams);

            // The new group is built exactly like the blank group in onCreate and goes at the end
            // of editTexts, so it is saved as the last five strings.
            final AutoCompleteTextView instituteView = new AutoCompleteTextView(this);
            instituteView.setHint("Institue Name ");
            instituteView.setLayoutParams(layoutParams);
            instituteView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_search_category_default, 0);
            instituteView.setThreshold(1);
            instituteView.setAdapter(instituteAdapter);
            instituteView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int DRAWABLE_RIGHT = 2;

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getRawX() >= (instituteView.getRight() - instituteView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                            instituteView.showDropDown();
                            return true;
                        }
                    }
                    return false;
                }
            });

            final AutoCompleteTextView yearView = new AutoCompleteTextView(this);
            yearView.setHint("Year ");
            yearView.setLayoutParams(layoutParams);

            final EditText marksObtainedView = new EditText(this);
            marksObtainedView.setHint("Obtained Marks ");
            marksObtainedView.setLayoutParams(layoutParams);

            final EditText marksTotalView = new EditText(this);
            marksTotalView.setHint("Total Marks ");
            marksTotalView.setLayoutParams(layoutParams);

            final AutoCompleteTextView degreeView = new AutoCompleteTextView(this);
            degreeView.setHint("Degree Name ");
            degreeView.setLayoutParams(layoutParams);
            degreeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_search_category_default, 0);
            degreeView.setThreshold(1);
            degreeView.setAdapter(degreeAdapter);
            degreeView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int DRAWABLE_RIGHT = 2;

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getRawX() >= (degreeView.getRight() - degreeView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                            degreeView.showDropDown();
                            return true;
                        }
                    }
                    return false;
                }
            });

            if (Data.arabic_mode == 1) {

                instituteView.setHint("اسم المعهد");
                yearView.setHint("عام");
                marksObtainedView.setHint("العلامات المتحصل عليها");
                marksTotalView.setHint("علامات إجمالي");
                degreeView.setHint("اسم درجة");
            }
            editTexts.add(instituteView);
            editTexts.add(yearView);
            editTexts.add(marksObtainedView);
            editTexts.add(marksTotalView);
            editTexts.add(degreeView);
            // The header goes in first so it sits directly above its five fields in the vertical
            // layout.
            myLInearLayout.addView(valueTV);
            myLInearLayout.addView(instituteView);
            myLInearLayout.addView(yearView);
            myLInearLayout.addView(marksObtainedView);
            myLInearLayout.addView(marksTotalView);
            myLInearLayout.addView(degreeView);

            return true;
        }
    }


    public void select_years(EditText secondLevelET_year) {
    }
}
