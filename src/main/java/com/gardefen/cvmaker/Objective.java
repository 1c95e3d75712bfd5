/*
 * Runs the objective step of a CV form. The user picks a degree or job title from a spinner, and
 * the editable objective box is filled from built-in sample objectives for that title; a sample
 * can also be chosen from a dialog, or the box can be cleared. Values pass to the rest of the app
 * through static Data fields, which SaveData writes from the widgets before any navigation. Next
 * and the Select menu item also require both values to be non-empty, then mark this section done
 * on Create.objective. When Data.arabic_mode is 1, labels, titles and default text switch to
 * alternate-language strings.
 */
package com.gardefen.cvmaker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the objective step. The widget fields are assigned by findViewById in onCreate, so
 * every other method assumes onCreate has already run.
 */
public class Objective extends AppCompatActivity {

    Button select,erase;
    /**
     * Sample objectives offered for the current title. onCreate seeds two generic entries, and
     * Update_Obectives replaces the contents whenever a known title is selected, so the list never
     * becomes empty.
     */
    List<String> ListObjectives;
    Spinner degree;
    public  static  String degree_selected="";
    /**
     * Spinner index stored by SaveData; because it is static, it outlives this activity instance.
     */
    public  static int selected_position_degree;
    public  EditText job_description;
    /**
     * Default objective shown when Data holds no saved objective. It is static, so the
     * alternate-language value assigned in onCreate stays for the rest of the process, even in
     * later instances of this screen.
     */
    public  static  String jobdescription="I want to succeed in a stimulating and challenging environment, building the success of the company while I experience advancement opportunities";
    Typeface courierFont, FlatwheatFont;
     TextView degree_headin, obj_heading;
    CharSequence[] items;
    /**
     * Handle to the app-private database named cv, opened in onCreate and used by AddMorePosition.
     */
    SQLiteDatabase db;
    /**
     * Degree id read by AddMorePosition when its dialog opens and incremented in the OK handler,
     * so the new rows get the next id.
     */
    int degreeId;
    /**
     * Toast text shown when Next or Select finds an empty field; onCreate swaps in the
     * alternate-language message in Arabic mode.
     */
    String add_field="Fields Missing, Fill all information first.";


    /**
     * Saves the current entries to Data, then closes this screen and opens Personal_Information.
     * finish only marks the activity to close, so the startActivity after it still launches. No
     * completeness check is made, so going back works with empty fields.
     */
    public void BackButton() {
        if (SaveData()) {
            finish();
            startActivity(new Intent(this, Personal_Information.class));
        }
    }

