/*
 * Collects a CV's personal details on one screen and copies them to and from the static fields of
 * Data, which the other screens share. onCreate fills every widget from Data, wires the
 * autocomplete lists, touch handlers, date picker and photo picker, and restores the photo from
 * Data.photo or, when present, from a PNG named after Data.cv_name under the app's external
 * Pictures folder. SaveData writes the widgets back into Data and the photo to that PNG; the Next,
 * Back and Main menu buttons and the Select menu item all call it before leaving. A photo comes
 * from the camera-or-gallery dialog, through a runtime camera permission request on newer systems,
 * into onActivityResult, which scales it to 300 by 400 and stores it. Choosing a nationality swaps
 * the city suggestions to that country's list.
 */
package com.gardefen.cvmaker;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * Holds the form's widgets, suggestion lists and photo state; Data is the store it reads on
 * creation and writes on save.
 */
public class Personal_Information extends AppCompatActivity {

    EditText dateOfBirthField, phoneField, emailField, houseField, streetField, addressField;
    AutoCompleteTextView nameField, cityField, nationalityField, religionField;
    ImageView photoView;
    /**
     * Date of birth as year/month/day text, the same string shown in the date field.
     */
    String dateOfBirth;
    /**
     * Date the picker opens on: today's date, set in onCreate, until a date is chosen on this
     * screen, after which it is the chosen date.
     */
    int birthYear,birthMonth,birthDay;
    RadioButton selectedGenderButton, selectedMaritalButton, maleButton, femaleButton, singleButton, marriedButton;
    RadioGroup genderGroup, maritalStatusGroup;
    /**
     * Current photo; when set by onActivityResult it is exactly 300 by 400, and SaveData writes it
     * to disk only when it is non-null.
     */
    Bitmap photoBitmap;
    /**
     * Last country picked from the nationality list; empty until a pick is made, then compared
     * against country names in the item-click handler.
     */
    String selectedCountry = "";
    ArrayAdapter<String> nameAdapter, nationalityAdapter, cityAdapter, religionAdapter;
    /**
     * Suggestions for the name field; ArrayAdapter's filter compares in lower case, so the mixed
     * casing of these entries does not stop a match.
     */
    String[]  firstNames = {"Myriam","Omar","habiba","Ahmed","Nadia","Saad","bushra","Abdullah","Faten","Muhammad","Mohammad","Laila","mohamed","nada","Hamza","nouf","Lucas","abrar","kamal","ouiam","khaled","Haifa","Khalid","yasmine","saleh","Raihana","Rizwan","Ghayda","Mohamed","ZAKARIA","reenad","KEMO","kefaya","talal","naif","Farhan","Abdulraheem","wadha","Tetsuo","marceline","Orimer","Zeina","Hakim","Norah","Saiyyad","Ala","Atif","sarah","Xavier","maboutou","SHAHID","Rehab","dia","ayesha","Malik","Al anoud","Asad","Momtaz","Fatima","Ayman","rana","Moiz","Sabrina","Kauther","Arwa","Ibrahim","Sowsan","hendrix","Nana","Mustafa","Lulu","madni","Alsama","ales","alia","Karim","Reema","Taha","Alaa","Nasser","zain","Bassam","Siraj","Mohammed","Lamia","Abdu","mahamat","abdul","najjat","Adam","mariam","youssof","Inam","Osama","Noura","Maurice","Reem","Shams","Anya","saif","Bayan","Beatrice","wasi","Ahmad","Aadil","Al-Abbasi","Awadi","Asia","Shamz","Doha","zishan","Rashid","yaser","Hani","jahllo","Hossien","Fares","Jawad"};
    /**
     * City suggestions shown before any nationality is picked, through defaultCities.
     */
    String[] saudiCities = {"Riyadh","Tabuk","Tabuk","Jeddah","Makkah","Hail","Hail","Mecca","Makkah","Hafar Al-Batin","Eastern","Medina","Al Madinah","Jubail","Eastern","Hofuf","Eastern","Al-Kharj","Riyadh","Ta'if","Makkah","Qatif","Eastern","Dammam","Eastern","Abha","Asir","Khamis Mushait","Asir","Najran","Najran","Buraidah","Al-Qassim","Yanbu","Al Madinah","Khobar","Eastern","Al Qunfudhah"};
    String[] ukCities = {"Aberdeen","Armagh","Bangor","Bath","Belfast","Birmingham","Bradford","Brighton and Hove","Bristol","Cambridge","Canterbury","Cardiff","Carlisle","Chester","Chichester","City of London","Coventry","Derby","Dundee","Durham","Edinburgh","Ely","Exeter","Glasgow","Gloucester","Hereford","Inverness","Kingston upon Hull","Lancaster","Leeds","Leicester","Lichfield","Lincoln","Lisburn","Liverpool","Londonderry","Manchester","Newcastle upon Tyne","Newport","Newry","Norwich","Nottingham","Oxford","Peterborough","Plymouth","Portsmouth","Preston","Ripon","Salford","Salisbury","Sheffield","Southampton","St Albans","St Davids","Stirling","Stoke-on-Trent","Sunderland","Swansea","Truro","Wakefield","Wells","Westminster","Winchester","Wolverhampton","Worcester","York"};
    /**
     * Nationality suggestions; each name is checked by exact string equality in the item-click
     * handler in onCreate to choose the city list, so renaming an entry means renaming the
     * matching branch as well.
     */
    String[] countries = {"Algeria" ,"Bahrain" ,"Chad" ,"Comoros" ,"Djibouti" ,"Egypt" ,"Eritrea" ,"India" ,"Iraq" ,"Israel" ,"Jordan" ,"Kuwait" ,"Lebanon" ,"Libya" ,"Mauritania" ,"Morocco" ,"Oman","Pakistan" ,"Palestine" ,"Qatar" ,"Saudi Arabia" ,"Somalia" ,"Sudan" ,"Sudan" ,"Tanzania" ,"Tunisia" ,"United Arab Emirates", "United Kingdom" ,"Yemen" };
    String[] algerianCities = {"Oran","Annaba","Biskra","El Oued","Skikda","Ouargla","Touggourt","Relizane","Tindouf"};
    String[] bahrainCities = {"Manama","Riffa","Muharraq","Hamad Town","Budaiya","Al-Malikiyah","Adliya","Al Seef","Mahooz"};
    String[] chadCities = {"Beinamar","Bitkine","Bokoro","Bol","Bongor","Bousso","Fianga","Koro Toro","Massaguet "};
    String[] comorosCities = {"Bambao","Bazimini","Koni-Djodjo","Moya","Ouani","Mutsamudu","Hahaia","Koimbani","Moroni"};
    String[] djiboutiCities = {"Djibouti","Ali Sabieh","Tadjourah","Obock","Dikhil","Arta","Holhol","Dorra","Galafi"};
    String[] egyptCities = {"Cairo","Alexandria","Gizeh","Shubra El-Kheima","Port Said","Suez","Luxor","Asyut","Ismailia"};
    String[] eritreaCities = {"Asmara","Keren","Agordat","Dekemhare","Mendefera","Nakfa","Adi Keyh","Massawa","Edd"};
    String[] iraqCities = {"Ad-Dawr","Afak","Al-Awja","Al Diwaniyah","Al Hillah","Amarah","Ar Rutba","Baghdad","Tal Afar"};
    String[] israelCities = {"Jerusalem","Haifa","Ashdod","Netanya","Holon","Ramat Gan","Bat Yam","Hadera","Ramla"};
    String[] jordanCities = {"Amman","Zarqa","Irbid","Russeifa","Al-Quwaysimah","Wadi as-Ser","Aqaba","Ar Ramtha","Madaba"};
    String[] kuwaitCities = {"Sharq","Kuwait City","Jibla","Dasma","Salhiya","Kaifan","Nuzha","Qadsiya","Surra"};
    String[] lebanonCities = {"Beirut","Tripoli","Sidon","Jounieh","Aley","Tyre","Shheem","Byblos","Hammana"};
    String[] libyaCities = {"Tripoli","Benghazi","Misrata","Al Bayda","Zawiya","Zliten","Tobruk","Ajdabiya","Derna"};
    String[] mauritaniaCities = {"Nouakchott","Nouadhibou","Rosso","Adel Bagrou","Kiffa","Boutilimit","Atar","Bareina","Ghabou"};
    String[] moroccoCities = {"Casablanca","Fez","Tangier","Marrakesh","Meknes","Rabat","Kenitra","Tetouan","Beni Mellal"};
    String[] omanCities = {"Muscat","Seeb","Salalah","Bawshar","Sohar","Suwayq","Ibri","Saham","Barka"};
    String[] palestineCities = {"Ghazzah","Hebron","Jabalia","Rafah","Nablus","Yatta","Tulkarm","Qalqilya","Jenin"};
    String[] qatarCities = {"Doha","Abu az Zuluf","Al Ghanim","Al Ghuwariyah","Al Hitmi","Al Jasrah","Al Jasrah","Al Khalifat","Al Khor"};
    String[] somaliaCities = {"Mogadishu","Hargeisa","Bosaso","Galkayo","Borama","Burco","Garoowe","Baidoa","Kismayo"};
    String[] sudanCities = {"Omdurman","Khartoum","Nyala","Port Sudan","Kassala","Ubayyid","Qadarif","Daein","Damazin"};
    String[] tanzaniaCities = {"Dar es Salaam","Mwanza","Arusha","Dodoma","Mbeya","Morogoro","Songea","Musoma","Iringa"};
    String[] tunisiaCities = {"Tunis","Sfax","Sousse","Kairouan","Bizerte","Gafsa","El Mourouj","Gabes","Ettadhamen"};
    String[] yemenCities = {"Sanaa","Taizz","Aden","Ibb","Dhamar","Zinjibar","Sayyan","Ash Shihr","Sahar"};
    String[] pakistanCities = {"Karachi","Lahore","Faisalabad","Rawalpindi","Multan","Hyderabad","Gujranwala","Peshawar","Quetta"};
    String[] indiaCities = {"Mumbai","Delhi","Bengaluru","Hyderabad","Ahmedabad","Chennai","Kolkata","Surat","Pune"};
    String[] bangladeshCities = {"Bogra","Mymensingh","Jessore","Dinajpur","Nawabganj","Tangail","Feni","Sirajganj","Faridpur"};
    String[] emiratesCities = {"Dubai","Abu Dhabi","Sharjah","Al Ain","Ajman","Ras Al Khaimah","Fujairah","Umm al-Quwain"};

