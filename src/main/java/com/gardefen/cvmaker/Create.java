package com.gardefen.cvmaker;

import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

public class Create extends AppCompatActivity {
    public static Button personal_information, objective, education, experience, references;
    /**
     * 0 for a new CV, 1 for a saved CV opened from Home.
     */
    public static int mode;
}