    /**
     * Moves on to Education only when both the objective and the degree are non-empty. The save
     * comes first, so Filled_All checks the values just read from the widgets. On success the
     * Create screen entry gets a send icon on its left and a tick drawable on its right.
     */
    public void NextButton() {
        if (SaveData()) {
            if (Filled_All()) {
                Create.objective.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_send, 0, R.drawable.tick36, 0);
                finish();
                startActivity(new Intent(this, Education.class));
            } else
                Toast.makeText(this, add_field, Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Saves, then closes this screen without launching another, so the user returns to whichever
     * activity is below it in the back stack.
     */
    public void MainMenuButton() {
        if (SaveData()) {
            finish();
        }
    }


    /**
     * Copies the widget values into Data and records the spinner position. It always returns true,
     * so every caller's if (SaveData()) branch is always taken. It must run after onCreate,
     * because job_description and degree are null before then.
     */
    public boolean SaveData() {
        Data.job_description = job_description.getText().toString();
        // The cast assumes the spinner adapter holds String items.
        Data.degree_selected = (String) degree.getSelectedItem();
        selected_position_degree = degree.getSelectedItemPosition();
        return true;
    }

    public boolean Filled_All() {
        // True only when both saved values are non-empty strings; text of only spaces still counts
        // as filled. It reads Data, so it reflects the widgets only after SaveData has run.
        return !Data.job_description.equals("") && !Data.degree_selected.equals("");
    }

    /**
     * Opens a dialog that adds a new position. It reads every id in the degrees table and keeps
     * the one in the last row returned. For example, if that row holds 40, confirming with text
     * inserts degree 41 with the typed title, plus a fixed set of default course rows under the
     * same id 41 in courses, which links them to the degree.
     */
    public  void AddMorePosition()
    {
        Cursor c = db.rawQuery("Select id from degrees", null);
        c.moveToLast();
        // The id is captured when the dialog opens, not when OK is pressed; the OK handler
        // increments this captured value.
        degreeId = c.getInt(0);
        c.close();

        // Uses the framework AlertDialog builder, unlike the support-library builder in
        // ShowAlertDialogWithListview.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("Add Position");

// Set an EditText view to get user input
        final EditText input = new EditText(Objective.this);
        input.setHint("Position");
        // Plain single-line text input for the position name.
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        // The EditText is final so that the anonymous OK handler can read its text when the button
        // is pressed.
        alert.setView(input);

        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                // An empty entry inserts nothing and opens a fresh dialog, which reads the last id
                // again. The user keeps being prompted until they type something or cancel.
                if(input.getText().toString().equals(""))
                    AddMorePosition();
                else {
                    // Incrementing before the inserts gives the new degree the id after the last
                    // one read, and the courses below share it.
                    degreeId = degreeId + 1;


                    String degreeInsert = "INSERT INTO degrees (id, degree) VALUES (?, ?);";
                    // The degree insert uses bound arguments, so the typed title is passed as a
                    // value rather than spliced into the SQL text.
                    db.execSQL(degreeInsert, new Object[]{String.valueOf(degreeId), input.getText().toString()});

                    // Each course insert reuses degreeId to tie the row back to the new degree. The
                    // course texts are fixed, so every added position starts with the same default
                    // course list.
                    String courseInsert = "INSERT INTO courses (id, course) VALUES ('" + degreeId + "', '"
                            + "Able to express your ideas clearly and confidently in speech" + "');";
                    db.execSQL(courseInsert);
                    courseInsert = "INSERT INTO courses (id, course) VALUES ('" + degreeId + "', '"
                            + "Able to influence and convince others" + "');";
                    db.execSQL(courseInsert);
                    courseInsert = "INSERT INTO courses (id, course) VALUES ('" + degreeId + "', '"
                            + "Able to plan activities & carry them through effectively" + "');";
                    db.execSQL(courseInsert);
                    courseInsert = "INSERT INTO courses (id, course) VALUES ('" + degreeId + "', '"
                            + "Adapt successfully to changing situations & environments" + "');";
                    db.execSQL(courseInsert);

                    courseInsert = "INSERT INTO courses (id, course) VALUES ('" + degreeId + "', '"
                            + "Determination to get things done" + "');";
                    db.execSQL(courseInsert);
                    courseInsert = "INSERT INTO courses (id, course) VALUES ('" + degreeId + "', '"
                            + "Generates and applying new ideas & solutions" + "');";
                    db.execSQL(courseInsert);


                    courseInsert = "INSERT INTO courses (id, course) VALUES ('" + degreeId + "', '"
                            + "Manage time effectively" + "');";
                    db.execSQL(courseInsert);
                    courseInsert = "INSERT INTO courses (id, course) VALUES ('" + degreeId + "', '"
                            + "Stress Tolerance" + "');";
                    db.execSQL(courseInsert);
                    courseInsert = "INSERT INTO courses (id, course) VALUES ('" + degreeId + "', '"
                            + "Work confidently within a group" + "');";
                    db.execSQL(courseInsert);

                }

            }
        });

