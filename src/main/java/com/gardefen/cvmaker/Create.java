package com.gardefen.cvmaker;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * Hub of one CV: an entry per part, in the wizard's order, each opening its screen. The screens
 * put a tick on their entry through these static buttons when their part is saved.
 */
public class Create extends AppCompatActivity {
    public static Button style, personal_information, objective, education, experience, skills, references;
    /**
     * 0 for a new CV, 1 for a saved CV opened from Home.
     */
    public static int mode;

    /**
     * Finds the entry, makes it open its screen and gives it its Arabic label in Arabic mode.
     */
    private Button entry(int id, final Class<?> screen, String arabicLabel) {
        Button button = findViewById(id);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Create.this, screen));
            }
        });
        if (Data.arabic_mode == 1) {
            button.setText(arabicLabel);
        }
        return button;
    }

    /**
     * Writes the CV to the data table and to "CV Maker/<cv_name>", then says where the PDF is.
     * The same name replaces an earlier save of this CV.
     */
    public void SaveCV() {
        SQLiteDatabase db = openOrCreateDatabase("cv", MODE_PRIVATE, null);
        CvTable.save(db);
        db.close();

        File pdf = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                + getPackageName() + "/CV Maker/", Data.cv_name);
        try {
            new CvPdf(this).write(pdf);
            Toast.makeText(this, (Data.arabic_mode == 1 ? "تم حفظ السيرة الذاتية في " : "CV saved to ")
                    + pdf.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("CV Maker");
        actionBar.setSubtitle(Html.fromHtml("<font color='#FFBF00'>Create CV</font>"));
        if (Data.arabic_mode == 1) {
            actionBar.setTitle("صانع السيرة الذاتية");
            actionBar.setSubtitle(Html.fromHtml("<font color='#FFBF00'>إنشاء السيرة الذاتية</font>"));
        }

        style = entry(R.id.style, SelectStyle.class, "نمط السيرة الذاتية");
        personal_information = entry(R.id.personal_information, Personal_Information.class, "معلومات شخصية");
        objective = entry(R.id.objective, Objective.class, "موضوعي");
        education = entry(R.id.education, Education.class, "التعليم");
        experience = entry(R.id.experience, Experience.class, "الخبرة");
        skills = entry(R.id.skills, Skills.class, "المهارات");
        references = entry(R.id.references, References.class, "المراجع");

        Button save = findViewById(R.id.save_cv);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveCV();
            }
        });
        if (Data.arabic_mode == 1) {
            save.setText("حفظ السيرة الذاتية");
        }
    }
}
