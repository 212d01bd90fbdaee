/*
 * Entry screen: after inflating activity_home, it wires btn_start to open EditActivity.
 */
package com.dalvavel.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvavel.sexyhotgirlsbest.R;

/**
 * The launcher: its one button opens the edit screen.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HomeActivity is not finished here, so going back from the edit screen returns to
                // it.
                startActivity(new Intent(HomeActivity.this, EditActivity.class));
            }
        });
    }
}
