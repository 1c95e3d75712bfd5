/*
 * Shows two pairs of radio buttons, preset from Data, and writes the choices back to Data on
 * leaving by either button. Saving also ticks the style entry on Create. Next saves and opens
 * Personal_Information; Main Menu saves and closes this screen.
 */
package com.gardefen.cvmaker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

/**
 * First step of the wizard: the CV's style (Data.cv_style) and the language it is written in
 * (Data.EnglishCV).
 */
public class SelectStyle extends AppCompatActivity {

    RadioButton classicButton, modernButton, englishButton, arabicButton;

    public boolean SaveData() {
        // Anything but Modern checked is saved as "Classic", so an unset style becomes Classic
        // here.
        Data.cv_style = modernButton.isChecked() ? "Modern" : "Classic";
        Data.EnglishCV = englishButton.isChecked();
        // Create.style is set only in Create.onCreate, so this screen must be opened after Create
        // has been shown.
        Create.style.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_send, 0, R.drawable.tick36, 0);
        // SaveData always returns true, so both buttons always leave the screen.
        return true;
    }

    public void NextButton() {
        if (SaveData()) {
            // This screen is finished before the next one starts, so going back from
            // Personal_Information skips it.
            finish();
            startActivity(new Intent(this, Personal_Information.class));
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
        setContentView(R.layout.activity_select_style);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("CV Maker");
        actionBar.setSubtitle(Html.fromHtml("<font color='#FFBF00'>CV Style</font>"));

        classicButton = findViewById(R.id.classic);
        modernButton = findViewById(R.id.modern);
        englishButton = findViewById(R.id.english);
        arabicButton = findViewById(R.id.arabic);

        // The layout checks Classic and English; a saved choice replaces them.
        if (Data.cv_style.equals("Modern"))
            modernButton.setChecked(true);
        // After Data.reset, cv_style is "" and EnglishCV is true, so a new CV keeps the layout's
        // defaults.
        if (!Data.EnglishCV)
            arabicButton.setChecked(true);

        Button next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextButton();
            }
        });

        Button main_menu = findViewById(R.id.main_menu);
        main_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainMenuButton();
            }
        });

        // Only the labels change in Arabic mode; the choices are read from the buttons' checked
        // state, not their text.
        if (Data.arabic_mode == 1) {
            actionBar.setTitle("صانع السيرة الذاتية");
            actionBar.setSubtitle(Html.fromHtml("<font color='#FFBF00'>نمط السيرة الذاتية</font>"));
            classicButton.setText("كلاسيكي");
            modernButton.setText("حديث");
            englishButton.setText("سيرة ذاتية بالإنجليزية");
            arabicButton.setText("سيرة ذاتية بالعربية");
            next.setText("التالى");
            main_menu.setText("القائمة الرئيسية");
        }
    }
}
