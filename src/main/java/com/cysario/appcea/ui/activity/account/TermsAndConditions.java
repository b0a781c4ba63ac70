/*
 * Shows the terms text stored as a raw resource in a TextView, with an up arrow in the action bar
 * that acts as back. onCreate must inflate the layout before looking up txt_terms, and the text is
 * loaded once per creation.
 */
package com.cysario.appcea.ui.activity.account;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.activity.CAActivity;

import java.io.InputStream;

/**
 * This Activity contains the description of the Terms and Conditions
 */
public class TermsAndConditions extends CAActivity {

        /**
         * Set in onCreate after setContentView; null before that.
         */
        TextView txtTerms;

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_terms_and_conditions);

                // The action bar may be absent depending on the theme, so the up arrow is enabled
                // only when one exists.
                if (getSupportActionBar() != null) {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }

                txtTerms = findViewById(R.id.txt_terms);

        // Try-with-resources closes the stream; any exception while opening or reading it ends the
        // activity through finish(). The buffer is sized from available() and the bytes are
        // decoded with the platform default charset.
        try (InputStream inputStream = getResources().openRawResource(R.raw.terms)) {
                byte[] bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
                txtTerms.setText(new String(bytes));

        } catch (Exception ignore) {
                finish();
        }
    }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
                int id = item.getItemId();
                // android.R.id.home is the id the up arrow reports; it is handled as a back press
                // and consumed by returning true.
                if (id == android.R.id.home) {
                        onBackPressed();
                        return true;
                }
                return super.onOptionsItemSelected(item);
        }
}
