/*
 * Hosts a WebViewFragment that loads a URL passed in the intent, with an optional toolbar title, a
 * flag for hiding navigation and a UserViewModel forwarded to the fragment. onCreate must call
 * getExtras before setToolbar and findViews, because both read the fields that getExtras fills.
 * Back presses go to the fragment first, while the Up button finishes the activity directly.
 */
package com.cysario.appcea.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.dynatrace.android.callback.Callback;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.UserViewModel;
import com.cysario.appcea.ui.activity.ceaEvc.util.ToolbarUtil;
import com.cysario.appcea.ui.fragment.WebViewFragment;

public class WebViewCeaevcActivity extends CAActivity {


    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_HIDE_NAVIGATION = "arg_hide_navigation";
    private WebViewFragment fragment;
    private String title;
    /**
     * Defaults to true, which is also the fallback when the extra is absent.
     */
    private boolean hideNavigation = true;
    /**
     * Stays empty when the intent has no extras at all.
     */
    private String url = "";
    public UserViewModel userViewModel;


    private void findViews() {
        fragment = new WebViewFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame, fragment, "webview");

        Bundle bundle = new Bundle();
        bundle.putSerializable(WebViewFragment.Companion.getARG_URL(), url);
        // The title flag is true only for a title that is non-null and non-empty.
        bundle.putBoolean(WebViewFragment.Companion.getARG_HAS_TITLE(), title != null && !title.isEmpty());
        bundle.putBoolean(WebViewFragment.Companion.getARG_HIDE_NAVIGATION(), hideNavigation);
        // Passed under the same literal key that getExtras reads it from.
        bundle.putSerializable("userViewModel",userViewModel);

        fragment.setArguments(bundle);

        transaction.commit();
    }

    private void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = getIntent().getExtras().getString(EXTRA_TITLE, null);
            // Read through a cast, so an EXTRA_URL value that isn't a String throws a
            // ClassCastException here.
            url = (String) extras.get(EXTRA_URL);
            hideNavigation = extras.getBoolean(EXTRA_HIDE_NAVIGATION, true);
            // A missing extra leaves the field null, and that null is what the fragment receives.
            userViewModel = (UserViewModel) extras.get("userViewModel");
        }

    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_regulation_webview);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (title != null) {
                getSupportActionBar().setTitle(title);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_enter(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                // Up finishes directly, skipping the fragment's back handling that onBackPressed
                // would apply.
                finish();
                return true;
            }

            return super.onOptionsItemSelected(item);
        }


        finally {
            Callback.onOptionsItemSelected_exit();
        }
    }

    @Override
    public void onBackPressed() {

        if (fragment != null) {
            // The fragment returns true when it has handled the press itself; only a false result
            // lets the default back action close the activity.
            if (!fragment.onBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_ceaevc);

        ToolbarUtil.Companion.enableLayoutNoLimits(getWindow());
        getExtras();
        setToolbar();
        findViews();
    }


}