    /**
     * Field initializers run in declaration order, so this points at the same array as
     * saudiCities, already built above.
     */
    String[] defaultCities = saudiCities;
    String[] religions = {"Christianity","Islam","Hinduism","Buddhism","Sikhism","Judaism","Bahaism","Confucianism","Jainism","Shintoism"};
    double scaleFactor = 1.0;
    /**
     * Used both as the camera permission request code and as the camera activity request code; the
     * gallery uses 1, so onActivityResult can tell the two results apart.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Starts loading in onCreate and is shown there only if it is ready.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Writes the current photo as a PNG named filename + ".png" in the app's folder under external
     * storage, the same path onCreate reads back at startup. Any existing file of that name is
     * deleted first. Exceptions from opening or writing are caught and printed, and the File is
     * returned either way, so a returned file may not exist.
     */
    private File savebitmap(String filename) {
        String extstoragedir = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                + getPackageName() + "/Pictures/";
        OutputStream fOutputStream = null;
        File file = new File(extstoragedir , filename+".png");
        if (file.exists()) {
            file.delete();
            file = new File(extstoragedir , filename+".png");
            Log.e("file exist", "" + file + ",Bitmap= " + filename);
        }
        try {

Bitmap bitmap = (photoBitmap==null) ? (BitmapFactory.decodeFile(file.getName())) :photoBitmap;


            fOutputStream = new FileOutputStream(file);

            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);

            fOutputStream.flush();

            fOutputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("file", "" + file);
        return file;
    }

