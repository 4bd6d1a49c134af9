package com.dalvilia.chate.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher; its consent and start flow comes with the start screens.
 */
public class SplashActivity extends AppCompatActivity {
}
