/*
 * Displays a toolbar title, an optional heading and an HTML description, all read from intent
 * extras. The action-bar Up button acts like back.
 */
package com.cysario.appcea.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dynatrace.android.callback.Callback;
import com.cysario.appcea.databinding.ActivityTitleDescBinding;
import com.cysario.appcea.util.ImageGetter;

public class TitleDescActivity extends AppCompatActivity {

    public static final String EXTRA_TOOLBAR_TITLE = "EXTRA_TOOLBAR_TITLE";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_DESC = "EXTRA_DESC";

    private ActivityTitleDescBinding binding;
    private String toolbarTitle;
    private String title;
    private String desc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTitleDescBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            toolbarTitle = extras.getString(EXTRA_TOOLBAR_TITLE);
            title = extras.getString(EXTRA_TITLE);
            desc = extras.getString(EXTRA_DESC);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(toolbarTitle);
        }

        // A missing title hides the heading view; the setText below still runs and leaves it
        // empty.
        if (title == null) {
            binding.tvTitleDescTitle.setVisibility(View.GONE);
        }

        binding.tvTitleDescTitle.setText(title);

        // The description is parsed as HTML, with img sources resolved through ImageGetter and no
        // handler for unknown tags.
        Spanned descSpanned = Html.fromHtml(desc, new ImageGetter(this), null);
        binding.tvTitleDescDesc.setText(descSpanned);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The enter and exit calls bracket the handler for Dynatrace monitoring, and the finally
        // block makes exit run on both returns and on exceptions.
        Callback.onOptionsItemSelected_enter(item);
        try {
            // Up is routed through onBackPressed, so it behaves exactly like the system back
            // button.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }

            return super.onOptionsItemSelected(item);
        }


        finally {
            Callback.onOptionsItemSelected_exit();
        }
    }
}
