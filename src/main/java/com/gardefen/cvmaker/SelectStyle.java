package com.gardefen.cvmaker;

import android.support.v7.app.AppCompatActivity;

public class SelectStyle extends AppCompatActivity {
}