    /**
     * Shows a two-button dialog: the positive button starts a camera capture with request code
     * CAMERA_REQUEST, the negative one a gallery pick with request code 1, and both results arrive
     * in onActivityResult. The title and button text switch to Arabic when Data.arabic_mode is 1.
     */
    public void Alert_Camera_Options()
    {


        AlertDialog.Builder adb = new AlertDialog.Builder(Personal_Information.this);
        String title="Camera Options";
        String button1String="Camera";
        String button2String="Gallery";

        if (Data.arabic_mode==1)
        {
            title="خيارات الكاميرا";
            button1String="الة تصوير";
            button2String="صالة عرض";
        }

        adb.setTitle(title);
        adb.setPositiveButton(button1String, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                Intent cameraIntent = null;
                // From Android 6.0 the camera permission is granted at runtime. requestPermissions
                // returns at once and answers later through onRequestPermissionsResult, so on a
                // first request the check just after it still fails and the method returns; that
                // callback then starts the capture.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(Personal_Information.this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                        ActivityCompat.requestPermissions(Personal_Information.this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                    if (ContextCompat.checkSelfPermission(Personal_Information.this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                        return;
                    cameraIntent = new Intent(
                            android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                }
                else {
                    cameraIntent = new Intent(
                            android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    // Before Android 6.0 no runtime check is made, and the capture is asked to use
                    // portrait orientation.
                    cameraIntent.putExtra(
                            MediaStore.EXTRA_SCREEN_ORIENTATION,
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    );
                }

                startActivityForResult(cameraIntent, CAMERA_REQUEST);

            }
        });