        // Cancel only dismisses the dialog; nothing has been written, since every insert happens
        // in the OK handler.
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
                dialog.cancel();
            }
        });

        alert.show();


    }

    /**
     * Refills ListObjectives with sample objectives for the given title and puts the first one
     * into the objective box. Each title has its own independent if, not an else-if, so every
     * check runs, and a matching branch clears the list first. Matching is exact and
     * case-sensitive, so the text must equal the spinner entry character for character. A title
     * with no branch leaves the list unchanged: either the two generic defaults from onCreate or
     * the previous title's entries.
     */
    public void  Update_Obectives(String degree)
    {

        if (degree.equals("Marketting")) {
            ListObjectives.clear();
            ListObjectives.add("I am seeking a company where I can use my experience and education to help the company meet and surpass its goals.");
                     ListObjectives.add("To contribute superior project and operations management skills and experience in an IT Service Management role.");


        }

        if (degree.equals("Computer Science")) {
            ListObjectives.clear();
            ListObjectives.add("Administrative assistant - I am seeking a position in the travel industry focusing on sales, customer care and office management.");
                   ListObjectives.add("I want to excel in this field with hard work, perseverance and dedication.");


        }

        // For example, passing "Waiter" skips every other branch and leaves the list holding the
        // two Waiter entries; the box then shows the first of them.
        if (degree.equals("Waiter")) {
            ListObjectives.clear();
                    ListObjectives.add("Seeking a position as a Waitress at Cod Club utilizing comprehensive knowledge of food and beverages service to provide excellence in hospitality services");
                    ListObjectives.add("An energetic and enthusiastic food service professional with proven experience in a fast-paced hospitality environment");

        }


        if (degree.equals("Telephone Operator")) {
            ListObjectives.clear();
            ListObjectives.add("Providing outstanding customer service and bringing forth my experience, knowledge, and skills to the success of the company");
                    ListObjectives.add("Answering Service Operator offering exemplary services that allow companies to continue to provide excellent customer service after business hours");


        }

        if (degree.equals("Teacher")) {
            ListObjectives.clear();
            ListObjectives.add("Seeking a student teaching experience as an English Literature teacher to utilize my passion for storytelling while sharing that passion with young minds");
                    ListObjectives.add("Looking to fill a history teaching position at Middle School and help students learn the value of learning from and recognizing the importance of past events");


        }

        if (degree.equals("Surgeon")) {
            ListObjectives.clear();
                    ListObjectives.add("Desiring a general surgeon position with Medical to utilize five years of experience with operating on the vascular system, abdomen and endocrine system");
                    ListObjectives.add("Seeking employment with any Hospital as a sinus surgeon with three years of experience and a background in working with patients who suffer from allergies and sinus congestion.");

        }

        if (degree.equals("Supervisor")) {
            ListObjectives.clear();
            ListObjectives.add("Seeking a supervisor position with food company to build on five years of experience as a FOH manager and three years as a server in a fine dining establishment.");
                    ListObjectives.add("Team-oriented and well-organized individual searching for employment as a supervisor with any Company to help exceed company objectives and build on company philosophy.");


        }

        if (degree.equals("Store Manager")) {
            ListObjectives.clear();
                    ListObjectives.add("Seeking a store manager position with Foods company to utilize three years of experience in serving and food preparation in the seafood industry.");
                    ListObjectives.add(" Desiring to secure a store manager position with Games that allows the use of a bachelor\u2019s degree in video game design and a passion for the gaming industry to further knowledge of next-gen games.");


        }


        if (degree.equals("Software Engineer")) {
            ListObjectives.clear();
            ListObjectives.add("To pursue a successful career in software development at the Clayhands. Offering expertise in object oriented languages in order to develop above-par software applications and underlying systems.");
                    ListObjectives.add("To obtain a position of Software Developer at InstaDev where I may be able to employ my skills in developing specified software applications in order to meet customers specifications");

        }

        if (degree.equals("Social Worker")) {
            ListObjectives.clear();
            ListObjectives.add("Service-focused social worker and program coordinator with a strong commitment to serving the needs of disadvantaged youth and adults, including homeless, emancipated youth and special-needs populations.");
                    ListObjectives.add("Obtain a position in Social Services with any company in order to utilize listening skills, compassionate nature, and degree in social work to help individuals lead more well balanced lives.");

        }

        if (degree.equals("Security Guard")) {
            ListObjectives.clear();
            ListObjectives.add("Obtain a position as a Security Guard with any company to use physical strength and tall figure, problem solving abilities, and successful track record at minimizing theft.");
                    ListObjectives.add("Police officer seeks new opportunities as a Security Guard to use investigative skills, ability to identify and resolve problems, and to enhance the safety of the property.");

        }

        // A title with one entry gives a one-item list, so the Select dialog offers just that
        // choice.
        if (degree.equals("Saloon")) {
            ListObjectives.clear();
            ListObjectives.add("Obtain a position at any Salon as hair Salon Receptionist to benefit the salon by using precise attention to detail and engaging interpersonal skills to keep the salon well-managed and serve the customer.");

        }

        if (degree.equals("Sales Manager")) {
            ListObjectives.clear();
            ListObjectives.add("Seeking a position that will benefit from my Sales experience, positive interaction skills and industry contacts where my twelve years\u2019 experience can improve the sales results.");
                    ListObjectives.add("Obtain a position that will enable me to use my strong sales skills, marketing background and abilities to work well with people.");

        }

        if (degree.equals("Receptionist")) {
            ListObjectives.clear();
            ListObjectives.add("To obtain a position as a front desk receptionist where I can maximize my organizational skills in a challenging environment, thus achieving a high degree of work efficiency.");

        }

        if (degree.equals("Quality Assurance")) {
            ListObjectives.clear();
            ListObjectives.add("Searching for a Quality Assurance position at any company that requires extensive knowledge of the manufacturing and engineering processes.");
                    ListObjectives.add("Proactive professional desires a position with some company in Quality Assurance that promotes collaboration skills and a proficiency in communication.");
        }

        if (degree.equals("Petroleum Engineer")) {
            ListObjectives.clear();
            ListObjectives.add("Looking for the role of a Chief Production Engineer in an oil producing company where the extensive knowledge and skills acquired over previous stints can help in producing larger volumes oil through innovation resulting in reduced cost and greater profitability.\u00a0");

        }

        if (degree.equals("Office Assistant")) {
            ListObjectives.clear();
            ListObjectives.add("Extremely dependable and enthusiastic individual seeking an Office Assistant position with the Riverside Health System.");
                    ListObjectives.add("Offering hands-on experience in daily office operations, high level of customer focus and people skills and exceptional interpersonal abilities to contribute in the success of organization");

        }

        if (degree.equals("Nurse")) {
            ListObjectives.clear();
            ListObjectives.add("To obtain a position as a RN with any Clinic that will enable me to bebefit my employers professionally and give the highest level of comfort and care to patients.");
                    ListObjectives.add("Dedicated registered nurse certified in mental health willing to obtain a position in a reputed health care facility.");

        }

        if (degree.equals("Nanny Care Taker")) {
            ListObjectives.clear();
            ListObjectives.add("As an experienced Nanny, my aim and future objective would be trustfully coordinate and communicate with the children's parents and to know about their difficulties they are facing in bringing up their child i.e. to make it clear I would also be concerned from the parent's point of view.");


        }

        if (degree.equals("Mechanical Engineer")) {
            ListObjectives.clear();
            ListObjectives.add("Develop, design, create and modify mechanical equipment utilizing cutting edge of technology in finest professional, efficient and creative ways.");
                    ListObjectives.add("Looking to secure the role of a Senior Mechanical Engineer in GBV Enterprises. Possess vast experience in designing as well as developing solutions for complex problems\u00a0");

        }


        if (degree.equals("Marketting Manager")) {
            ListObjectives.clear();
            ListObjectives.add("Obtain a position that will enable use strong sales/marketing background, interpersonal skills and managerial abilities for achieving the company\u2019s marketing goals in the best possible way.");


        }

        if (degree.equals("Insurance Sales Professional")) {
            ListObjectives.clear();
            ListObjectives.add("Seeking a position as insurance sales manager in a competitive environment that will provide an opportunity to develop salesmanship skills and impact the growth of organization with profitable results.");


        }

        if (degree.equals("IT Analyst")) {
            ListObjectives.clear();
            ListObjectives.add("To get a challenging and responsible job position with a reputed company where my work experience will contain important appliance and use of my opportunity for development.");
                    ListObjectives.add("Finding a position where I can use my business knowledge in order to apply my varied abilities as well as get helpful experience.");

        }

        if (degree.equals("Health Pharmacist")) {
            ListObjectives.clear();
            ListObjectives.add("Seeking a pharmacist position at ABC pharmacy that requires strong customer service and counseling skills in a high-volume setting.");


        }

        if (degree.equals("Head Housekeeper")) {
            ListObjectives.clear();
            ListObjectives.add("To obtain a housekeeping position in an organization that will utilize my experience in providing cleaning and sanitization service in compliance with the health administration.");


        }


        if (degree.equals("Food Maker")) {
            ListObjectives.clear();
            ListObjectives.add("To obtain a position as a Food Service Worker with Holmes Inn using strong hospitality and culinary skills to provide\u00a0excellence in restaurant operations and contribute to the long term success.");

        }

        if (degree.equals("Financial Accountant")) {
            ListObjectives.clear();
            ListObjectives.add("Highly focused and meticulous Accountant with an excellent employment record of accuracy and client satisfaction.\u00a0");
                    ListObjectives.add("Exceptionally discreet and ethical financial manager across a variety of banks and businesses");

        }


        if (degree.equals("Electrical Technician")) {
            ListObjectives.clear();
            ListObjectives.add("Seeking Electrician Technician position in a growing company where my wealth of experience will be put to work in providing top-of-the notch electrical maintenance service, and which will offer me the opportunity for career growth and advancement.");

        }

        // This title fills three entries; the Select dialog lists them in insertion order.
        if (degree.equals("Electrical Engineer")) {
            ListObjectives.clear();
            ListObjectives.add("Well-rounded engineering experience \u2013 Design, develop, test and supervise the manufacturing and installation of electrical equipment, components, and systems for commercial, industrial, military and scientific use.");
                    ListObjectives.add("Able to run engineering projects from inception to success.");
                    ListObjectives.add("Accuracy, responsibility and accountability \u2013 Excellent attention to details and well organized.");

        }

        if (degree.equals("DataBase Administrator")) {
            ListObjectives.clear();
            ListObjectives.add("Looking to secure a Database Administrator position with (company name) that will allow an individual with exceptional technical and communication skills to benefit the company.");
            ListObjectives.add("Seeking employment with (company name) as a Database Administrator as an individual with extensive technical skills and knowledge and 10 years of experience in the field.");


        }

        if (degree.equals("Customer Services")) {
            ListObjectives.clear();
            ListObjectives.add("Seeking challenging opportunity with the company that utilizes exceptional verbal and written communication skills via face to face and phone interactions.");
            ListObjectives.add("Seeking to use experience and communication skills for the company to resolve and enhance and transform the face of customer interaction.");

        }


        if (degree.equals("Driver")) {
            ListObjectives.clear();
            ListObjectives.add("Seeking for an excellent position of professional driver to provide safe and reliable transportation services.");
                    ListObjectives.add("Dedicated and dependable Car Driver with excellent record of customer satisfaction. Stickler for punctuality and safety. Established history of completing driving jobs through various kinds of territory at various lengths.");

        }

        if (degree.equals("Doctor")) {
            ListObjectives.clear();
            ListObjectives.add("Seeking a position at a level-two trauma center, where I can use 3 years of general surgery experience to provide the best possible surgical care to trauma victims while maintaining a clear malpractice record.");

        }

        if (degree.equals("Designer")) {
            ListObjectives.clear();
            ListObjectives.add("An Architect position with Pillar Innovative Ideas utilizing architectural design and drafting skills and expertise in driving projects in order to provide quality construction solutions.");

        }

        if (degree.equals("Doctor")) {
            ListObjectives.clear();
            ListObjectives.add("Seeking a position at a level-two trauma center, where I can use 3 years of general surgery experience to provide the best possible surgical care to trauma victims while maintaining a clear malpractice record.");

        }

        if (degree.equals("Designer")) {
            ListObjectives.clear();
            ListObjectives.add("An Architect position with Pillar Innovative Ideas utilizing architectural design and drafting skills and expertise in driving projects in order to provide quality construction solutions.");

        }

        if (degree.equals("Coordinator")) {
            ListObjectives.clear();
            ListObjectives.add("Proactive, self-motivated and dynamic individual seeking an Office Coordinator position with the Dimensions Health Care System where excellent clerical and analytical skills will be fully utilized to improve the organization\u2019s efficiency.");

        }


        if (degree.equals("Cook")) {
            ListObjectives.clear();
            ListObjectives.add("To obtain a Cook position at any restaurant or company by using exceptional expertise in testing food items to determine if they have been cooked according to standards and handling garnishing and portioning duties.");
                    ListObjectives.add("Seeking the position as a cook with ABC Restaurant utilizing immaculate cooking skills for the betterment and promotion of the restaurant while maximizing patron\u2019s base.");

        }

        if (degree.equals("Construction manager")) {
            ListObjectives.clear();
            ListObjectives.add("Challenging position to proficiently manage, oversee and execute large-scale construction projects.");


        }


        if (degree.equals("Construction Assistant")) {
            ListObjectives.clear();
            ListObjectives.add("Experienced Construction Administrative Assistant with extensive knowledge of project management software vendor and subcontractor pricing and maintenance of punch lists for multiple ongoing projects.\u00a0");
                    ListObjectives.add("High level of customer satisfaction through regular communication reducing customer complaints.");

        }

        if (degree.equals("Computer Engineer")) {
            ListObjectives.clear();
            ListObjectives.add("Computer Engineer with ten years\u2019 experience in designing, developing and implementing computer based hardware and software.");

        }

        if (degree.equals("Cleaner")) {
            ListObjectives.clear();
            ListObjectives.add("Seeking a cleaner position with the Company where extensive skills in housekeeping and sanitization can be fully utilized to maximize the efficiency.");

        }

        if (degree.equals("Civil Forman")) {
            ListObjectives.clear();
            ListObjectives.add("To construct various new buildings & houses, to make a place to live for the homeless people all around the globe.");
                    ListObjectives.add("A person with a strong passion for creativity & innovation.");

        }


        if (degree.equals("Civil Engineer")) {
            ListObjectives.clear();
            ListObjectives.add("Skilled professional capable of handling the entire round of civil engineering cycles, including planning, designing, evaluating and overseeing construction of building structures and facilities.");

        }

        if (degree.equals("Chemical Engineer")) {
            ListObjectives.clear();
            ListObjectives.add("Wide breadth of knowledge in industrial chemical processes with emphasis on polymer properties.");
            ListObjectives.add("Able to multitask effectively in handling high-pressure and crisis work situations.");

        }


        if (degree.equals("Cashier")) {
            ListObjectives.clear();
            ListObjectives.add("Seeking a Cashier position with Whole Foods Market where excellent customer service and cash handling skills can be utilized to develop the company\u2019s efficiency.");
        }


        if (degree.equals("CPA Accountant")) {
            ListObjectives.clear();
            ListObjectives.add("Accounting professional with over ten years of experience, possesses multiple skills covering many financial areas such as laws, cost control principals, ledger analysis, financial statements, budgeting, auditing practices, taxation and economic regulations.");

        }


        if (degree.equals("Building Surveyor")) {
            ListObjectives.clear();
            ListObjectives.add("Experienced surveyor fully knowledgeable in the ways to ascertain spaces. This includes measurement of land water and air space that can be used in engineering making maps construction mining land evaluations and other projects.");

        }


        // get(0) cannot fail: onCreate seeds two entries, and every branch that clears the list
        // adds at least one before this line. Any text the user typed is overwritten here, so
        // changing the spinner discards an edited objective.
        job_description.setText(ListObjectives.get(0));
        // When the CV is not in English, the box gets one fixed alternate-language text whatever
        // the title, while ListObjectives still holds the English samples for the Select dialog.
        if(!Data.EnglishCV) {
            job_description.setText("\u062a\u062d\u062f\u064a\u062f\u0627 \u0625\u0644\u0649 \u0627\u0644\u0648\u0638\u064a\u0641\u0629. \u0645\u0633\u0627\u0639\u062f \u0625\u062f\u0627\u0631\u064a - \u0623\u0633\u0639\u0649 \u0645\u0648\u0642\u0641 \u0641\u064a \u0635\u0646\u0627\u0639\u0629 \u0627\u0644\u0633\u0641\u0631 \u0627\u0644\u062a\u0631\u0643\u064a\u0632 \u0639\u0644\u0649 \u0627\u0644\u0645\u0628\u064a\u0639\u0627\u062a \u0648\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621 \u0648\u0625\u062f\u0627\u0631\u0629 \u0627\u0644\u0645\u0643\u0627\u062a\u0628." +
                    " \u0627\u0644\u062a\u0639\u0644\u064a\u0645 - \u0623\u0646\u0627 \u0634\u062e\u0635 \u0627\u0644\u0645\u062a\u0641\u0627\u0646\u064a\u0646 \u0627\u0644\u0630\u064a\u0646 \u064a\u0631\u064a\u062f \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0645\u0647\u0627\u0631\u0627\u062a\u0647\u0627 \u0648\u0627\u0644\u062a\u0639\u0644\u064a\u0645 \u0644\u0645\u0633\u0627\u0639\u062f\u0629 \u0627\u0644\u0637\u0644\u0627\u0628" +
                    " \u0639\u0644\u0649 \u062a\u062d\u0642\u064a\u0642 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u0646\u0647\u062c \u0627\u0644\u062a\u0642\u0644\u064a\u062f\u064a\u0629 \u0648\u0627\u0644\u062d\u062f\u064a\u062b\u0629");
        }
    }


    /**
     * Relabels the two section headings when Data.arabic_mode is 1 and otherwise leaves the layout
     * text alone. It looks the views up again instead of using degree_headin and obj_heading, so
     * it needs only setContentView to have run. onCreate calls it last, after the fonts and
     * colours are set.
     */
    public void arabic_mode()
    {
        TextView degree_heading = findViewById(R.id.degree_heading);
        TextView degree_objective = findViewById(R.id.objheading);

        if (Data.arabic_mode==1)
        {
            degree_heading.setText("\u0627\u0644\u062f\u0631\u062c\u0629 \u0627\u0644\u0639\u0644\u0645\u064a\u0629");
            degree_objective.setText("\u0645\u0648\u0636\u0648\u0639\u064a");
        }
    }









    /**
     * Builds the screen, and the order matters. setContentView must come before any findViewById.
     * The Arabic overrides of add_field and jobdescription must happen before the text of
     * job_description is chosen. The spinner position is set before the selection listener is
     * attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_objective);

        // Requests a native ad into the ad view; the load result is not handled here.
        NativeExpressAdView mAdView = findViewById(R.id.adViewa);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Opens or creates the app-private cv database and keeps the handle in db for
        // AddMorePosition.
        db = openOrCreateDatabase("cv", MODE_PRIVATE,null);

        // Seeds two generic objectives so the Select dialog has choices before any known title is
        // selected.
        ListObjectives=new ArrayList<>();
        ListObjectives.add("I want to excel in this field with hard work, perseverance and dedication");
        ListObjectives.add("I want a highly rewarding career where I can use my skills and knowledge to help the company and my coworkers be successful");


        ActionBar ab = getSupportActionBar();

        ab.setTitle("CV Maker");
        ab.setSubtitle(Html.fromHtml("<font color='#FFBF00'>Objectives & Job Position</font>"));

        // Both fonts load from the app assets; createFromAsset throws if a file is missing, which
        // would stop onCreate.
        courierFont = Typeface.createFromAsset(getAssets(), "fonts/Courier_Prime.ttf");
        FlatwheatFont = Typeface.createFromAsset(getAssets(), "fonts/Flatwheat-Regular.ttf");

        // Arabic mode swaps the missing-fields message, the default objective and the action bar
        // title and subtitle. The button labels are swapped further down, after the buttons are
        // looked up.
        if (Data.arabic_mode==1) {

            add_field="\u0627\u0644\u062d\u0642\u0648\u0644 \u0627\u0644\u0645\u0641\u0642\u0648\u062f\u0629\u060c \u062a\u0639\u0628\u0626\u0629 \u062c\u0645\u064a\u0639 \u0627\u0644\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0623\u0648\u0644\u0627.";
            jobdescription="\u062a\u062d\u062f\u064a\u062f\u0627 \u0625\u0644\u0649 \u0627\u0644\u0648\u0638\u064a\u0641\u0629. \u0645\u0633\u0627\u0639\u062f \u0625\u062f\u0627\u0631\u064a - \u0623\u0633\u0639\u0649 \u0645\u0648\u0642\u0641 \u0641\u064a \u0635\u0646\u0627\u0639\u0629 \u0627\u0644\u0633\u0641\u0631 \u0627\u0644\u062a\u0631\u0643\u064a\u0632 \u0639\u0644\u0649 \u0627\u0644\u0645\u0628\u064a\u0639\u0627\u062a \u0648\u062e\u062f\u0645\u0629 \u0627\u0644\u0639\u0645\u0644\u0627\u0621 \u0648\u0625\u062f\u0627\u0631\u0629 \u0627\u0644\u0645\u0643\u0627\u062a\u0628." +
                    " \u0627\u0644\u062a\u0639\u0644\u064a\u0645 - \u0623\u0646\u0627 \u0634\u062e\u0635 \u0627\u0644\u0645\u062a\u0641\u0627\u0646\u064a\u0646 \u0627\u0644\u0630\u064a\u0646 \u064a\u0631\u064a\u062f \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0645\u0647\u0627\u0631\u0627\u062a\u0647\u0627 \u0648\u0627\u0644\u062a\u0639\u0644\u064a\u0645 \u0644\u0645\u0633\u0627\u0639\u062f\u0629 \u0627\u0644\u0637\u0644\u0627\u0628" +
                    " \u0639\u0644\u0649 \u062a\u062d\u0642\u064a\u0642 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u0646\u0647\u062c \u0627\u0644\u062a\u0642\u0644\u064a\u062f\u064a\u0629 \u0648\u0627\u0644\u062d\u062f\u064a\u062b\u0629";
            ab.setTitle("\u0635\u0627\u0646\u0639 \u0627\u0644\u0633\u064a\u0631\u0629 \u0627\u0644\u0630\u0627\u062a\u064a\u0629");
            ab.setSubtitle(Html.fromHtml("<font color='#FFBF00'>\u062d\u062f\u062f \u0627\u0644\u0647\u062f\u0641</font>"));
        }


        degree_headin = findViewById(R.id.degree_heading);
        degree_headin.setTypeface(courierFont);degree_headin.setTextColor(Color.BLACK);
        obj_heading = findViewById(R.id.objheading);
        obj_heading.setTypeface(courierFont);obj_heading.setTextColor(Color.BLACK);
        job_description = findViewById(R.id.job_description);
        job_description.setBackgroundResource(R.drawable.edittextshape);
        // Restores the saved objective from Data. An empty saved value falls back to
        // jobdescription, so a user who cleared the box and left sees the default again on return.
        job_description.setText(Data.job_description.equals("") ? jobdescription : Data.job_description);


        // Finds the index of the saved degree in the degree string array. If nothing matches, as
        // on a first visit when Data.degree_selected is empty, pos stays 0 and the first entry is
        // selected. If a name appears twice, the last index wins.
        String[] degrees = getResources().getStringArray(R.array.degree);
        int pos = 0;
        for (int j = 0; j < degrees.length; j++) {
            if (Data.degree_selected.equals(degrees[j])) {
                pos = j;
            }
        }


        degree = findViewById(R.id.degree);
        // The index comes from R.array.degree, so the spinner must list the same entries in the
        // same order, or a different title would be selected.
        degree.setSelection(pos, false);

        // Every selection change reloads the sample list and overwrites the objective box through
        // Update_Obectives.
        degree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Reads the title from the spinner itself rather than from arg2; both refer to the
                // same item.
                String item = degree.getSelectedItem().toString();

                Update_Obectives(item);


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        // The button with id search opens the list of sample objectives for the current title.
        select = findViewById(R.id.search);

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAlertDialogWithListview();
            }
        });


        Button add_position = findViewById(R.id.add_position);
        add_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMorePosition();
            }
        });


        erase = findViewById(R.id.erase);

        erase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the text box. Data is unchanged until the next save, and an empty
                // box then fails Filled_All.
                job_description.setText("");
            }
        });

        Button next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextButton();
            }
        });

        Button Back = findViewById(R.id.back);
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackButton();
            }
        });

        Button main = findViewById(R.id.main_menu);
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainMenuButton();
            }
        });

        // Relabels the navigation buttons in Arabic mode; their click handlers are unaffected.
        if (Data.arabic_mode==1) {
            next.setText("\u0627\u0644\u062a\u0627\u0644\u0649");
            Back.setText("\u0627\u0644\u0649 \u0627\u0644\u062e\u0644\u0641");
            main.setText("\u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629");
        }
        arabic_mode();


    }


    /**
     * Shows the current ListObjectives in a picker dialog, and tapping an entry replaces the whole
     * objective box with it. The array is a snapshot taken now, so a later spinner change does not
     * alter a dialog that is already open.
     */
    public void ShowAlertDialogWithListview(){

        items = ListObjectives.toArray(new String[ListObjectives.size()]);

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);

        builder.setTitle("Select Objectives");
        // In Arabic mode the title is set twice, and this second call replaces the first.
        if(Data.arabic_mode==1)
            builder.setTitle("\u0623\u0647\u062f\u0627\u0641 \u0645\u062e\u062a\u0627\u0631\u0629");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override

            public void onClick(DialogInterface dialog, int item) {

                // item is the index of the tapped row, which lines up with items because the
                // dialog was built from that same array.
                String fieldDetail = items[item].toString();
                job_description.setText(fieldDetail);
            }
        });

        builder.create().show();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        /* Use an Android MenuInflator to include the menu we created in
         * menu.xml resource folder
         */
        MenuInflater inflater = getMenuInflater();
        // Inflates the menu resource that provides the Select item handled below.
        inflater.inflate(R.menu.menu, menu);
        return true;
    }


    /**
     * Handles the Select action like NextButton, but only closes this screen instead of opening
     * Education. Because SaveData always returns true, this case returns true whether or not the
     * fields were filled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            case R.id.Select:
                if (SaveData()) {
                    if (Filled_All()) {
                        Create.objective.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_send, 0, R.drawable.tick36, 0);

                        finish();
                    } else
                        Toast.makeText(this, add_field, Toast.LENGTH_SHORT).show();
                    return true;
                }
                return super.onOptionsItemSelected(item);


            // All other items get the default handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }
}
