package com.gardefen.cvmaker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the saved CVs, the PDFs in the "CV Maker" folder; a tapped CV can be viewed in the
 * device's PDF viewer or opened again in Create for editing.
 */
public class Home extends AppCompatActivity {

    String appFolder;

    /**
     * Opens the PDF in a viewer app, through a content URI that it is allowed to read.
     */
    public void ViewCV(String name) {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                new File(appFolder + "CV Maker/", name));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * Loads the CV's row and photo back into Data and opens it in Create; saving it then replaces
     * this CV's row and PDF.
     */
    public void EditCV(String name) {
        SQLiteDatabase db = openOrCreateDatabase("cv", MODE_PRIVATE, null);
        CvTable.load(db, name);
        db.close();

        File picture = new File(appFolder + "Pictures/", name + ".png");
        if (picture.exists()) {
            Data.photo = BitmapFactory.decodeFile(picture.getPath());
        }
        // The saved experience groups were made for the saved degree, so Experience keeps them.
        Experience.old_degree = Data.degree_selected;
        Create.mode = 1;
        startActivity(new Intent(this, Create.class));
    }

    public void CV_Options(final String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(name);
        builder.setPositiveButton(Data.arabic_mode == 1 ? "عرض" : "View", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ViewCV(name);
            }
        });
        builder.setNegativeButton(Data.arabic_mode == 1 ? "تعديل" : "Edit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                EditCV(name);
            }
        });
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("CV Maker");
        actionBar.setSubtitle(Html.fromHtml("<font color='#FFBF00'>My CVs</font>"));
        if (Data.arabic_mode == 1) {
            actionBar.setTitle("صانع السيرة الذاتية");
            actionBar.setSubtitle(Html.fromHtml("<font color='#FFBF00'>سيري الذاتية</font>"));
        }

        appFolder = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getPackageName() + "/";
        // listFiles gives null when the folder does not exist yet, which lists no CV.
        final ArrayList<String> names = new ArrayList<>();
        File[] files = new File(appFolder + "CV Maker/").listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].getName().endsWith(".pdf")) {
                names.add(files[i].getName());
            }
        }
        Collections.sort(names);

        ListView list = findViewById(R.id.cv_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CV_Options(names.get(position));
            }
        });
    }
}
