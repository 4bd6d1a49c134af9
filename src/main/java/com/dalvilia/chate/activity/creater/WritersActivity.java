package com.dalvilia.chate.activity.creater;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvilia.chate.fragment.CreaterFragment2;

/**
 * The plainest host of CreaterFragment2, the fixed-form writers; the Mine tab's services open it.
 */
public class WritersActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CreaterFragment2()).commit();
        }
    }
}
