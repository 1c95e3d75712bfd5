package com.gardefen.cvmaker;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Writes the CV held in Data to the data table, one row per CV name; each column takes the Data
 * field of its name, and a list is kept as a JSON array of its strings.
 */
public class CvTable {

    private static String text(ArrayList<String> list) {
        return list == null ? null : new JSONArray(list).toString();
    }

    /**
     * The name column is UNIQUE, so saving a CV again replaces its row.
     */
    public static void save(SQLiteDatabase db) {
        ContentValues row = new ContentValues();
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
        db.insertWithOnConflict("data", null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
