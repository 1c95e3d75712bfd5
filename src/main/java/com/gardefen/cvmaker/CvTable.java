/*
 * save and load mirror each other column by column. save turns each Data list into JSON text. load
 * calls Data.reset, then reads each column back with string or list, so fields that have no column
 * here, such as photo and the social lists, come back at their reset values. The table itself is
 * opened and closed by the caller.
 */
package com.gardefen.cvmaker;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Writes the CV held in Data to the data table, one row per CV name, and reads it back; each
 * column holds the Data field of its name, and a list is kept as a JSON array of its strings.
 */
public class CvTable {

    /**
     * A null list is stored as SQL NULL and loads back as null, which differs from an empty list,
     * stored as "[]".
     */
    private static String text(ArrayList<String> list) {
        return list == null ? null : new JSONArray(list).toString();
    }

    /**
     * The name column is UNIQUE, so saving a CV again replaces its row.
     */
    public static void save(SQLiteDatabase db) {
        ContentValues row = new ContentValues();
        // name is the row's key; saving the same name again replaces the row.
        row.put("name", Data.cv_name);
        row.put("cv_style", Data.cv_style);
        row.put("full_name", Data.full_name);
        row.put("phone", Data.phone);
        row.put("email", Data.email);
        row.put("house", Data.house);
        row.put("street", Data.street);
        row.put("city", Data.city);
        row.put("address", Data.address);
        row.put("nationality", Data.nationality);
        row.put("dateofbirth", Data.dateofbirth);
        row.put("religion", Data.religion);
        row.put("gender", Data.gender);
        row.put("maritalstatus", Data.maritalstatus);
        row.put("degree_selected", Data.degree_selected);
        row.put("job_description", Data.job_description);
        row.put("array_education_data", text(Data.array_education_data));
        row.put("array_experience_data", text(Data.array_experience_data));
        row.put("array_selected_courses", text(Data.array_selected_courses));
        row.put("game", text(Data.game));
        row.put("hobbie", text(Data.hobbie));
        row.put("languag", text(Data.languag));
        // On a name conflict, REPLACE deletes the old row and inserts this one, so every column
        // comes from this save.
        db.insertWithOnConflict("data", null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static String string(Cursor row, String column) {
        String value = row.getString(row.getColumnIndex(column));
        // A NULL column loads as "", matching the empty strings that Data.reset gives.
        return value == null ? "" : value;
    }

    private static ArrayList<String> list(Cursor row, String column) {
        String text = row.getString(row.getColumnIndex(column));
        if (text == null) {
            // A NULL column stays null, as it was when saved.
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                // getString also turns non-string elements into text.
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Text that is not a valid JSON array loads as null rather than as part of a list.
            return null;
        }
        return list;
    }

    /**
     * Puts the saved CV of that name back into Data, in place of the CV held there.
     */
    public static void load(SQLiteDatabase db, String name) {
        // Resetting first means an unknown name leaves a blank CV that carries this name, so
        // saving it writes a new row.
        Data.reset();
        Data.cv_name = name;
        // The name is passed as a bound argument, so quotes in it need no escaping.
        Cursor row = db.rawQuery("SELECT * FROM data WHERE name = ?", new String[]{name});
        if (row.moveToFirst()) {
            Data.cv_style = string(row, "cv_style");
            Data.full_name = string(row, "full_name");
            Data.phone = string(row, "phone");
            Data.email = string(row, "email");
            Data.house = string(row, "house");
            Data.street = string(row, "street");
            Data.city = string(row, "city");
            Data.address = string(row, "address");
            Data.nationality = string(row, "nationality");
            Data.dateofbirth = string(row, "dateofbirth");
            Data.religion = string(row, "religion");
            Data.gender = string(row, "gender");
            Data.maritalstatus = string(row, "maritalstatus");
            Data.degree_selected = string(row, "degree_selected");
            Data.job_description = string(row, "job_description");
            Data.array_education_data = list(row, "array_education_data");
            Data.array_experience_data = list(row, "array_experience_data");
            Data.array_selected_courses = list(row, "array_selected_courses");
            Data.game = list(row, "game");
            Data.hobbie = list(row, "hobbie");
            Data.languag = list(row, "languag");
        }
        // The cursor is closed whether or not a row was found.
        row.close();
    }
}
