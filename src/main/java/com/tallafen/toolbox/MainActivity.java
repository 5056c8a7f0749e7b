/*
 * Home activity that inflates activity_home, sets the shared MyApp.ishot flag, and places the tool
 * and content fragments in their containers.
 */
package com.tallafen.toolbox;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalin.management.nmd.MyApp;
import com.tallafen.toolbox.ui.home.ContentFragment;
import com.tallafen.toolbox.ui.home.ToolBoxFragment;

/**
 * The home screen: the tool grid above the content feed.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        MyApp.ishot = true;
        // Only on a fresh start: after recreation the fragment manager restores both fragments,
        // and adding them again would duplicate them.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tool_container, ToolBoxFragment.newInstance())
                    .add(R.id.content_container, ContentFragment.newInstance())
                    .commit();
        }
    }
}
