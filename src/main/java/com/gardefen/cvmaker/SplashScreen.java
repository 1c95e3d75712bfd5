/*
 * Shows the splash layout, seeds a private SQLite database named cv the first time the app runs,
 * then opens FirstScreen after a delay. onCreate opens the database and reads a boolean flag from
 * the default shared preferences. Only when that flag is false does it create the courses,
 * degrees, tools and data tables, fill degrees and courses inside one transaction, and then set
 * the flag. The database is closed before the timer starts, so the delayed Runnable never touches
 * it. onDestroy cancels the pending Runnable so a destroyed splash does not launch the next
 * screen.
 */
package com.gardefen.cvmaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

public class SplashScreen extends Activity {
    /**
     * Delay in milliseconds before FirstScreen is launched, so 3000 gives a three-second splash.
     */
    private static int SPLASH_TIME_OUT = 3000;
    /**
     * Used only inside onCreate: it is closed before the timer is posted, so later code must not
     * rely on it.
     */
    SQLiteDatabase cvDatabase;
    /**
     * The app-wide default preferences file, which holds the firstTime flag marking the database
     * as seeded.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor preferencesEditor;
    /**
     * Kept as a field so that onDestroy can cancel the callback posted in onCreate.
     */
    Handler splashHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Opens the database file cv in app-private storage, or creates an empty one if it does
        // not exist yet. Tables are added below only while the preference flag is unset.
        cvDatabase=openOrCreateDatabase("cv", Context.MODE_PRIVATE, null);

        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);

        // On the first launch, create the tables and fill them with the default data
        boolean databaseSeeded = sharedPreferences.getBoolean("firstTime",false);
        // The flag is only written after every table and row below is created, so if any statement
        // throws, the flag stays false and the next launch retries. The tables and rows are made in
        // one transaction, so an attempt that stops partway leaves none of them for the retry.
        if(!databaseSeeded){
        // Every statement until endTransaction belongs to one SQLite transaction, which covers the
        // 46 degree inserts and 441 course inserts as a single unit of work.
        cvDatabase.beginTransaction();
        try {
        // The ids in these lookup tables are TEXT columns with no key or unique constraint, so
        // values such as '7' are stored as strings and repeats are allowed.
        String createCourseSQL="CREATE TABLE courses (id TEXT, course TEXT);";
        String createDegreeSQL="CREATE TABLE degrees (id TEXT, degree TEXT);";
        // No rows are inserted into tools here, so it starts empty.
        String createToolSQL="CREATE TABLE tools (id TEXT, tool TEXT);";
        // SQLite fills id automatically on insert. name is UNIQUE, so inserting a second row with
        // a name that already exists is rejected with a constraint error.
        String createDataTable="CREATE TABLE data (id   INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE," +
                "name  TEXT UNIQUE," +
                "cv_style    TEXT," +
                "full_name    TEXT," +
                "phone    TEXT," +
                "email   TEXT," +
                "house   TEXT," +
                "street   TEXT," +
                "city    TEXT," +
                "address    TEXT," +
                "nationality     TEXT," +
                "dateofbirth     TEXT," +
                "religion     TEXT," +
                "gender  TEXT," +
                "maritalstatus   TEXT," +
                "degree_selected  TEXT," +
                "job_description   TEXT," +
                "array_education_data   TEXT," +
                "array_experience_data  TEXT," +
                "array_selected_courses TEXT," +
                "game   TEXT," +
                "hobbie    TEXT, " +
                "languag  TEXT," +
                "technicaljob  TEXT) ";

        cvDatabase.execSQL(createCourseSQL);
        cvDatabase.execSQL(createDegreeSQL);
        cvDatabase.execSQL(createToolSQL);
        cvDatabase.execSQL(createDataTable);

        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('1', 'Assistant Manager');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES('2', 'Barber');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES('3', 'Building Surveyor');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('4', 'CPA Accountant');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('5', 'Cashier');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('6', 'Chemical Engineer');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('7', 'Civil Engineer');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('8', 'Civil Forman');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('9', 'Cleaner');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('10', 'Computer Engineer');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('11', 'Construction Assistant');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('12', 'Construction manager');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('14', 'Cook');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('15', 'Coordinator');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('16', 'Customer Services');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('17', 'DataBase Administrator');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('18', 'Designer');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('19', 'Doctor');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('20', 'Driver');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('21', 'Electrical Engineer');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('22', 'Electrical Technician');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('23', 'Financial Accountant');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('24', 'Food Maker');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('25', 'Head Housekeeper');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('26', 'Health Pharmacist');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('27', 'IT Analyst');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('28','Insurance Sales Professional');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('29', 'Marketting Manager');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('30', 'Mechanical Engineer');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('31', 'Nanny Care Taker');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('32','Nurse');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('33', 'Office Assistant');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('34','Petroleum Engineer');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('35', 'Quality Assurance');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('36', 'Receptionist');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('38', 'Sales Manager');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('39', 'Saloon');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('40', 'Security Guard');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('42', 'Social Worker');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('43', 'Software Engineer');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('44', 'Store Manager');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('45', 'Supervisor');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('46', 'Surgeon');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('47', 'Teacher');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('48', 'Telephone Operator');");
        cvDatabase.execSQL("INSERT INTO degrees (id, degree) VALUES ('49', 'Waiter');");
        // Links each id from 1 to 49 to the same nine skill lines, so courses ends with 49 × 9 =
        // 441 rows. i is concatenated into the SQL inside quotes, matching the TEXT id column.
        for(int i = 1;i<=49;i++){
            cvDatabase.execSQL("INSERT INTO courses (id, course) VALUES ('" + i + "', 'Able to express your ideas clearly and confidently in speech');");
            cvDatabase.execSQL("INSERT INTO courses (id, course) VALUES ('" + i + "', 'Able to influence and convince others');");
            cvDatabase.execSQL("INSERT INTO courses (id, course) VALUES ('" + i + "', 'Able to plan activities & carry them through effectively');");
            cvDatabase.execSQL("INSERT INTO courses (id, course) VALUES ('" + i + "', 'Adapt successfully to changing situations & environments');");
            cvDatabase.execSQL("INSERT INTO courses (id, course) VALUES ('" + i + "', 'Determination to get things done');");
            cvDatabase.execSQL("INSERT INTO courses (id, course) VALUES ('" + i + "', 'Generates and applying new ideas & solutions');");
            cvDatabase.execSQL("INSERT INTO courses (id, course) VALUES ('" + i + "', 'Manage time effectively');");
            cvDatabase.execSQL("INSERT INTO courses (id, course) VALUES ('" + i + "', 'Stress Tolerance');");
            cvDatabase.execSQL("INSERT INTO courses (id, course) VALUES ('" + i + "', 'Work confidently within a group');");

        }
        // Marks the work for commit, so endTransaction in the finally block commits it. If an
        // exception skips this line, endTransaction rolls back instead and the exception still
        // leaves onCreate.
        cvDatabase.setTransactionSuccessful();
        } finally {
            cvDatabase.endTransaction();
        }

        // commit() writes the flag synchronously, so the seeded state is on disk before the splash
        // continues to the timer.
        preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean("firstTime",true);
        preferencesEditor.commit();

    }
        // Runs on every launch, seeded or not, so no database connection stays open during the
        // delay.
        cvDatabase.close();
            // The Handler is bound to the main looper, so the Runnable runs on the UI thread after
            // the delay. If the activity is destroyed sooner, onDestroy removes the callback.
            splashHandler = new Handler();
            // Queues the Runnable to run SPLASH_TIME_OUT milliseconds from this point, which is
            // 3000 ms here.
            splashHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // This method will be executed once the timer is over

                    Intent i = new Intent(SplashScreen.this, FirstScreen.class);

                    // Starts FirstScreen from this activity. The finish() call that follows
                    // removes the splash, so pressing Back in FirstScreen does not return to it.
                    startActivity(i);

                    // close this activity

                    finish();

                }

            }, SPLASH_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message queued on this handler, which here is
        // the single delayed launch Runnable.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
