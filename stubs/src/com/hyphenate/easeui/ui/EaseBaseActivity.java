// Stand-in for the app's customised EaseUI (com.hyphenate.easeui), not served by any registry: only the members this app calls.
package com.hyphenate.easeui.ui;

import android.support.v7.app.AppCompatActivity;

public class EaseBaseActivity extends AppCompatActivity {
}
