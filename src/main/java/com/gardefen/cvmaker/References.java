/*
 * Collects the co-curricular part of a CV: games, hobbies and languages picked from multi-choice
 * dialogs, plus free-form social reference fields that the user adds at runtime. onCreate reloads
 * earlier choices from the static Data holder, rebuilds the checkbox states and the reference
 * fields, and wires every button. Each dialog's Save button writes its list and boolean array
 * straight back into Data. SaveData copies the non-empty reference fields and their titles into
 * Data, ticks the references entry on the Create screen and closes this activity. The back, next,
 * main-menu and menu actions all go through SaveData.
 */
package com.gardefen.cvmaker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

public class References extends AppCompatActivity {
    private static final int CAMERA_REQUEST = 1888;
    /**
     * The field next is never assigned here; onCreate binds a local Button of the same name
     * instead.
     */
    public Button next, hobbies, languages, games;
    Button addSocialButton;
    /**
     * Every reference field created in this activity, in creation order. SaveData walks this list,
     * so a field only gets saved if it was added here.
     */
    ArrayList<EditText> socialEditTexts;
    /**
     * Parallel lists in which index i of socialValues holds the text of the field whose title
     * (hint) is socialHints at index i. generate_edittext relies on this pairing.
     */
    ArrayList<String> socialValues,socialHints;
    LinearLayout.LayoutParams fieldLayoutParams;
    private LinearLayout myLInearLayout;
    /**
     * Holds the title most recently entered in the dialog opened by alert_input.
     */
    String inputText;

    /**
     * One builder per choice dialog, created once in onCreate and set up again on each button
     * click.
     */
    AlertDialog.Builder gamesDialog, languagesDialog, hobbiesDialog;
    Typeface courierTypeface;

    /**
     * Names chosen in the last Save of each dialog. After a restore in onCreate these are the same
     * list objects that Data holds, so clearing one also clears Data's list.
     */
    public ArrayList<String> game;
    public ArrayList<String> hobbie;
    public ArrayList<String> languag;


    /**
     * Saves, then opens the Skills activity. SaveData has already called finish() and returns
     * true, so the new activity starts from an activity that is closing.
     */
    public void BackButton() {

        if (SaveData()) {

            finish();
            startActivity(new Intent(this, Skills.class));

        }
    }


    public void MainMenuButton() {

        if (SaveData())
            finish();

    }

