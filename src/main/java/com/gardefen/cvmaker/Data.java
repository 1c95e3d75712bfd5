package com.gardefen.cvmaker;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Static holder of the CV being made and of the app's language settings. Every screen reads and
 * writes these fields; the data table's columns carry the same names.
 */
public class Data {
    /**
     * 1 shows the screens in Arabic; chosen in FirstScreen's language dialog.
     */
    public static int arabic_mode = 0;
    /**
     * True until the language dialog has been answered in this run of the app.
     */
    public static boolean firsttime = true;

    public static String cv_name, cv_style;
    /**
     * False for a CV written in Arabic; chosen on SelectStyle.
     */
    public static boolean EnglishCV;
    public static String full_name, phone, email, house, street, city, address, nationality,
            dateofbirth, religion, gender, maritalstatus;
    public static Bitmap photo;
    public static String degree_selected, job_description;
    /**
     * Null until a screen seeds or saves them; the screens then fill in their samples.
     */
    public static ArrayList<String> array_education_data, array_experience_data,
            array_selected_courses, array_social_data, array_social_hints, game, hobbie, languag;
    public static boolean[] array_games, array_hobbies, array_languages;

    static {
        reset();
    }

    /**
     * Clears the CV's data for a new CV; the app's language settings stay.
     */
    public static void reset() {
        cv_name = "";
        cv_style = "";
        EnglishCV = true;
        full_name = phone = email = house = street = city = address = nationality = "";
        dateofbirth = religion = gender = maritalstatus = "";
        photo = null;
        degree_selected = job_description = "";
        array_education_data = array_experience_data = array_selected_courses = null;
        array_social_data = array_social_hints = game = hobbie = languag = null;
        array_games = array_hobbies = array_languages = null;
    }
}
