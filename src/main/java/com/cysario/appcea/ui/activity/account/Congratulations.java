/*
 * Hosts the last screen of the password reset: it fills its text from the intent and, when Enter
 * is tapped, routes the user onward and closes itself.
 */
package com.cysario.appcea.ui.activity.account;

import android.os.Bundle;
import android.view.View;

import com.cysario.appcea.databinding.ActivityCongratulationsBinding;
import com.cysario.appcea.domian.model.UserViewModel;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.util.DebouncingOnClickListenerKt;
import com.cysario.appcea.util.IntentUtils;

import kotlin.Unit;

/**
 * End of the password reset: shows the message ValidateToken sends and, on Enter, opens the cart
 * (when the flow began there) or the home screen with the logged-in user.
 */
public class Congratulations extends CAActivity {

    public static final String EXTRA_MESSAGE = "congratulationsMessage";
    public static final String EXTRA_USER = "userViewModel";
    public static final String EXTRA_FROM_CART = "fromCart";

    private ActivityCongratulationsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCongratulationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        CharSequence message = getIntent().getCharSequenceExtra(EXTRA_MESSAGE);
        // Without the extra, the text from the layout stays.
        if (message != null) {
            binding.txtCongratulations.setText(message);
        }
        DebouncingOnClickListenerKt.setDebounceClick(binding.btnEnter, 0L, this::onEnterClick);
    }

    /**
     * Returns Unit because it is handed to setDebounceClick as a Kotlin function.
     */
    private Unit onEnterClick(View view) {
        UserViewModel user = (UserViewModel) getIntent().getSerializableExtra(EXTRA_USER);
        // The cart flag wins over the user: with it set, the cart opens even when a user was sent;
        // with neither, the home screen opens with no user.
        if (getIntent().getBooleanExtra(EXTRA_FROM_CART, false)) {
            IntentUtils.openCart(this, true);
        } else if (user != null) {
            IntentUtils.startMain(this, user);
        } else {
            IntentUtils.startMain(this);
        }
        // Closing this screen keeps Back from returning to it after navigation.
        finish();
        return Unit.INSTANCE;
    }
}