    /**
     * SaveData already ticks the references entry and finishes, so the repeated tick and finish
     * here have the same effect again.
     */
    public void NextButton() {

        if (SaveData()) {

            Create.references.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_send, 0,
                    R.drawable.tick36, 0);
            finish();

        }
    }


    /**
     * Keeps a field only if its text is non-empty, and stores its hint next to it, so the two
     * lists stay aligned. Example: three fields with hints A, B and C, where B is empty, give
     * values [textA, textC] and hints [A, C]. The method always returns true and always finishes
     * the activity.
     */
    public boolean SaveData() {

        // After a restore, socialValues and socialHints may be the very lists that Data holds, so
        // clearing them here also empties Data's lists until the loop refills them.
        socialValues.clear();
        socialHints.clear();

        // adding value of the added references
        for (int i = 0; i < socialEditTexts.size(); i++) {
            if (!socialEditTexts.get(i).getText().toString().equals("")) {

                socialValues.add(socialEditTexts.get(i).getText().toString());
                socialHints.add(socialEditTexts.get(i).getHint().toString());
            }
        }

        // assigning the values to data class
        Data.array_social_data = socialValues;
        Data.array_social_hints = socialHints;

        // Puts the tick drawable on the right of the references button in Create, the same marker
        // the dialogs' Save buttons use.
        Create.references.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_send, 0,
                R.drawable.tick36, 0);
        finish();

        return true;
    }


    /**
     * Asks for a title for a new reference field. The title becomes the hint of a new empty
     * EditText that is shown at once but only saved by SaveData.
     */
    public void alert_input() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Social Title");

        // Set up the input

        final EditText input = new EditText(this);
        // Specify the type of input expected: plain text
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                inputText = input.getText().toString();

                // An empty title opens a fresh copy of this dialog, so the user keeps being asked
                // until they enter text or press Cancel.
                if (inputText.equals("")) {
                    alert_input();

                } else {

                    // Generate Reference EditText
                    EditText editText = new EditText(References.this);

                    editText.setHint(inputText);
                    editText.setLayoutParams(fieldLayoutParams);
                    // The field has to go into socialEditTexts as well as the layout, or SaveData
                    // would never see it.
                    socialEditTexts.add(editText);
                    myLInearLayout.addView(editText);
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }


    /**
     * Default checkbox states, one per entry of the matching names array and in the same order:
     * games 11, hobbies 20, languages 13. The dialogs edit these arrays in place.
     */
    boolean gamesChecked[] = {true, true, true, false, false, false, false, false, false, false, false};
    boolean hobbiesChecked[] = {true, true, true, true, false, false, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false};
    boolean languagesChecked[] = {false, false, false, false, false, false, false, false, true, false,
            false, false, false};

    String gameNames[] = {"Soccer", "Cricket", "Hockey", "Tennis", "Volleyball", "Table Tennis", "Baseball", "Golf",
            "Basketball", "American Football", "Computer Games"};


    String hobbyNames[] = {"Reading", "Watching TV", "Family Time", "Going to Movies", "Fishing", "Computer", "Gardening",
            "Listening to Music", "Hunting",
            "Traveling", "Socializing", "Relaxing", "Painting", "Boating", "Skiing", "Swimming", "Dancing", "Volunteer Work",
            "Cooking", "Hiking"
    };

    String languageNames[] = {"Arabic", "Turkish", "Persian", "Kurdish", "Hebrew", "Greek", "Spanish",
            "Chinese", "English", "Urdu", "Rohingya", "Tagalog", "Najdi"};

    /**
     * Arabic name arrays with the same length and order as the English ones, so a checked index
     * means the same item in either language.
     */
    String arabicGameNames[] = {"كرة القدم", "كريكيت", "الهوكي", "تنس", "الكرة الطائرة", "تنس طاولة",
            "البيسبول", "جولف", "كره السله", "كرة القدم الامريكية", "العاب الكمبيوتر"};


    String arabicHobbyNames[] = {"قراءة", "اشاهد التلفاز", "وقت العائلة", "الذهاب إلى أفلام", "صيد السمك", "الحاسوب", "بستنة",
            "اسمع اغاني", "الصيد", "مسافر", "التنشئة الاجتماعية", "الاسترخاء", "لوحة", "القوارب", "التزحلق", "سباحة", "رقص",
            "عمل تطوعي", "طهي الطعام", "التنزه"};


    String arabicLanguageNames[] = {"العربية", "اللغة التركية", "اللغة الفارسية", "كردي", "اللغة العبرية",
            "اللغة اليونانية", "الأسبانية", "الصينية", "الإنجليزية", "الأردية", "روهينغيا", "التغالوغ", "اكتشاف"
    };


    /**
     * Picks the language of the three name arrays. If Data.EnglishCV is false they become Arabic;
     * otherwise they are reset to English. Then Data.arabic_mode == 1 switches them to Arabic
     * whatever EnglishCV says. Example: EnglishCV true and arabic_mode 1 give Arabic names.
     */
    public void arabic_mode() {

        // arabic CV
        if (!Data.EnglishCV) {
            gameNames = arabicGameNames;
            hobbyNames = arabicHobbyNames;
            languageNames = arabicLanguageNames;

        } else {

            // These locals shadow the fields, which is why the assignments below go through this.
            String gameNames[] = {"Soccer", "Cricket", "Hockey", "Tennis", "Volleyball", "Table Tennis", "Baseball", "Golf",
                    "Basketball", "American Football", "Computer Games"};


            String hobbyNames[] = {"Reading", "Watching TV", "Family Time", "Going to Movies", "Fishing", "Computer", "Gardening",
                    "Listening to Music", "Hunting",
                    "Traveling", "Socializing", "Relaxing", "Painting", "Boating", "Skiing", "Swimming", "Dancing", "Volunteer Work",
                    "Cooking", "Hiking"
            };

            String languageNames[] = {"Arabic", "Turkish", "Persian", "Kurdish", "Hebrew", "Greek", "Spanish",
                    "Chinese", "English", "Urdu", "Rohingya", "Tagalog", "Najdi"};

            this.languageNames = languageNames;
            this.gameNames = gameNames;
            this.hobbyNames = hobbyNames;
        }

        // arabic
        if (Data.arabic_mode == 1) {
            gameNames = arabicGameNames;
            hobbyNames = arabicHobbyNames;
            languageNames = arabicLanguageNames;


        }

    }


    /**
     * Builds one EditText per saved value, using socialHints at the same index as its hint.
     * socialHints must therefore hold at least as many entries as data_set. The fields are only
     * added to socialEditTexts; onCreate attaches them to the layout afterwards.
     */
    public void generate_edittext(ArrayList<String> data_set) {

        Log.e("test", data_set.toString());

        for (int i = 0; i < data_set.size(); i++) {

            // generate edit text
            EditText editText = new EditText(References.this);
            editText.setHint(socialHints.get(i));
            editText.setText(data_set.get(i));
            editText.setLayoutParams(fieldLayoutParams);
            socialEditTexts.add(editText);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reference);

        NativeExpressAdView adView = findViewById(R.id.adViewa);

        AdRequest request = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        adView.loadAd(request);


        // One MATCH_PARENT × WRAP_CONTENT params object is shared by every reference field created
        // in this activity.
        fieldLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        myLInearLayout = findViewById(R.id.sociallayout);
        // These lists must exist before the restore below and before any add-field click, since
        // generate_edittext and alert_input append to them.
        socialEditTexts = new ArrayList<>();
        socialValues = new ArrayList<>();
        socialHints = new ArrayList<>();

        // check if arabic mode
        arabic_mode();


        if (Data.array_social_data != null) {

            // The lists held by Data are used directly rather than copied, so the hints line up
            // with the values that generate_edittext reads by index.
            socialValues = Data.array_social_data;
            socialHints = Data.array_social_hints;

            // generate edit text of already having fields
            generate_edittext(socialValues);

            for (int i = 0; i < socialEditTexts.size(); i++) {
                myLInearLayout.addView(socialEditTexts.get(i));
            }
        }


        courierTypeface = Typeface.createFromAsset(getAssets(), "fonts/Courier_Prime.ttf");


        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Create");
        actionBar.setSubtitle(Html.fromHtml("<font color='#FFBF00'>Co-Curricular Activities</font>"));


        // Selection dialogs

        gamesDialog = new AlertDialog.Builder(this);
        hobbiesDialog = new AlertDialog.Builder(this);
        languagesDialog = new AlertDialog.Builder(this);


        game = new ArrayList<String>();
        hobbie = new ArrayList<String>();
        languag = new ArrayList<String>();

        // Restore previously saved selection
        if (Data.game != null || Data.array_games != null) {
            game = Data.game;

            for (int i = 0; i < gameNames.length; i++) {

                if (game.contains(gameNames[i])) {
                    gamesChecked[i] = true;

                } else {
                    gamesChecked[i] = false;
                }
            }

        }

        // settings pop_up for choices
        games = findViewById(R.id.games);
        games.setTypeface(courierTypeface);

        games.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The checked array passed here is the field itself, so the dialog opens with its
                // current state, and the listener below records each toggle in it at once, even if
                // the dialog is later dismissed without Save.
                gamesDialog.setMultiChoiceItems(gameNames, gamesChecked,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            // indexSelected contains the index of item (of which checkbox checked)
                            @Override
                            public void onClick(DialogInterface dialog, int indexSelected,
                                                boolean isChecked) {

                                if (isChecked) {

                                    gamesChecked[indexSelected] = true;

                                } else {

                                    gamesChecked[indexSelected] = false;
                                }
                            }


                        });

                gamesDialog.setPositiveButton("Save",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                // Rebuilds the list from scratch in array order, so the saved
                                // names follow the dialog order, not the order in which they were
                                // ticked.
                                game.clear();

                                for (int i = 0; i < gamesChecked.length; i++) {

                                    if (gamesChecked[i]) {
                                        game.add(gameNames[i]);
                                    }
                                }

                                Data.game = game;
                                // Data receives this activity's boolean array itself, so later
                                // toggles in the dialog also change Data.array_games before Save
                                // is pressed.
                                Data.array_games = gamesChecked;

                                games.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_send, 0,
                                        R.drawable.tick36, 0);
                            }
                        });


                gamesDialog.show();
            }
        });


        // Hobbies


        // Restore previously saved selection
        if (Data.hobbie != null || Data.array_hobbies != null) {
            hobbie = Data.hobbie;

            for (int i = 0; i < hobbyNames.length; i++) {

                if (hobbie.contains(hobbyNames[i])) {
                    hobbiesChecked[i] = true;

                } else {
                    hobbiesChecked[i] = false;
                }
            }

        }

        hobbies = findViewById(R.id.hobbies);
        hobbies.setTypeface(courierTypeface);


        hobbies.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Same in-place checkbox tracking as the games dialog.
                hobbiesDialog.setMultiChoiceItems(hobbyNames, hobbiesChecked,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            // indexSelected contains the index of item (of which checkbox checked)
                            @Override
                            public void onClick(DialogInterface dialog, int indexSelected,
                                                boolean isChecked) {

                                if (isChecked) {

                                    hobbiesChecked[indexSelected] = true;

                                } else {

                                    hobbiesChecked[indexSelected] = false;
                                }
                            }


                        });

                hobbiesDialog.setPositiveButton("Save",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {


                                // The list is cleared and refilled rather than replaced, so
                                // Data.hobbie, which points to this same list, stays in step.
                                hobbie.clear();

                                for (int i = 0; i < hobbiesChecked.length; i++) {

                                    if (hobbiesChecked[i]) {
                                        hobbie.add(hobbyNames[i]);
                                    }
                                }

                                Data.hobbie = hobbie;
                                Data.array_hobbies = hobbiesChecked;

                                hobbies.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_send, 0,
                                        R.drawable.tick36, 0);
                            }
                        });


                hobbiesDialog.show();

            }
        });

        // Languages


        // Restore previously saved selection
        if (Data.languag != null || Data.array_languages != null) {
            languag = Data.languag;

            for (int i = 0; i < languageNames.length; i++) {

                if (languag.contains(languageNames[i])) {
                    languagesChecked[i] = true;

                } else {
                    languagesChecked[i] = false;
                }
            }

        }


        languages = findViewById(R.id.languages);
        languages.setTypeface(courierTypeface);
        languages.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                languagesDialog.setMultiChoiceItems(languageNames, languagesChecked,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            // indexSelected contains the index of item (of which checkbox checked)
                            @Override
                            public void onClick(DialogInterface dialog, int indexSelected,
                                                boolean isChecked) {

                                if (isChecked) {

                                    languagesChecked[indexSelected] = true;

                                } else {

                                    languagesChecked[indexSelected] = false;
                                }
                            }


                        });

                languagesDialog.setPositiveButton("Save",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {


                                // Refills the list in dialog order from languagesChecked before
                                // storing both in Data.
                                languag.clear();

                                for (int i = 0; i < languagesChecked.length; i++) {

                                    if (languagesChecked[i]) {
                                        languag.add(languageNames[i]);
                                    }
                                }

                                Data.languag = languag;
                                Data.array_languages = languagesChecked;

                                languages.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_send, 0,
                                        R.drawable.tick36, 0);

                            }
                        });

                languagesDialog.show();
            }
        });


        addSocialButton = findViewById(R.id.socialaddbutton);
        addSocialButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each click asks for a title; the field is only created when a non-empty title is
                // confirmed.
                alert_input();

            }
        });


        // This local variable shadows the field next, which stays unassigned.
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


        // Arabic labels depend only on Data.arabic_mode, not on Data.EnglishCV, so the labels
        // follow the same switch as the final step of arabic_mode.
        if (Data.arabic_mode == 1) {

            next.setText("التالى");
            back.setText("الى الخلف");
            main_menu.setText("القائمة الرئيسية");

            games.setText("ألعاب");
            hobbies.setText("الهوايات");
            languages.setText("اللغات");
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Select menu item saves and closes the activity without the tick that NextButton sets
        // again; SaveData sets that tick anyway.
        switch (item.getItemId()) {


            case R.id.Select:
                SaveData();
                return true;

            default:

                return super.onOptionsItemSelected(item);

        }

    }


}