        adb.setNegativeButton(button2String, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Picks from the shared image store; the chosen content Uri comes back as
                // data.getData() under request code 1.
                Intent i = new Intent(
                        Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                startActivityForResult(i, 1);

            }
        });
        adb.show();
    }

    /**
     * Saves, then replaces this screen with SelectStyle.
     */
    public void BackButton(){

        if(SaveData()) {
            finish();
            startActivity(new Intent(Personal_Information.this, SelectStyle.class));
        }

    }

    public  boolean Filled_All()
    {
        return true;
    }

    /**
     * Saves and closes, returning to whichever activity lies beneath this one in the task.
     */
    public void MainMenuButton()
    {
        if(SaveData())
            finish();
    }

    /**
     * Saves, marks the personal-information entry on the Create screen with a tick, then closes
     * this screen and opens Objective.
     */
    public void NextButton()
    {
        if(SaveData()) {

            if (Filled_All()) {

                // The four arguments are the left, top, right and bottom drawables, and 0 leaves a
                // side empty, so the send icon sits on the left and the tick on the right.
                Create.personal_information.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_send, 0, R.drawable.tick36, 0);

                finish();
                startActivity(new Intent(Personal_Information.this, Objective.class));
            } else
                Toast.makeText(Personal_Information.this, "Fields Missing, Fill all information first.", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Copies every field into Data and returns true unconditionally, and callers gate navigation
     * on that result. All the views must already be bound by onCreate.
     */
    public boolean  SaveData()
    {

        // Text is copied as typed: empty fields store empty strings, and nothing is trimmed or
        // checked.
        Data.full_name=this.nameField.getText().toString();
        Data.phone=this.phoneField.getText().toString();
        Data.email=this.emailField.getText().toString();
        Data.house=this.houseField.getText().toString();
        Data.street=this.streetField.getText().toString();
        Data.city=this.cityField.getText().toString();
        Data.address=this.addressField.getText().toString();
        Data.nationality=this.nationalityField.getText().toString();
        // Taken from the field the picker sets rather than from the text box, though both hold the
        // same string.
        Data.dateofbirth = dateOfBirth;
        Data.religion = this.religionField.getText().toString();

        // Finds whichever radio button is checked in each group and reads its label.
        selectedGenderButton = findViewById(genderGroup.getCheckedRadioButtonId());
        // Keeps the text before the first slash, so a label "Male/X" stores "Male", and a label
        // without a slash is stored whole. onCreate restores a checked button only when the stored
        // value equals "Male", "Female", "Single" or "Married".
        Data.gender = selectedGenderButton.getText().toString().split("/")[0];

        selectedMaritalButton = findViewById(maritalStatusGroup.getCheckedRadioButtonId());
        Data.maritalstatus = selectedMaritalButton.getText().toString().split("/")[0];
        
        // Without a photo nothing is written, so a PNG saved earlier under the same CV name stays
        // on disk and onCreate loads it again.
        if(photoBitmap!=null) {
            Data.photo = photoBitmap;
            // The file is named after the CV, so each CV keeps its own photo file.
            savebitmap(Data.cv_name);
        }



        return  true;

    }

    /**
     * Switches the field hints and the action bar title and subtitle to Arabic when
     * Data.arabic_mode is 1, and otherwise leaves the English text. It must run after onCreate
     * sets the English title, or that title would replace the Arabic one.
     */
    public void arabic_mode()
    {
        if (Data.arabic_mode==1)
        {
            nameField.setHint("اسم");
            cityField.setHint("مدينة");
            nationalityField.setHint("جنسية");
            religionField.setHint("دين");
            phoneField.setHint("هاتف");
            emailField.setHint("البريد الإلكتروني");
            houseField.setHint("منزل");
            streetField.setHint("شارع الخط 1");
            dateOfBirthField.setHint("تاريخ الولادة");
            addressField.setHint("شارع الخط 2");

            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle("إنشاء السيرة الذاتية");
            // Html.fromHtml lets the subtitle carry its own colour through a font tag.
            actionBar.setSubtitle(Html.fromHtml("<font color='#FFBF00'>معلومات شخصية</font>"));

        }
    }
    /**
     * Requests the camera permission under request code 2, which onRequestPermissionsResult does
     * not act on, so a grant made here starts no capture.
     */
    public void getPermission()
    {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);

    }




    /**
     * Returns a new bitmap 8 pixels wider and taller than the input, with the image clipped to a
     * circle and a white 3-pixel ring drawn on that circle's edge. The 4-pixel margin on each side
     * leaves room for the part of the ring that falls outside the circle.
     */
    public static Bitmap make_round(Bitmap myImage)
    {
        int width = myImage.getWidth();
        int height = myImage.getHeight();
        int halfHeight = height / 2;
        int halfWidth = width / 2;
        // The circle fits the shorter side: for a 300 by 400 image the radius is min(200, 150) =
        // 150, the canvas is 308 by 408, and the centre is (154, 204).
        int radius = Math.min(halfHeight, halfWidth);
        Bitmap imageRounded = Bitmap.createBitmap(width+8, height+8, Bitmap.Config.ARGB_8888);

        Paint mpaint = new Paint();
        mpaint.setAntiAlias(true);
        Canvas canvas = new Canvas(imageRounded);
        // Clears the canvas to fully transparent, so everything outside the circle stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);

        // Circular mask, the image clipped to it, then a white ring around it
        mpaint.setStyle(Paint.Style.FILL);
        float centerX = halfWidth + 4;
        float centerY = halfHeight + 4;
        float circleRadius = radius;
        canvas.drawCircle(centerX, centerY, circleRadius, mpaint);

        // SRC_IN keeps the image's pixels only where the canvas already holds the opaque circle,
        // so the image must be drawn after the circle for it to be clipped.
        mpaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(myImage, 4, 4, mpaint);

        // Clears the transfer mode so the ring is drawn normally over the result.
        mpaint.setXfermode(null);

        mpaint.setStyle(Paint.Style.STROKE);
        mpaint.setColor(Color.WHITE);
        // A stroke is centred on its path, so the 3-pixel ring reaches 1.5 pixels past the radius,
        // which stays inside the 4-pixel margin.
        mpaint.setStrokeWidth(3);
        canvas.drawCircle(centerX, centerY, circleRadius, mpaint);

        return imageRounded;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Gallery result: the chosen Uri is resolved to a file path through the DATA column,
        // decoded at 32 bits per pixel, then stretched to 300 by 400.
        if (requestCode == 1)
        {
            if (resultCode == RESULT_OK) {
                Uri selectedImage = data.getData();
                String[] filePath = { MediaStore.Images.Media.DATA };
                Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                // The query returns the row for the chosen image, and its DATA column holds the
                // file path.
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                c.close();
                Bitmap picked = BitmapFactory.decodeFile(picturePath, options);
                // A picture with no readable file path, or one that does not decode, leaves the
                // photo as it was.
                if (picked == null)
                    return;
                // Scaling ignores the source aspect ratio, so every photo becomes exactly 300 by
                // 400; false turns off bilinear filtering.
                photoBitmap = Bitmap.createScaledBitmap(picked, 300, 400, false);
                photoView.setImageBitmap(photoBitmap);
                // Removes the placeholder background so only the photo shows.
                photoView.setBackgroundResource(0);

                // Written to Data at once, so other screens see the photo even before SaveData
                // runs.
                Data.photo=photoBitmap;
            }

        }
        // Camera result: ACTION_IMAGE_CAPTURE with no output Uri returns a small bitmap in the
        // "data" extra, which is stretched to the same 300 by 400 as a gallery pick.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            photoBitmap = (Bitmap) data.getExtras().get("data");
            photoBitmap = Bitmap.createScaledBitmap(photoBitmap, 300, 400, false);

            photoView.setImageBitmap(photoBitmap);
            photoView.setBackgroundResource(0);
            Data.photo=photoBitmap;


        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.activity_personal__information);


        // The interstitial starts loading here and is shown at the end of onCreate only if loading
        // has finished by then.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The picker starts at today's date; an existing Data.dateofbirth is not parsed back into
        // these fields.
        Calendar calendar = Calendar.getInstance();
        birthYear = calendar.get(Calendar.YEAR);
        birthMonth = calendar.get(Calendar.MONTH);
        birthDay = calendar.get(Calendar.DAY_OF_MONTH);

        // English title and a coloured subtitle; arabic_mode may replace both at the end of
        // onCreate.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("CV Maker");
        actionBar.setSubtitle(Html.fromHtml("<font color='#FFBF00'>Personal Information</font>"));

        nameAdapter = new ArrayAdapter<>(this,android.R.layout.select_dialog_singlechoice, firstNames);
        nameField = findViewById(R.id.name);
        nameField.setAdapter(nameAdapter);
        nameField.setText(Data.full_name);

        // City suggestions begin with the Saudi list, and the nationality handler swaps the
        // adapter later.
        cityAdapter = new ArrayAdapter<>(this,android.R.layout.select_dialog_singlechoice, defaultCities);
        cityField = findViewById(R.id.city);
        // The drop-down spans the full screen width in pixels.
        cityField.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        // Suggestions appear after one typed character.
        cityField.setThreshold(1);
        cityField.setAdapter(cityAdapter);
        cityField.setText(Data.city);
        // A touch that ends on the right-hand drawable opens the full list without any typing, and
        // other touches fall through to normal editing.
        cityField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index of the right drawable in the left, top, right, bottom array that
                // getCompoundDrawables returns.
                final int DRAWABLE_RIGHT = 2;

                if(event.getAction() == MotionEvent.ACTION_UP) {
                    // A touch within the drawable's width of the field's right edge counts as a
                    // tap on the drawable.
                    if(event.getRawX() >= (cityField.getRight() - cityField.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        // Tap on the right-hand drawable opens the list
                        cityField.showDropDown();
                        // Returning true consumes the touch, so the field does not also handle it.
                        return true;
                    }
                }
                return false;
            }
        });
        // Nationality suggestions appear after one character, in a full-width drop-down.
        nationalityAdapter = new ArrayAdapter<>(this,android.R.layout.select_dialog_singlechoice, countries);
        nationalityField = findViewById(R.id.nationality);

        nationalityField.setThreshold(1);
        nationalityField.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        nationalityField.setAdapter(nationalityAdapter);
        nationalityField.setText(Data.nationality);
        // Picking a country replaces the city adapter with that country's list. Each branch
        // compares the picked name exactly, and at most one matches; a name with no branch leaves
        // the current city list in place. City text already typed is not cleared.
        nationalityField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter item's string is used, so the comparisons below must match entries
                // of countries exactly.
                selectedCountry= parent.getItemAtPosition(position).toString();

                if(selectedCountry.equals("United Kingdom"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, ukCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Saudi Arabia"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, saudiCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Algeria"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, algerianCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Bahrain"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, bahrainCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Chad"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, chadCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Comoros"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, comorosCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Djibouti"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, djiboutiCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Egypt"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, egyptCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Eritrea"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, eritreaCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Iraq"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, iraqCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Israel"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, israelCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Jordan"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, jordanCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Kuwait"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, kuwaitCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Lebanon"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, lebanonCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Libya"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, libyaCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Mauritania"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, mauritaniaCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Morocco"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, moroccoCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Oman"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, omanCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Palestine"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, palestineCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Qatar"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, qatarCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Somalia"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, somaliaCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Sudan"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, sudanCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Tanzania"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, tanzaniaCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Tunisia"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, tunisiaCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }

                if(selectedCountry.equals("Yemen"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, yemenCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }


                if(selectedCountry.equals("Pakistan"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, pakistanCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }


                if(selectedCountry.equals("India"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, indiaCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }


                if(selectedCountry.equals("Bangladesh"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, bangladeshCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }


                if(selectedCountry.equals("United Arab Emirates"))
                {
                    cityAdapter = new ArrayAdapter<>(Personal_Information.this,android.R.layout.select_dialog_singlechoice, emiratesCities);
                    cityField.setThreshold(1);
                    cityField.setAdapter(cityAdapter);
                }
            }
        });

        // Same right-drawable test as the city field, here opening the country list.
        nationalityField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;

                if(event.getAction() == MotionEvent.ACTION_UP) {
                    if(event.getRawX() >= (nationalityField.getRight() - nationalityField.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        // Tap on the right-hand drawable opens the list
                        nationalityField.showDropDown();
                        return true;
                    }
                }
                return false;
            }
        });


        // Religion suggestions work like the other lists but are never swapped.
        religionAdapter = new ArrayAdapter<>(this,android.R.layout.select_dialog_singlechoice, religions);
        religionField = findViewById(R.id.religion);
        religionField.setThreshold(1);
        religionField.setAdapter(religionAdapter);
        religionField.setText(Data.religion);
        religionField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;

                if(event.getAction() == MotionEvent.ACTION_UP) {
                    if(event.getRawX() >= (religionField.getRight() - religionField.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        // Tap on the right-hand drawable opens the list
                        religionField.showDropDown();
                        return true;
                    }
                }
                return false;
            }
        });

        phoneField = findViewById(R.id.phone);
        phoneField.setText(Data.phone);

        emailField = findViewById(R.id.email);
        emailField.setText(Data.email);

        houseField = findViewById(R.id.house);
        houseField.setText(Data.house);

        streetField = findViewById(R.id.street);
        streetField.setText(Data.street);

        addressField = findViewById(R.id.address);
        addressField.setText(Data.address);


        genderGroup = findViewById(R.id.gender);
        maritalStatusGroup = findViewById(R.id.marital_status);

        maleButton = findViewById(R.id.male);
        femaleButton = findViewById(R.id.female);
        singleButton = findViewById(R.id.single);
        marriedButton = findViewById(R.id.married);

        // Restores the saved choices; a stored value matching none of these four leaves the groups
        // as the layout defines them.
        if(Data.gender.equals("Male"))
            maleButton.setChecked(true);

        if(Data.gender.equals("Female"))
            femaleButton.setChecked(true);

        if(Data.maritalstatus.equals("Single"))
            singleButton.setChecked(true);

        if(Data.maritalstatus.equals("Married"))
            marriedButton.setChecked(true);


        dateOfBirthField = findViewById(R.id.dob);
        // The field takes no keyboard input and no focus, so a click reaches the listener below
        // and the date can only come from the picker.
        dateOfBirthField.setInputType(InputType.TYPE_NULL);
        dateOfBirthField.setCursorVisible(false);
        dateOfBirthField.setFocusableInTouchMode(false);
        dateOfBirthField.setFocusable(false);
        dateOfBirthField.setText(Data.dateofbirth);
        // Keeps the stored date, so SaveData writes it back unchanged when the picker is not used.
        dateOfBirth=Data.dateofbirth;

        dateOfBirthField.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        DatePickerDialog.OnDateSetListener listener=
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                        // The month from the picker is zero-based, so +1 gives
                                        // calendar months: 5 March 1990 arrives as (1990, 2, 5)
                                        // and shows as "1990/3/5".
                                        dateOfBirthField.setText(year + "/" + (monthOfYear+1) + "/" + dayOfMonth);
                                        dateOfBirth = year + "/" + (monthOfYear+1) + "/" + dayOfMonth;
                                        birthYear = year;
                                        // kept zero-based, as the picker expects
                                        birthMonth = monthOfYear;
                                        birthDay = dayOfMonth;
                                    }
                                };

                        // THEME_TRADITIONAL selects the older pre-Holo dialog style, and the
                        // picker opens at birthYear, birthMonth and birthDay.
                        DatePickerDialog dpDialog=new DatePickerDialog(Personal_Information.this,
                                AlertDialog.THEME_TRADITIONAL, listener,
                                birthYear, birthMonth, birthDay);

                        dpDialog.show();
                    }
                });



        photoView = findViewById(R.id.imageView);

        // The in-memory photo is shown first; a saved PNG for the same CV, checked next, replaces
        // it.
        if(Data.photo!=null)
        {
            photoBitmap=Data.photo;
            photoView.setImageBitmap(photoBitmap);
            photoView.setBackgroundResource(0);
        }





        // The same path that savebitmap writes, built from Data.cv_name.
        final File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getPackageName() + "/Pictures/"+ Data.cv_name + ".png");

        if(file.exists()) {
            // The decoded file also replaces Data.photo, so other screens get the copy from disk.
            photoBitmap = BitmapFactory.decodeFile(file.toString());
            Data.photo= photoBitmap;
            photoView.setImageBitmap(photoBitmap);
            photoView.setBackgroundResource(0);
        }


        // Tapping the photo opens the camera-or-gallery choice.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Alert_Camera_Options();

            }
        });
        final Button next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextButton();
            }
        });


        final Button back=findViewById((R.id.back));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackButton();
            }
        });

        final Button main_menu = findViewById((R.id.main_menu));
        main_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainMenuButton();

            }
        });

        // Button labels switch to Arabic here, and arabic_mode below handles the hints and the
        // action bar.
        if (Data.arabic_mode==1)
        {
            next.setText("التالى");
            back.setText("الى الخلف");
            main_menu.setText("القائمة الرئيسية");
        }
        arabic_mode();

        // isLoaded is checked in the same call that started loading, so the ad shows only if
        // loading already finished; otherwise a debug line is logged and the show is not retried
        // here.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);

        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The && short-circuits, so SaveData runs only for the Select item. It marks this section
        // done as NextButton does, but closes without opening the next screen.
        if (id == R.id.Select && SaveData())
        {
            if (Filled_All()) {
                Create.personal_information.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_send, 0, R.drawable.tick36, 0);

                finish();
            } else
                Toast.makeText(Personal_Information.this, "Fields Missing, Fill all information first.", Toast.LENGTH_SHORT).show();

            return true;
        }

        // Other items get the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Completes the camera path from Alert_Camera_Options: once the permission is granted, the
     * capture starts under CAMERA_REQUEST and its result goes to onActivityResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST)
        {
            // grantResults is empty when the request is cancelled, which starts nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }

        }
    }


}
