/*
 * Static checks for form input, mostly on the EditText inside a TextInputLayout, plus a few that
 * take plain strings. A layout check reads the field's trimmed text and clears the layout's old
 * error. It then runs its steps in order: presence, an optional length bound, a full-string regex,
 * and for CPF and dates a checksum or a strict date parse. The first failing step sets a message
 * on the layout, calls requestFocus and returns false. Length bounds travel as one signed int read
 * by hasSizeValid, and every call shares the two static focus flags.
 */
package com.cysario.appcea.util;

import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.cysario.appcea.R;

import ela.cea.app.common.util.extension.StringExtensionsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.InputMismatchException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidatorNoFocus {

    /**
     * Shared by all callers; in this class only requestFocus writes it, and only ever to false.
     */
    public static boolean isAskingFocus = false;
    /**
     * Starts true. The CPF checks and the two-argument isValidEmail set it to false, and nothing
     * in this class sets it back, so from then on requestFocus leaves isAskingFocus untouched.
     */
    public static boolean shouldChangeFocus = true;

    /**
     * Each lookahead requires one class somewhere in the text: a digit, a lowercase letter and an
     * uppercase letter. .{8,} requires at least eight characters, so Abcdefg1 passes and abcdefg1
     * fails for lacking an uppercase letter.
     */
    public static final String PASSWORD_REGEX = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[a-zA-Z]).{8,}$";
    private static final String PASSWORDSPECIALCHARS_REGEX = "^[a-zA-Z@#$%0-9]\\w{5,19}$";
    /**
     * Five digits, a hyphen and three digits, such as 12345-678; Pattern.matches requires the
     * whole text to fit.
     */
    private static final String POSTALCODE_REGEX = "\\d{5}-\\d{3}";
    /**
     * The 15-character form (dd) ddddd-dddd; PHONE_REGEX below is the 14-character form (dd)
     * dddd-dddd.
     */
    private static final String PHONE_9_REGEX = "\\(\\d{2}\\) \\d{5}-\\d{4}";
    private static final String PHONE_REGEX = "\\(\\d{2}\\) \\d{4}-\\d{4}";
    /**
     * Checks only the shape dd/dd/dddd; whether that day and month exist is left to a strict date
     * parse.
     */
    private static final String DATE_REGEX = "\\d{2}/\\d{2}/\\d{4}";
    /**
     * Also matches the empty string, so emptiness is decided by the empty test, not by this
     * pattern.
     */
    private static final String NUMERIC_REGEX = "^([0-9]*)$";
    /**
     * \x2E and \x2D are a literal dot and a literal hyphen, giving the masked form ddd.ddd.ddd-dd.
     */
    private static final String CPF_REGEX = "^\\d{3}\\x2E\\d{3}\\x2E\\d{3}\\x2D\\d{2}$";
    /**
     * Needs at least two words of Unicode letters separated by single spaces. A single hyphen or
     * apostrophe may join letters inside a word. One word alone, a double space or a trailing
     * hyphen fails.
     */
    private static final String NAME_REGEX = "^[\\p{L}]([-']?[\\p{L}]+)*( [\\p{L}]([-']?[\\p{L}]+)*)+$";
    private static final String EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    /**
     * The EditText argument is not read. The only effect is clearing isAskingFocus, and only while
     * shouldChangeFocus is true; most layout checks call this right after setting an error.
     */
    public static void requestFocus(EditText view) {
        if(shouldChangeFocus){
            isAskingFocus = false;
        }
    }

    /**
     * Run at the start of each check so that a field which now passes stops showing an earlier
     * error.
     */
    private static void clearErrorFields(TextInputLayout textInputLayout){
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    /**
     * Throws if the layout wraps no EditText. The text is trimmed, so a field of only spaces
     * counts as empty. An empty field gets errorMsg, or the required-field string when errorMsg is
     * null.
     */
    private static boolean hasText(TextInputLayout textInputLayout, String errorMsg) {
        EditText editText = textInputLayout.getEditText();
        if (editText == null) throw new IllegalArgumentException("TextInputLayout missing EditText");
        if (errorMsg == null) errorMsg = textInputLayout.getContext().getString(R.string.required_mgs);
        String text = editText.getText().toString().trim();
        clearErrorFields(textInputLayout);
        if (text.length() == 0) {
            textInputLayout.setError(errorMsg);
            requestFocus(editText);
            return false;
        } else {
            return true;
        }
    }

    private static boolean hasText(TextInputLayout textInputLayout) {
        return hasText(textInputLayout, null);
    }

    // A negative size is a minimum length, a positive one a maximum length.
    private static boolean hasSizeValid(TextInputLayout textInputLayout, int size) {
        EditText editText = textInputLayout.getEditText();
        if (editText == null) throw new IllegalArgumentException("TextInputLayout missing EditText");
        String text = editText.getText().toString().trim();
        clearErrorFields(textInputLayout);
        // Length is counted after trimming. With size -3, the text ab fails and shows the
        // minimum-size message followed by 3. With size 10, text fails only above 10 characters. A
        // size of 0 takes the maximum branch, so any non-empty text fails.
        if (size < 0) {
            if (text.length() < size * -1) {
                textInputLayout.setError(textInputLayout.getContext().getString(R.string.sizemini_msg) + size * -1);
                requestFocus(editText);
                return false;
            } else {
                return true;
            }
        } else {
            if (text.length() > size) {
                textInputLayout.setError(textInputLayout.getContext().getString(R.string.sizemaxi_msg) + size);
                requestFocus(editText);
                return false;
            } else {
                return true;
            }
        }
    }

    public static boolean isValidText(TextInputLayout textInputLayout) {
        return hasText(textInputLayout);
    }

    public static boolean isValidText(TextInputLayout textInputLayout, String errorMsg) {
        return hasText(textInputLayout, errorMsg);
    }

    /**
     * minSize is negated into hasSizeValid's minimum form and must be non-null because it is
     * unboxed. The length step runs only once text is present.
     */
    public static boolean isValidText(TextInputLayout textInputLayout, Integer minSize) {
        return hasText(textInputLayout) && hasSizeValid(textInputLayout, minSize * -1);
    }

    /**
     * Each step clears the previous error, and && stops at the first failure, so the error left
     * showing comes from the step that failed. With minSize 2 and maxSize 5, the text abcdef
     * passes the first two steps and fails the last.
     */
    public static boolean isValidText(TextInputLayout textInputLayout, Integer minSize, Integer maxSize) {
        return hasText(textInputLayout) && hasSizeValid(textInputLayout, minSize * -1) && hasSizeValid(textInputLayout, maxSize);
    }

    /**
     * With emptyTest true, an empty string fails before matching. With false, the pattern alone
     * decides, so empty input passes only patterns that match an empty string, such as
     * NUMERIC_REGEX.
     */
    private static boolean isValid(String text, String regex, boolean emptyTest) {
        return (!emptyTest || (!TextUtils.isEmpty(text))) && Pattern.matches(regex, text);
    }

    /**
     * minSize goes to hasSizeValid unchanged, so callers choose its sign themselves (negative for
     * a minimum) or pass null to skip the length step.
     */
    private static boolean isValid(TextInputLayout textInputLayout, String regex, String errorMsg, boolean emptyTest, Integer minSize) {
        EditText editText = textInputLayout.getEditText();
        if (editText == null) throw new IllegalArgumentException("TextInputLayout missing EditText");
        // Trimmed once here and reused for the regex, so surrounding spaces never cause a pattern
        // failure.
        String text = editText.getText().toString().trim();
        clearErrorFields(textInputLayout);
        if (emptyTest) {
            if (!hasText(textInputLayout)) {
                return false;
            }
        } else {
            // hasText has already set the required-field error on empty input. Clearing it again
            // lets an empty optional field pass with no message.
            if (!hasText(textInputLayout)) {
                clearErrorFields(textInputLayout);
                return true;
            }
        }
        if (minSize != null) {
            if (!hasSizeValid(textInputLayout, minSize)) {
                return false;
            }
        }
        // Pattern.matches needs the whole trimmed text to match, not just a part of it.
        if (!Pattern.matches(regex, text)) {
            textInputLayout.setError(errorMsg);
            requestFocus(editText);
            return false;
        }
        return true;
    }

    /**
     * Works on raw digits: dots and hyphens are removed first, and cpf must be non-null. Text
     * whose length is not 11, or eleven copies of one digit, fails before any arithmetic.
     */
    public static boolean isCPF(String cpf) {

        cpf = cpf.replace(".", "");
        cpf = cpf.replace("-", "");

        if (cpf.equals("00000000000") ||
                cpf.equals("11111111111") ||
                cpf.equals("22222222222") || cpf.equals("33333333333") ||
                cpf.equals("44444444444") || cpf.equals("55555555555") ||
                cpf.equals("66666666666") || cpf.equals("77777777777") ||
                cpf.equals("88888888888") || cpf.equals("99999999999") ||
                (cpf.length() != 11))
            return (false);

        char dig10, dig11;
        int sm, i, r, num, peso;

        try {

            // First check digit: digits 1 to 9 are weighted 10 down to 2. Subtracting 48, the code
            // of '0', turns each digit character into its value.
            sm = 0;
            peso = 10;
            for (i = 0; i < 9; i++) {


                num = (cpf.charAt(i) - 48);
                sm = sm + (num * peso);
                peso = peso - 1;


            }


            // r is 11 minus the sum mod 11, and an r of 10 or 11 becomes digit 0. For 123456789
            // the sum is 210, 210 % 11 = 1 and r = 10, so the tenth digit must be 0.
            r = 11 - (sm % 11);
            if ((r == 10) || (r == 11))
                dig10 = '0';
            else dig10 = (char) (r + 48);


            // The second check digit uses the first ten digits, now including the first check
            // digit, weighted 11 down to 2. For 1234567890 the sum is 255, 255 % 11 = 2 and r = 9,
            // so 12345678909 passes.
            sm = 0;
            peso = 11;
            for (i = 0; i < 10; i++) {


                num = (cpf.charAt(i) - 48);
                sm = sm + (num * peso);
                peso = peso - 1;


            }


            r = 11 - (sm % 11);
            if ((r == 10) || (r == 11))
                dig11 = '0';
            else dig11 = (char) (r + 48);


            // Both computed digits must equal the last two characters of the text.
            if ((dig10 == cpf.charAt(9)) && (dig11 == cpf.charAt(10)))
                return (true);
            else return (false);


        } catch (InputMismatchException erro) {


            return (false);


        }

    }

    /**
     * The raw text is tested for emptiness before any trimming, so empty input fails with the
     * required-field message whatever emptyTest says. After the checksum passes, isValid still
     * demands the masked form ddd.ddd.ddd-dd, so bare digits fail there with cpf_msg. minSize
     * reaches hasSizeValid with its sign unchanged.
     */
    public static boolean isValidCPF(TextInputLayout textInputLayout, boolean emptyTest, int minSize) {
        EditText editText = textInputLayout.getEditText();
        if (editText == null) throw new IllegalArgumentException("TextInputLayout missing EditText");
        String text = editText.getText().toString();

        if (!text.isEmpty()) {
            text = text.replace(".", "");
            text = text.replace("-", "");
            if (!isCPF(text)) {
                textInputLayout.setError(textInputLayout.getContext().getString(R.string.invalid_cpf_msg));
                shouldChangeFocus = false;
                requestFocus(editText);
                return false;
            }
        } else {
            textInputLayout.setError(textInputLayout.getContext().getString(R.string.required_mgs));
            shouldChangeFocus = false;
            requestFocus(editText);
            return false;
        }

        return isValid(textInputLayout, CPF_REGEX, textInputLayout.getContext().getString(R.string.cpf_msg), emptyTest, minSize);
    }

    /**
     * There is no separate empty branch here. Empty text fails isCPF's length test and shows
     * errorMsg, so emptyTest never lets an empty field pass.
     */
    public static boolean isValidCPF(TextInputLayout textInputLayout, boolean emptyTest, int minSize, String errorMsg) {
        EditText editText = textInputLayout.getEditText();
        if (editText == null) throw new IllegalArgumentException("TextInputLayout missing EditText");
        String text = editText.getText().toString();
        text = text.replace(".", "");
        text = text.replace("-", "");
        if (!isCPF(text)) {
            textInputLayout.setError(errorMsg);
            shouldChangeFocus = false;
            requestFocus(editText);
            return false;
        }

        return isValid(textInputLayout, CPF_REGEX, textInputLayout.getContext().getString(R.string.cpf_msg), emptyTest, minSize);
    }

    public static boolean isValidCEP(TextInputLayout textInputLayout, boolean emptyTest) {
        return isValid(textInputLayout, POSTALCODE_REGEX, textInputLayout.getContext().getString(R.string.postal_code_msg), emptyTest, null);
    }

    public static boolean isValidCEP(TextInputLayout textInputLayout, boolean emptyTest, String errorMsg) {
        return isValid(textInputLayout, POSTALCODE_REGEX, errorMsg, emptyTest, null);
    }

    public static boolean isValidNumeric(TextInputLayout textInputLayout, boolean emptyTest) {
        return isValid(textInputLayout, NUMERIC_REGEX, textInputLayout.getContext().getString(R.string.numeric_msg), emptyTest, null);
    }

    public static boolean isValidNumeric(TextInputLayout textInputLayout, boolean emptyTest, String errorMsg) {
        return isValid(textInputLayout, NUMERIC_REGEX, errorMsg, emptyTest, null);
    }

    /**
     * minSize is negated so that it acts as a minimum length, and it must be non-null.
     */
    public static boolean isValidNumeric(TextInputLayout textInputLayout, boolean emptyTest, Integer minSize) {
        return isValid(textInputLayout, NUMERIC_REGEX, textInputLayout.getContext().getString(R.string.numeric_msg), emptyTest, minSize * -1);
    }

    /**
     * Runs isValid twice: once with the negated minimum, then with maxSize as a maximum, repeating
     * the empty and pattern steps. With min 4 and max 8, 1234 passes and 123 fails with the
     * minimum-size message.
     */
    public static boolean isValidNumeric(TextInputLayout textInputLayout, boolean emptyTest, Integer minSize, Integer maxSize) {
        return isValid(textInputLayout, NUMERIC_REGEX, textInputLayout.getContext().getString(R.string.numeric_msg), emptyTest, minSize * -1) &&
                isValid(textInputLayout, NUMERIC_REGEX, textInputLayout.getContext().getString(R.string.numeric_msg), emptyTest, maxSize);
    }

    public static boolean isValidNumeric(TextInputLayout textInputLayout, boolean emptyTest, Integer minSize, String errorMsg) {
        return isValid(textInputLayout, NUMERIC_REGEX, errorMsg, emptyTest, minSize * -1);
    }

    /**
     * Tries the 14-character landline form first, then the 15-character mobile form, each with its
     * length as a maximum. The second isValid call clears the error left by the first. A match on
     * the mobile form therefore leaves no error, and if both fail, the second attempt's error is
     * the one shown.
     */
    public static boolean isValidPhone(TextInputLayout textInputLayout, boolean emptyTest) {
        return (isValid(textInputLayout, PHONE_REGEX, textInputLayout.getContext().getString(R.string.phone_msg), emptyTest, 14)) ||
                (isValid(textInputLayout, PHONE_9_REGEX, textInputLayout.getContext().getString(R.string.phone_msg), emptyTest, 15));
    }

    /**
     * Once the shape check passes on a non-empty field, a non-lenient dd/MM/yyyy parse rejects
     * impossible dates, such as a 31st of February. Those get the same date_msg error.
     */
    public static boolean isValidDate(TextInputLayout textInputLayout, boolean emptyTest) {
        EditText editText = textInputLayout.getEditText();
        if (editText == null) throw new IllegalArgumentException("TextInputLayout missing EditText");
        String errorMsg = textInputLayout.getContext().getString(R.string.date_msg);
        boolean testType = isValid(textInputLayout, DATE_REGEX, errorMsg, emptyTest, null);
        // isValid returns true for an empty field when emptyTest is false, and parsing empty text
        // would throw ParseException, so the parse is skipped then.
        if (testType && !TextUtils.isEmpty(editText.getText().toString().trim())) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                formatter.setLenient(false);
                Date date = formatter.parse(editText.getText().toString());
                Log.d("AAAAAAA", "isValidDate: " + date.toString());
            } catch (ParseException e) {
                textInputLayout.setError(errorMsg);
                requestFocus(editText);
                return false;
            }
        }
        return testType;
    }

    public static boolean isDate(String dateToValidate) {

        // Like isValidDate, this check is strict, so 31/02 is rejected.
        // Text after the date also fails the check.
        return StringExtensionsKt.isDate(dateToValidate);
    }

    /**
     * The whole string must match Patterns.WEB_URL, not just a URL inside it, and url must be
     * non-null.
     */
    public static boolean isURL(String url){
        url = url.toLowerCase();  // lc only for this check- maintain url's case
        Pattern p = Patterns.WEB_URL;
        Matcher m = p.matcher(url);
        if(m.matches())
            return true;
        else
            return false;
    }

    /**
     * Expects at least 11 characters, normally bare digits, so 12345678909 becomes 123.456.789-09.
     * Shorter input throws StringIndexOutOfBoundsException, and characters after the eleventh are
     * dropped.
     */
    public static String imprimeCPF(String cpf){
        return cpf.substring(0, 3) + "." + cpf.substring(3, 6) + "." + cpf.substring(6, 9) + "-" + cpf.substring(9, 11);
    }

    /**
     * The untrimmed text must be MM/YY with a month from 01 to 12, such as 07/29. The slash is
     * removed and isValidExpiration decides whether that month has passed. Any exception on the
     * way leaves the result false.
     */
    public static boolean isValidCardExpiryDate(TextInputLayout textInputLayout, String errorMsg) {
        EditText editText = textInputLayout.getEditText();
        if (editText == null) throw new IllegalArgumentException("TextInputLayout missing EditText");
        clearErrorFields(textInputLayout);
        boolean testType = false;

        try {
            String ReGex = "(?:0[1-9]|1[0-2])/[0-9]{2}";

            if (editText.getText().toString().matches(ReGex)) {

                String dateToTest = (editText.getText().toString().replace("/", ""));

                if (isValidExpiration(dateToTest)) {

                    testType = true;

                } else {
                    textInputLayout.setError(errorMsg);
                    requestFocus(editText);
                }

            } else {
                textInputLayout.setError(errorMsg);
                requestFocus(editText);
            }

        } catch (Exception e) {

        }
        return testType;
    }

    /**
     * The cutoff is day 0 of the current month, which the lenient Calendar rolls back to the last
     * day of the previous month at 23:59:59. A card expiring this month parses to the 1st of this
     * month at midnight, which is after the cutoff, so it passes, while any earlier month fails.
     * SimpleDateFormat places a two-digit year within 80 years before and 20 years after now.
     */
    public static boolean isValidExpiration(String val) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("MMyy");

        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 0, 23, 59, 59);

        boolean valid = true;

        try {
            Date date = inputFormat.parse(val);

            valid = !date.before(cal.getTime());
        } catch (ParseException e) {
            valid = false;
        }

        return valid;
    }

    /**
     * Returns early when Validator.containsWhitespace reports true. Otherwise it sets
     * shouldChangeFocus to false before matching; the overloads that take sizes leave that flag
     * alone.
     */
    public static boolean isValidEmail(TextInputLayout textInputLayout, boolean emptyTest) {
        if (Validator.containsWhitespace(textInputLayout)) {
            return false;
        }

        shouldChangeFocus = false;

        return isValid(textInputLayout, EMAIL_REGEX, textInputLayout.getContext().getString(R.string.email_msg), emptyTest,
                null);
    }

    /**
     * Fails first when Validator.containsWhitespaceBeginningAndTheEnd reports true. A pattern
     * failure here shows password_regex, while the other overloads show password_msg.
     */
    public static boolean isValidPassword(TextInputLayout textInputLayout, boolean emptyTest) {
        if (Validator.containsWhitespaceBeginningAndTheEnd(textInputLayout)) {
            return false;
        }
        return isValid(textInputLayout, PASSWORD_REGEX, textInputLayout.getContext().getString(R.string.password_regex), emptyTest, null);
    }

    /**
     * specialChars selects the 6-to-20-character pattern instead of the digit-and-case rule. Both
     * specialChars and minSize are unboxed, so neither may be null, and minSize is negated into a
     * minimum.
     */
    public static boolean isValidPassword(TextInputLayout textInputLayout, boolean emptyTest, Boolean specialChars, Integer minSize) {
        if (Validator.containsWhitespaceBeginningAndTheEnd(textInputLayout)) {
            return false;
        }
        if (specialChars) {
            return isValid(textInputLayout, PASSWORDSPECIALCHARS_REGEX, textInputLayout.getContext().getString(R.string.password_msg), emptyTest, minSize * -1);
        } else {
            return isValid(textInputLayout, PASSWORD_REGEX, textInputLayout.getContext().getString(R.string.password_msg), emptyTest, minSize * -1);
        }
    }

    /**
     * Same choice of pattern, then a second isValid run applies maxSize as a maximum once the
     * minimum has passed.
     */
    public static boolean isValidPassword(TextInputLayout textInputLayout, boolean emptyTest, Boolean specialChars, Integer minSize, Integer maxSize) {
        if (Validator.containsWhitespaceBeginningAndTheEnd(textInputLayout)) {
            return false;
        }
        if (specialChars) {
            return isValid(textInputLayout, PASSWORDSPECIALCHARS_REGEX, textInputLayout.getContext().getString(R.string.password_msg), emptyTest, minSize * -1) &&
                    isValid(textInputLayout, PASSWORDSPECIALCHARS_REGEX, textInputLayout.getContext().getString(R.string.password_msg), emptyTest, maxSize);
        } else {
            return isValid(textInputLayout, PASSWORD_REGEX, textInputLayout.getContext().getString(R.string.password_msg), emptyTest, minSize * -1) &&
                    isValid(textInputLayout, PASSWORD_REGEX, textInputLayout.getContext().getString(R.string.password_msg), emptyTest, maxSize);
        }
    }

    public static boolean isValidName(TextInputLayout textInputLayout, boolean emptyTest) {
        return isValid(textInputLayout, NAME_REGEX, textInputLayout.getContext().getString(R.string.name_msg), emptyTest, null);
    }

    public static boolean isValidName(TextInputLayout textInputLayout, boolean emptyTest, Integer minSize) {
        return isValid(textInputLayout, NAME_REGEX, textInputLayout.getContext().getString(R.string.name_msg), emptyTest, minSize * -1);
    }

    /**
     * Two isValid runs, first with the negated minSize and then with maxSize. A failure in either
     * returns false and leaves name_msg or a size message on the layout.
     */
    public static boolean isValidName(TextInputLayout textInputLayout, boolean emptyTest, Integer minSize, Integer maxSize) {
        return isValid(textInputLayout, NAME_REGEX, textInputLayout.getContext().getString(R.string.name_msg), emptyTest, minSize * -1) &&
                isValid(textInputLayout, NAME_REGEX, textInputLayout.getContext().getString(R.string.name_msg), emptyTest, maxSize);
    }

    /**
     * Unlike the two-argument form, this leaves shouldChangeFocus unchanged.
     */
    public static boolean isValidEmail(TextInputLayout textInputLayout, boolean emptyTest, Integer minSize) {
        if (Validator.containsWhitespace(textInputLayout)) {
            return false;
        }
        return isValid(textInputLayout, EMAIL_REGEX, textInputLayout.getContext().getString(R.string.email_msg), emptyTest,
                minSize * -1);

    }

    public static boolean isValidEmail(TextInputLayout textInputLayout, boolean emptyTest, Integer minSize, Integer maxSize) {
        if (Validator.containsWhitespace(textInputLayout)) {
            return false;
        }

        return isValid(textInputLayout, EMAIL_REGEX, textInputLayout.getContext().getString(R.string.email_msg), emptyTest,
                minSize * -1) && isValid(textInputLayout, EMAIL_REGEX, textInputLayout.getContext().
                getString(R.string.email_msg), emptyTest, maxSize);

    }

    /**
     * Defaults emptyTest to false.
     */
    public static boolean isValidDateOfBirth(TextInputLayout textInputLayout) {
        return isValidDateOfBirth(textInputLayout, false);
    }

    /**
     * hasText runs first, so empty text fails with the required-field message whatever emptyTest
     * says; emptyTest reaches isValid only once text is present. A well-formed date passes unless
     * it is after today. A parsed date falls at midnight, so today's date compares equal to
     * getToday() and passes.
     */
    public static boolean isValidDateOfBirth(TextInputLayout textInputLayout, boolean emptyTest) {
        EditText editText = textInputLayout.getEditText();
        boolean testType = true;
        if (editText == null)
            throw new IllegalArgumentException("TextInputLayout missing EditText");
        String errorMsg = textInputLayout.getContext().getString(R.string.date_msg);

        if (hasText(textInputLayout)) {
            testType = isValid(textInputLayout, DATE_REGEX, errorMsg, emptyTest, null);
            if (testType) {
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    formatter.setLenient(false);
                    Date date = formatter.parse(editText.getText().toString());
                    if (date.compareTo(getToday()) > 0) {
                        testType = false;
                    }
                } catch (ParseException e) {
                    testType = false;
                }
            }
        } else {
            return false;
        }
        // Both outcomes are applied here, so a passing date also clears any error set by the
        // earlier steps.
        if (!testType) {
            textInputLayout.setError(errorMsg);
            requestFocus(editText);
        } else {
            clearErrorFields(textInputLayout);
        }
        return testType;
    }

    /**
     * Midnight at the start of the current day in the default time zone. That is the same instant
     * a strict dd/MM/yyyy parse gives for today's date.
     */
    private static Date getToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Defaults emptyTest to false, so an empty field passes.
     */
    public static boolean isValidDate(TextInputLayout textInputLayout) {
        return isValidDate(textInputLayout, false);
    }

    public static boolean isValidSpinner(Spinner spinner) {
        // Fails whenever the spinner reports no selected item.
        if (spinner.getSelectedItem() == null) {
            View rootView = spinner.getRootView();

            // Only a TextView root can show the error; the check fails either way.
            if (rootView instanceof TextView) {
                TextView tv = (TextView) rootView;
                tv.setError(spinner.getContext().getString(R.string.required_mgs));
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks a plain string with no layout or focus state involved. Whitespace reported by
     * StringExtensionsKt.containsWhitespace fails it, and emptyTest true makes an empty string
     * fail as well.
     */
    public static boolean isValidEmail(String email) {
        if (StringExtensionsKt.containsWhitespace(email)) {
            return false;
        }
        return isValid(email, EMAIL_REGEX, true);
    }

    /**
     * Whitespace at either end fails first, then PASSWORD_REGEX decides; no error message is set
     * anywhere.
     */
    public static boolean isValidPassword(String password) {
        if (StringExtensionsKt.containsWhitespaceBeginningOrEnd(password)) {
            return false;
        }
        return isValid(password, PASSWORD_REGEX, true);
    }
}
