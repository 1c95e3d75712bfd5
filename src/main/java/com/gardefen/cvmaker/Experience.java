/*
 * Shows an Android screen where the user edits work-experience entries for a CV, each entry being
 * five text fields: company, position, duration, project and responsibilities. On creation it
 * loads the responsibility texts for the selected degree. It builds default entries in the shared
 * Data.array_experience_data list when none exist or the degree has changed, then turns that flat
 * list into groups of five fields under numbered headers. The field views are kept in editTexts in
 * screen order, and SaveData reads them back in that same order into the flat list, so list
 * positions and layout positions stay aligned. The buttons and menu save, set a tick on the
 * experience entry of Create and close this screen; back then opens Education and next opens
 * Skills.
 */
package com.gardefen.cvmaker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Experience extends AppCompatActivity {
    /**
     * Degree that the stored experience defaults were built for. Being static, it is read from
     * Data.degree_selected once when the class is initialised, is then changed only by
     * Generate_Auto_Data, and keeps its value across separate openings of this screen.
     */
    public static String old_degree = Data.degree_selected;
    /**
     * Set by SaveData when it finds any non-empty field. Nothing in this class sets it back to
     * false, so once set it stays true for this instance and every later save reassigns the stored
     * list.
     */
    public boolean anyfilled = false;
    public TextView valueTV;
    /**
     * Number written into the next block header. It starts at 1 and is raised after each header
     * made in onCreate and each block added from the menu, so it is always one more than the
     * number of headers shown.
     */
    public int count = 1;
    /**
     * Three suggestion texts offered in the responsibilities checklist and copied into the default
     * entries. Update_Responsibilities replaces them for known degrees; these stay when the degree
     * matches no branch.
     */
    public String[] responsibility = new String[]{"Ensure projects are accomplished on budget and to schedule", "Recommend clients on schemes and projects and verify requirements", "Set up scheme designs with costings, programmes for completion of projects and requirement of works"};
    Typeface typeface;
    int position = 0;
    /**
     * Every input field in screen order, five per entry. SaveData depends on this order to rebuild
     * the flat data list slot by slot.
     */
    ArrayList<EditText> editTexts;
    /**
     * Flat list of field texts, five strings per entry in the order company, position, duration,
     * project, responsibilities.
     */
    ArrayList<String> experienceData;
    AlertDialog.Builder responsibilityDialog;
    String selectedResponsibilities;
    /**
     * Checked state of each responsibility text, parallel to responsibility by index, so both must
     * have the same length. The dialog writes toggles into this array in place, and it is shared
     * by every responsibilities field, so the choice made for one entry is the starting state for
     * the next.
     */
    boolean[] responsibilityChecked = {true, true, true};
    /**
     * One full-width, content-height parameter object reused for every header and field added to
     * the vertical layout.
     */
    LinearLayout.LayoutParams layoutParams;
    private LinearLayout myLInearLayout;
    /**
     * Suggestion list built in onCreate from the fixed duration choices; it must exist before
     * generate_edittext attaches it to fields.
     */
    ArrayAdapter<String> durationAdapter;
    /**
     * Interstitial ad created and requested once in onCreate.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Saves, closes this screen and opens Education. SaveData always returns true and has already
     * called finish, so the branch always runs and the finish here repeats it.
     */
    public void BackButton() {
        if (SaveData()) {
            finish();

            startActivity(new Intent(Experience.this, Education.class));
        }
    }

    /**
     * Reports whether Data.degree_selected differs from the degree the defaults were built for.
     * The comparison is by string content, so equal names count as the same degree.
     */
    public boolean Different_Degrees() {
        if (!old_degree.equals(Data.degree_selected)) {
            return true;
        }
        return false;
    }

    /**
     * Fills Data.array_experience_data with three default entries (fifteen strings) when there is
     * no stored list or the degree has changed. Company and project stay empty in each entry. With
     * the degree Nurse, for example, the positions become Senior Nurse, Junior Nurse and Internee,
     * with durations of 12, 6 and 3 months. A changed degree discards any entries saved earlier.
     * Update_Responsibilities must run first so the copied responsibility texts match the degree.
     */
    public void Generate_Auto_Data() {
        if (Data.array_experience_data == null || Different_Degrees()) {
            Data.array_experience_data = new ArrayList<String>();
            // Recorded before building, so Different_Degrees returns false on later visits until
            // the degree changes again.
            old_degree = Data.degree_selected;
            Data.array_experience_data.add("");
            Data.array_experience_data.add("Senior " + Data.degree_selected);
            Data.array_experience_data.add("12 Months ");
            Data.array_experience_data.add("");
            // Each default entry takes the responsibility text at its own index: 0 for the first
            // entry, 1 for the second, 2 for the third.
            Data.array_experience_data.add(responsibility[0]);
            Data.array_experience_data.add("");
            Data.array_experience_data.add("Junior " + Data.degree_selected);
            Data.array_experience_data.add("6 Months ");
            Data.array_experience_data.add("");
            Data.array_experience_data.add(responsibility[1]);
            Data.array_experience_data.add("");
            Data.array_experience_data.add("Internee");
            Data.array_experience_data.add("3 Months ");
            Data.array_experience_data.add("");
            Data.array_experience_data.add(responsibility[2]);
        }


    }

    /**
     * Saves and closes without starting a new screen, so the user returns to whatever activity
     * lies beneath this one.
     */
    public void MainMenuButton() {
        if (SaveData()) {
            finish();
        }
    }

    /**
     * Saves, closes and opens Skills. The tick set on the Create experience entry here repeats the
     * one SaveData has already set.
     */
    public void NextButton() {
        if (SaveData()) {
            Create.experience.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_send,
                    0, R.drawable.tick36, 0);
            finish();

            startActivity(new Intent(Experience.this, Skills.class));
        }
    }

    /**
     * Copies the text of every field, in editTexts order, into experienceData.
     * Data.array_experience_data is reassigned to that list only when anyfilled is true. It then
     * sets the tick on the Create experience entry and calls finish. It returns true on every
     * path, so the checks in its callers always pass.
     */
    public boolean SaveData() {

        // onCreate points experienceData at Data.array_experience_data, so this clear also empties
        // the stored list itself; the loop below refills that same object.
        experienceData.clear();
        // Empty fields are still added, so each entry keeps exactly five slots and a later reload
        // splits the list correctly. Example: one block where only the position is typed gives
        // empty, the position, empty, empty, empty.
        for (int i = 0; i < editTexts.size(); i++) {
            if (!editTexts.get(i).getText().toString().equals("")) {
                anyfilled = true;

            }
            experienceData.add(editTexts.get(i).getText().toString());
        }
        if (anyfilled) {
            Data.array_experience_data = experienceData;

        }
        Create.experience.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_send,
                0, R.drawable.tick36, 0);

        // Closes the screen for every caller; callers that go on to start another activity do so
        // after this call.
        finish();
        return true;
    }


    /**
     * Replaces the three suggestion texts with ones for the given degree, matching the name
     * exactly and case-sensitively. A degree matching no branch keeps the current texts. Every
     * branch supplies exactly three strings, equal to the length of responsibilityChecked, as the
     * multi-choice dialog requires.
     */
    public void Update_Responsibilities(String degree) {
        if (degree.equals("Building Surveyor")) {
            responsibility = new String[]{"Execute duties linked to bookkeeping, preparation of government audits, taxes, and financial planning", "Execute duties linked to bookkeeping, preparation of government audits, taxes, and financial planning", "Execute duties linked to bookkeeping, preparation of government audits, taxes, and financial planning"};

        } else if (degree.equals("CPA Accountant")) {
            responsibility = new String[]{"Sustain and audit company financial records", "Supervise budget and financial management", "Execute duties linked to bookkeeping, preparation of government audits, taxes, and financial planning"};

        } else if (degree.equals("Cashier")) {
            responsibility = new String[]{"scrutinize and verify prices on products", "Receive payment in exchange of products", "Receive payment in exchange of products"};

        } else if (degree.equals("Chemical Engineer")) {
            responsibility = new String[]{"Build up safety procedures engaged by workers operating equipment or working in secure immediacy to on-going chemical reactions", "Build up safety procedures engaged by workers operating equipment or working in secure immediacy to on-going chemical reactions", "Build up safety procedures engaged by workers operating equipment or working in secure immediacy to on-going chemical reactions"};

        } else if (degree.equals("Civil Engineer")) {
            responsibility = new String[]{"Designs construction projects by studying project concept, architectural drawings, and models", "Designs construction projects by studying project concept, architectural drawings, and models", "Designs construction projects by studying project concept, architectural drawings, and models"};

        } else if (degree.equals("Civil Forman")) {
            responsibility = new String[]{"manages workers, motivating them to complete projects on schedule", "Ensures that the crew complies with site rules and regulations while monitoring their work quality", "Collaborate with clients, suppliers and other stakeholders to ensure all aspects of the project proceed as planned"};

        } else if (degree.equals("Cleaner")) {
            responsibility = new String[]{"Clean, dust and mop office floors by using a variety of equipment and supplies", "Ensure that cleaning liquids are mixed in correct and safe quantities", "Vacuum and shampoo carpets and make sure that they are dried out before the day begins"};

        } else if (degree.equals("Computer Engineer")) {
            responsibility = new String[]{"Creating the building blocks for computers, adding more functionality and mobility to the hardware and software", "Advising  how to make the most of computing systems", "Writing user guides on the new computing technologies they have created and designed"};

        } else if (degree.equals("Construction Assistant")) {
            responsibility = new String[]{"Gather materials for workers to handle on job sites", "Gather materials for workers to handle on job sites", "Gather materials for workers to handle on job sites"};

        } else if (degree.equals("Construction manager")) {
            responsibility = new String[]{"Overseeing and directing construction projects from conception to completion", "Reviewing the project in-depth to schedule deliverables and estimate costs", "Overseeing all onsite and offsite constructions to monitor compliance with building and safety regulations"};

        } else if (degree.equals("Cook")) {
            responsibility = new String[]{"Setting up workstations with all needed ingredients and cooking equipment", "Preparing ingredients to use in cooking (chopping and peeling vegetables, cutting meat etc)", "Cooking food in various utensils or grillers"};

        } else if (degree.equals("Coordinator")) {
            responsibility = new String[]{"Provides office services by implementing administrative systems, procedures, and policies; monitoring administrative projects; maintaining suggestion program", "To ensure proper compliance of the Official Language Act and orders", "To prepare quarterly reports"};

        } else if (degree.equals("Customer Services")) {
            responsibility = new String[]{"Attracts potential customers by answering product and service questions; suggesting information about other products and services", "Opens customer accounts by recording account information", "Maintains customer records by updating account information"};

        } else if (degree.equals("DataBase Administrator")) {
            responsibility = new String[]{"Establishing the needs of users and monitoring user access and security", "Monitoring performance and managing parameters to provide fast responses to front-end users", "Mapping out the conceptual design for a planned database"};

        } else if (degree.equals("Designer")) {
            responsibility = new String[]{"Controlling projects from start to finish to ensure high quality, innovative and functional design", "Using the construction “brief” to identify clients’ needs and put together feasibility reports and design proposals", "Developing architecture in line with client’s needs, building’s usage and environmental impact"};

        } else if (degree.equals("Doctor")) {
            responsibility = new String[]{"To treat the patient with courtesy and respect at all times", "To treat patient as an individual and to discuss with you the care and treatment we can provide", "To give the patient full information on the services we offer"};

        } else if (degree.equals("Driver")) {
            responsibility = new String[]{"Deliver important documents to required destinations", "Ensure that all deliveries have been signed and delivered to the correct recipient", "Ensure that all deliveries have been signed and delivered to the correct recipient"};

        } else if (degree.equals("Electrical Engineer")) {
            responsibility = new String[]{"Evaluates electrical systems, products, components, and applications by designing and conducting research programs; applying knowledge of electricity and materials", "Evaluates electrical systems, products, components, and applications by designing and conducting research programs; applying knowledge of electricity and materials", "Evaluates electrical systems, products, components, and applications by designing and conducting research programs; applying knowledge of electricity and materials"};

        } else if (degree.equals("Electrical Technician")) {
            responsibility = new String[]{"Assemble, install, test, and maintain electrical or electronic wiring, equipment, appliances, apparatus, and fixtures, using hand tools and power tools", "Diagnose malfunctioning systems, apparatus, and components, using test equipment and hand tools, to locate the cause of a breakdown and correct the problem", "Connect wires to circuit breakers, transformers, or other components"};

        } else if (degree.equals("Financial Accountant")) {
            responsibility = new String[]{"Tracking company income and expenditure, Running payroll", "Calculating tax owed and filing tax returns", "Preparing monthly and year-end accounts, Identifying financial risks or irregularities"};

        } else if (degree.equals("Food Maker")) {
            responsibility = new String[]{"Maintain sanitation, health, and safety standards in work areas, Operate large-volume cooking equipment such as grills, deep-fat fryers, or griddles", "Clean food preparation areas, cooking surfaces, and utensils", "Operate large-volume cooking equipment such as grills, deep-fat fryers, or griddles"};

        } else if (degree.equals("Head Housekeeper")) {
            responsibility = new String[]{"Take the lead and assist the Home Manager to supervise a team of domestic staff to tidy, clean and polish the furniture, fitting and fabric of the establishment to specified standards and frequencies, including using electrical or mechanical aids. Take the lead in making suggestions for the improvements of the Domestic team working schedules", "Take the lead and assist the Home Manager to supervise a team of domestic staff to tidy, clean and polish the furniture, fitting and fabric of the establishment to specified standards and frequencies, including using electrical or mechanical aids. Take the lead in making suggestions for the improvements of the Domestic team working schedules", "Take the lead and assist the Home Manager to supervise a team of domestic staff to tidy, clean and polish the furniture, fitting and fabric of the establishment to specified standards and frequencies, including using electrical or mechanical aids. Take the lead in making suggestions for the improvements of the Domestic team working schedules"};

        } else if (degree.equals("Health Pharmacist")) {
            responsibility = new String[]{"Ensuring safe procurement, adequate storage and dispensing of medicines", "Providing information to patients on a medicines interactions and side effects", "Providing information to patients on a medicines interactions and side effects"};

        } else if (degree.equals("IT Analyst")) {
            responsibility = new String[]{"Implementation, support and inventory control of applications used", "Develops and implements the most efficient and cost-effective solutions", "Develops and prepares computer solutions and Evaluates system specifications for business requirements"};

        } else if (degree.equals("Insurance Sales Professional")) {
            responsibility = new String[]{"Develops base for long-term sources of clients by using referrals, occupational, and special-interest groups to compile lists of prospects", "Develops base for long-term sources of clients by using referrals, occupational, and special-interest groups to compile lists of prospects", "Determines clients particular needs and financial situations by scheduling fact-finding appointments; determining extent of present coverage and investments; ascertaining long-term goals"};

        } else if (degree.equals("Marketting Manager")) {
            responsibility = new String[]{"Managing all marketing for the company and activities within the marketing department", "Developing the marketing strategy for the company in line with company objectives", "Developing the marketing strategy for the company in line with company objectives"};

        } else if (degree.equals("Mechanical Engineer")) {
            responsibility = new String[]{"Evaluates mechanical and electromechanical systems and products by designing and conducting research programs; applying principles of mechanics, thermodynamics, hydraulics, heat transfer, and materials", "Confirms system and product capabilities by designing feasibility and testing methods; testing properties", "Develops mechanical and electromechanical products by studying customer requirements; researching and testing manufacturing and assembly methods and materials; soliciting observations from operators"};

        } else if (degree.equals("Nanny Care Taker")) {
            responsibility = new String[]{"Create a stimulating, nurturing, and safe environment for the children", "Plan and prepare meals and bottles for, and feed, the children", "Dress the children, Bathe the children, Place the children down for naps and bedtime"};

        } else if (degree.equals("Nurse")) {
            responsibility = new String[]{"Observing and recording patients behavior", "Coordinating with physicians and other healthcare professionals for creating and evaluating customized care plans", "Coordinating with physicians and other healthcare professionals for creating and evaluating customized care plans"};

        } else if (degree.equals("Office Assistant")) {
            responsibility = new String[]{"answer phones and transfer to the appropriate staff member", "take and distribute accurate messages", "greet public and clients and direct them to the correct staff member coordinate messenger and courier service"};

        } else if (degree.equals("Petroleum Engineer")) {
            responsibility = new String[]{"analyzing geological data, interpreting well-logging results (records of the geological formations penetrated by boreholes) to ascertain resource potential", "ascertaining extraction risks, such as the areas potential for earthquakes", "planning and supervising extraction sites"};

        } else if (degree.equals("Quality Assurance")) {
            responsibility = new String[]{"draft quality assurance policies and procedures", "interpret and implement quality assurance standards, evaluate adequacy of quality assurance standards", "devise sampling procedures and directions for recording and reporting quality data"};

        } else if (degree.equals("Receptionist")) {
            responsibility = new String[]{"Serving visitors by greeting, welcoming, directing and announcing them appropriately", "Answering, screening and forwarding any incoming phone calls while providing basic information when needed", "Receiving and sorting daily mail/deliveries/couriers"};

        } else if (degree.equals("Sales Manager")) {
            responsibility = new String[]{"Determines annual unit and gross-profit plans by implementing marketing strategies; analyzing trends and results", "Establishes sales objectives by forecasting and developing annual sales quotas for regions and territories; projecting expected sales volume and profit for existing and new products", "Implements national sales programs by developing field sales action plans"};

        } else if (degree.equals("Saloon")) {
            responsibility = new String[]{"Greet customers arriving at the salon and provide them with the information regarding salon services", "Determine customers’ need for salon services by figuring out their problem areas such as skin and hair issues", "Ensure that customers are handed over to the correct hair or hair expert within the salon"};

        } else if (degree.equals("Security Guard")) {
            responsibility = new String[]{"Protecting companys property and staff by maintaining a safe and secure environment", "Observing for signs of crime or disorder and investigate disturbances", "Acting lawfully in direct defense of life or property"};

        } else if (degree.equals("Social Worker")) {
            responsibility = new String[]{"Identify people who need help", "Assess clients needs, situations, strengths, and support networks to determine their goals", "Help clients adjust to changes and challenges in their lives, such as illness, Develop plans to improve their clients well-being, divorce, or unemployment"};

        } else if (degree.equals("Software Engineer")) {
            responsibility = new String[]{"Determines operational feasibility by evaluating analysis, problem definition, requirements, solution development, and proposed solutions", "Documents and demonstrates solutions by developing documentation, flowcharts, layouts, diagrams, charts, code comments and clear code", "Prepares and installs solutions by determining and designing system specifications, standards, and programming"};

        } else if (degree.equals("Store Manager")) {
            responsibility = new String[]{"Developing business strategies to raise our customers’ pool, expand store traffic and optimize profitability", "Meeting sales goals by training, motivating, mentoring and providing feedback to sales staff", "Ensuring high levels of customers satisfaction through excellent service"};

        } else if (degree.equals("Supervisor")) {
            responsibility = new String[]{"Maintains staff by recruiting, selecting, orienting, and training employees; developing personal growth opportunities", "Accomplishes staff job results by coaching, counseling, and disciplining employees; planning, monitoring, and appraising job results; conducting training; implementing enforcing systems, policies, and procedures", "Maintains safe and healthy work environment by establishing and enforcing organization standards; adhering to legal regulations"};

        } else if (degree.equals("Surgeon")) {
            responsibility = new String[]{"Analyze patients medical history, medication allergies, physical condition, and examination results to verify operations necessity and to determine best procedure", "Prescribe preoperative and postoperative treatments and procedures, such as sedatives, diets, antibiotics, and preparation and treatment of the patients operative area", "Direct and coordinate activities of nurses, assistants, specialists, residents and other medical staff"};

        } else if (degree.equals("Teacher")) {
            responsibility = new String[]{"Preparing lesson plans, teaching classes and evaluating student progress", "Encouraging students and acting as teacher–advisors for students", "Maintaining discipline in the classroom, Running extracurricular sports, clubs and activities (voluntary)"};

        } else if (degree.equals("Telephone Operator")) {
            responsibility = new String[]{"Interrupt busy lines if an emergency warrants", "Keep records of calls placed and received, and of related toll charges", "Listen to customer requests, referring to alphabetical or geographical directories to answer questions and provide telephone information"};

        } else if (degree.equals("Waiter")) {
            responsibility = new String[]{"Providing excellent customer services that promote satisfaction", "Greeting customers and presenting menu", "Making recommendations or sharing additional information upon request"};

        } else if (degree.equals("Barber")) {
            responsibility = new String[]{"Cut, trim, and shape hair into desired style and Utilize clippers, combs, rushes, scissors, and blow-out guns to style and cut hair", "Recommend and sell lotions, tonics, or other cosmetic supplies", "Identify hair problems, using microscopes and testing devices, or by sending clients hair samples out to independent laboratories for analysis."};

        } else if (degree.equals("Assistant Manager")) {
            responsibility = new String[]{"Assisting the manager in organizing, planning and implementing strategy", "Ensuring schedules and objectives are met", "Deal with comments, questions or complaints from their employees or customers while consistently monitoring customer service"};

        }

    }

    /**
     * Turns a flat list into input fields, consuming five strings per pass: the body advances i
     * four times and the loop header once more. The list length must be a multiple of five, or a
     * later get runs past the end and throws. For fifteen strings, passes start at 0, 5 and 10 and
     * fifteen fields are appended to editTexts. The fields are only collected here; onCreate adds
     * them to the layout.
     */
    public void generate_edittext(ArrayList<String> arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {

            final EditText company_name = new EditText(this);
            company_name.setHint("Company Name ");
            company_name.setText(arrayList.get(i));
            company_name.setLayoutParams(layoutParams);
            // Each increment moves to the next of this entry's five slots; the loop header's
            // increment then steps from the responsibilities slot to the next entry's company
            // slot.
            i++;


            final EditText position_ = new EditText(this);
            position_.setHint("Position ");
            position_.setText(arrayList.get(i));
            position_.setLayoutParams(layoutParams);
            i++;


            final AutoCompleteTextView duration = new AutoCompleteTextView(this);
            duration.setHint("Time Duration ");
            duration.setText(arrayList.get(i));
            duration.setLayoutParams(layoutParams);
            // The trailing icon set here is what the touch listener below measures, so index 2 of
            // the compound drawables, the right-hand one, is present.
            duration.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_search_category_default, 0);// Apply the drawables

            // Threshold 1 shows matching duration suggestions after a single typed character.
            duration.setThreshold(1);
            duration.setAdapter(durationAdapter);
            // On finger lift, a touch whose raw x lies at or past the right edge minus the icon
            // width opens the full duration list and consumes the event. Any other touch returns
            // false, so normal focusing and typing still work.
            duration.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getRawX() >= (duration.getRight() - duration.getCompoundDrawables()[2].getBounds().width())) {
                            // Drawable clicked
                            duration.showDropDown();
                            return true;
                        }
                    }
                    return false;
                }
            });
            // Steps from the duration slot to the project slot.
            i++;
            final EditText project = new EditText(this);
            project.setHint("Project Name ");
            project.setText(arrayList.get(i));
            project.setLayoutParams(layoutParams);

            i++;

            // Multi-line field whose trailing icon opens a checklist of the degree's
            // responsibility texts.
            final AutoCompleteTextView responsibilities = new AutoCompleteTextView(this);
            responsibilities.setHint("Responsibilites ");
            responsibilities.setText(arrayList.get(i));
            responsibilities.setLayoutParams(layoutParams);


            responsibilities.setSingleLine(false);
            responsibilities.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_search_category_default, 0);// Apply the drawables

            responsibilities.setThreshold(1);
            responsibilities.setAdapter(durationAdapter);

            responsibilities.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getRawX() >= (responsibilities.getRight() - responsibilities.getCompoundDrawables()[2].getBounds().width())) {
                            // Drawable clicked: let the user pick from the suggested responsibilities
                            responsibilityDialog = new AlertDialog.Builder(Experience.this);
                            // A new builder is made on every tap and reads responsibility as it
                            // stands then. The dialog starts from responsibilityChecked and writes
                            // each toggle back into that same array, so this listener can stay
                            // empty and Save reads the final choices from the array.
                            responsibilityDialog.setMultiChoiceItems(responsibility, responsibilityChecked, new DialogInterface.OnMultiChoiceClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                                }
                            });
                            responsibilityDialog.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Rebuilds the text from scratch, joining the checked items in
                                    // list order with two spaces before each. Example: items A, B,
                                    // C with only A and C checked give two spaces, A, two spaces,
                                    // C. With nothing checked, the field is set to empty.
                                    selectedResponsibilities = "";
                                    for (int counter = 0; counter < responsibility.length; counter++) {

                                        if (responsibilityChecked[counter]) {
                                            selectedResponsibilities = selectedResponsibilities + "  " + responsibility[counter];
                                        }

                                    }
                                    // Overwrites whatever the user had typed in this field.
                                    responsibilities.setText(selectedResponsibilities);

                                }
                            });
                            responsibilityDialog.show();
                            return true;
                        }
                    }
                    return false;
                }
            });
            // Arabic hints replace the English ones when Data.arabic_mode is 1; field order and
            // contents are unchanged.
            if (Data.arabic_mode == 1) {
                company_name.setHint("اسم الشركة");
                position_.setHint("موضع");
                duration.setHint("المدة الزمنية");
                project.setHint("اسم المشروع");
                responsibilities.setHint("وصف");

            }
            // Added in slot order, so each field's index in editTexts matches the list index that
            // filled it.
            editTexts.add(company_name);
            editTexts.add(position_);
            editTexts.add(duration);
            editTexts.add(project);
            editTexts.add(responsibilities);

        }

    }

    /**
     * Builds the screen in order: ad, action bar, duration adapter, layout, then responsibility
     * texts and default data, then fields and buttons. durationAdapter, layoutParams, editTexts
     * and myLInearLayout must all exist before generate_edittext and the header loop use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience);

/**   ////////advertisment code  */

        mInterstitialAd = new InterstitialAd(Experience.this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The ad request completes asynchronously, so this check shows an ad only if one is
        // already loaded at this moment; otherwise it just logs.
        mInterstitialAd.loadAd(adRequest);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

        /**   ////////advertisment code ends */


        final String[] arrayDuration = {"1 month", "3 month", "6 month", "1-2 year", "2-3 years"};

        // Needs a theme that provides an action bar, since getSupportActionBar returns null
        // otherwise.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("CV Maker");
        // The subtitle text is colored through an HTML font tag parsed by Html.fromHtml.
        actionBar.setSubtitle(Html.fromHtml("<font color='#FFBF00'>Experience</font>"));

        typeface = Typeface.createFromAsset(getAssets(), "fonts/Flatwheat-Regular.ttf");

        // Each suggestion row uses the platform single-choice dialog item layout.
        durationAdapter = new ArrayAdapter<String>
                (this, android.R.layout.select_dialog_singlechoice, arrayDuration);


        // Width matches the parent and height wraps the content, so fields stack full width in the
        // vertical layout.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        // Vertical container that receives every header and field; the layout resource must
        // contain this id.
        myLInearLayout = findViewById(R.id.experience);
        myLInearLayout.setOrientation(LinearLayout.VERTICAL);

        // Both lists are created before any field or data is produced, because generate_edittext
        // and SaveData add to them.
        editTexts = new ArrayList<EditText>();
        experienceData = new ArrayList<String>();


        // Order matters: the texts are set for the degree first, so the defaults built next and
        // every checklist opened later use the matching texts.
        Update_Responsibilities(Data.degree_selected);
        Generate_Auto_Data();


        if (Data.array_experience_data != null) {
            // Shares the list object with Data.array_experience_data rather than copying it, which
            // is why SaveData's clear affects the stored list.
            experienceData = Data.array_experience_data;

            generate_edittext(experienceData);
            for (int i = 0; i < editTexts.size(); i++) {
                // Every fifth field is the company field of a new entry, so a numbered header goes
                // above it. With fifteen fields, headers 1, 2 and 3 go before fields 0, 5 and 10,
                // and count ends at 4, the number the next added block will use.
                if (i % 5 == 0) {
                    valueTV = new TextView(this);
                    valueTV.setText("Experience  Information " + (count));
                    valueTV.setLayoutParams(layoutParams);
                    valueTV.setTextColor(Color.BLACK);

                    valueTV.setTypeface(typeface);
                    valueTV.setTextSize(20);
                    myLInearLayout.addView(valueTV);

                    count++;


                }
                // Each field follows its header, so layout order matches editTexts order.
                myLInearLayout.addView(editTexts.get(i));
            }

        } else {
            valueTV = new TextView(this);
            valueTV.setText("Experience  Information" + (count));
            valueTV.setTextColor(Color.BLACK);
            valueTV.setTypeface(typeface);
            valueTV.setTextSize(20);
            valueTV.setLayoutParams(layoutParams);

            final EditText company_name = new EditText(this);
            company_name.setHint("Company Name ");
            company_name.setLayoutParams(layoutParams);


            final EditText position_ = new EditText(this);
            position_.setHint("Position ");
            position_.setLayoutParams(layoutParams);

            final AutoCompleteTextView duration = new AutoCompleteTextView(this);
            duration.setHint("Time Duration ");
            duration.setLayoutParams(layoutParams);
            duration.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_search_category_default, 0);// Apply the drawables

            duration.setThreshold(1);
            duration.setAdapter(durationAdapter);
            duration.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getRawX() >= (duration.getRight() - duration.getCompoundDrawables()[2].getBounds().width())) {
                            // Drawable clicked
                            duration.showDropDown();
                            return true;
                        }
                    }
                    return false;
                }
            });


            final EditText project = new EditText(this);
            project.setHint("Project Name ");
            project.setLayoutParams(layoutParams);


            final EditText responsibilities = new EditText(this);
            responsibilities.setHint("Responsibilites ");
            responsibilities.setLayoutParams(layoutParams);

            if (Data.arabic_mode == 1) {
                company_name.setHint("اسم الشركة");
                position_.setHint("موضع");
                duration.setHint("المدة الزمنية");
                project.setHint("اسم المشروع");
                responsibilities.setHint("وصف");

            }
            editTexts.add(company_name);
            editTexts.add(position_);
            editTexts.add(duration);
            editTexts.add(project);
            editTexts.add(responsibilities);

            myLInearLayout.addView(valueTV);
            myLInearLayout.addView(company_name);
            myLInearLayout.addView(position_);
            myLInearLayout.addView(duration);
            myLInearLayout.addView(project);
            myLInearLayout.addView(responsibilities);


        }

        // Each button calls a method that saves first; all three close this screen.
        Button next_button = findViewById(R.id.next);
        next_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NextButton();
            }
        });

        Button back_button = findViewById(R.id.back);
        back_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BackButton();
            }
        });

        Button main_menu_button = findViewById(R.id.main_menu);
        main_menu_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MainMenuButton();
            }
        });

        // Button labels switch to Arabic under the same flag that switches the field hints.
        if (Data.arabic_mode == 1) {
            next_button.setText("التالى");
            back_button.setText("الى الخلف");
            main_menu_button.setText("القائمة الرئيسية");

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu1, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Select saves and closes; Add appends an empty entry; any other item goes to the default
        // handling.
        int id = item.getItemId();

        if (id == R.id.Select) {

            // The result is not needed: SaveData always returns true and has already finished the
            // screen.
            SaveData();
            return true;
        } else if (id == R.id.Add) {


            // count already holds the number after the last block created in this screen's life;
            // it is raised after use.
            valueTV = new TextView(this);
            valueTV.setText("Experience  Information " + (count));
            count++;
            valueTV.setTextColor(Color.BLACK);
            valueTV.setTypeface(typeface);
            valueTV.setTextSize(20);
            valueTV.setLayoutParams(layoutParams);


            final EditText company_name = new EditText(this);
            company_name.setHint("Company Name ");
            company_name.setLayoutParams(layoutParams);


            final EditText position_ = new EditText(this);
            position_.setHint("Position ");
            position_.setLayoutParams(layoutParams);


            final AutoCompleteTextView duration = new AutoCompleteTextView(this);
            duration.setHint("Time Duration ");
            duration.setLayoutParams(layoutParams);
            duration.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_search_category_default, 0);// Apply the drawables

            duration.setThreshold(1);
            duration.setAdapter(durationAdapter);
            duration.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getRawX() >= (duration.getRight() - duration.getCompoundDrawables()[2].getBounds().width())) {
                            // Drawable clicked

                            duration.showDropDown();
                            return true;
                        }
                    }
                    return false;
                }
            });


            final EditText projectName = new EditText(this);
            projectName.setHint("Project Name ");
            projectName.setLayoutParams(layoutParams);

            // Unlike loaded entries, a block added here has a plain responsibilities field with no
            // checklist icon.
            final EditText responsibilities = new EditText(this);
            responsibilities.setHint("Responsibilites ");
            responsibilities.setLayoutParams(layoutParams);

            if (Data.arabic_mode == 1) {
                company_name.setHint("اسم الشركة");
                position_.setHint("موضع");
                duration.setHint("المدة الزمنية");
                projectName.setHint("اسم المشروع");
                responsibilities.setHint("وصف");

            }
            // Appended at the end of editTexts, so the next save writes this entry as the last
            // five strings of the list, after all earlier entries.
            editTexts.add(company_name);
            editTexts.add(position_);
            editTexts.add(duration);
            editTexts.add(projectName);
            editTexts.add(responsibilities);


            // The header and fields go at the bottom of the layout, matching their position at the
            // end of editTexts.
            myLInearLayout.addView(valueTV);
            myLInearLayout.addView(company_name);
            myLInearLayout.addView(position_);
            myLInearLayout.addView(duration);
            myLInearLayout.addView(projectName);
            myLInearLayout.addView(responsibilities);


            // Consumes the Add menu event so default handling does not also run.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
