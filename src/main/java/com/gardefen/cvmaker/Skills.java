/*
 * Builds one check box per course of Data.degree_selected from the seeded degrees and courses
 * tables, ticking those already in Data.array_selected_courses. Every button first runs SaveData,
 * which rebuilds the selection from the boxes and ticks the skills entry on Create. Back opens
 * Experience, Next opens References, and Main Menu closes this screen.
 */
package com.gardefen.cvmaker;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Lists the skills of the degree chosen on Objective as check boxes; the checked ones are kept in
 * Data.array_selected_courses.
 */
public class Skills extends AppCompatActivity {

    /**
     * Holds the boxes in the order they were added, which is the order SaveData keeps.
     */
    ArrayList<CheckBox> skillBoxes;

    public boolean SaveData() {
        // The selection is rebuilt from scratch, so unticked skills, and skills not listed for the
        // current degree, are dropped.
        ArrayList<String> selected = new ArrayList<>();
        for (CheckBox box : skillBoxes) {
            if (box.isChecked()) {
                selected.add(box.getText().toString());
            }
        }
        Data.array_selected_courses = selected;
        // Create.skills is set in Create.onCreate, so this screen must be opened after Create.
        Create.skills.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_send, 0, R.drawable.tick36, 0);
        return true;
    }

    public void BackButton() {
        if (SaveData()) {
            // This screen finishes before the next one starts, so back navigation does not return
            // here.
            finish();
            startActivity(new Intent(this, Experience.class));
        }
    }

    public void NextButton() {
        if (SaveData()) {
            finish();
            startActivity(new Intent(this, References.class));
        }
    }

    public void MainMenuButton() {
        if (SaveData()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skills);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("CV Maker");
        actionBar.setSubtitle(Html.fromHtml("<font color='#FFBF00'>Skills</font>"));

        LinearLayout skillsLayout = findViewById(R.id.skills);
        skillBoxes = new ArrayList<>();

        // The degree's id from the degrees table, then that id's rows of courses. A degree with no
        // row lists nothing.
        SQLiteDatabase db = openOrCreateDatabase("cv", MODE_PRIVATE, null);
        Cursor degree = db.rawQuery("SELECT id FROM degrees WHERE degree = ?", new String[]{Data.degree_selected});
        if (degree.moveToFirst()) {
            // Only the first matching degree row's id is used; courses are looked up by that id as
            // text.
            Cursor courses = db.rawQuery("SELECT course FROM courses WHERE id = ?", new String[]{degree.getString(0)});
            while (courses.moveToNext()) {
                CheckBox box = new CheckBox(this);
                box.setText(courses.getString(0));
                // A saved skill is ticked again when this screen reopens. Two course rows with the
                // same text make two boxes that are both ticked.
                box.setChecked(Data.array_selected_courses != null && Data.array_selected_courses.contains(courses.getString(0)));
                skillBoxes.add(box);
                skillsLayout.addView(box);
            }
            // The cursors and the database are closed before the listeners are set; the boxes keep
            // their text.
            courses.close();
        }
        degree.close();
        db.close();

        Button next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextButton();
            }
        });

        Button back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackButton();
            }
        });

        Button main_menu = findViewById(R.id.main_menu);
        main_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainMenuButton();
            }
        });

        // Only the buttons and action bar are translated; course names appear as they are stored.
        if (Data.arabic_mode == 1) {
            actionBar.setTitle("صانع السيرة الذاتية");
            actionBar.setSubtitle(Html.fromHtml("<font color='#FFBF00'>المهارات</font>"));
            next.setText("التالى");
            back.setText("الى الخلف");
            main_menu.setText("القائمة الرئيسية");
        }
    }
}
