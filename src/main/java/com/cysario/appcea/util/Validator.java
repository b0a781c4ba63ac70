/*
 * Validates form input held in Material TextInputLayout fields, such as email, password, name,
 * phone, postal code, CPF, dates and card expiry, plus a few plain-string checks. Most layout
 * checks funnel into the private isValid, which trims the text, applies the required/empty rule
 * through hasText, an optional length bound through hasSizeValid, and then a whole-string regex
 * match. On failure a check writes a message to the layout's error and calls requestFocus. On
 * success it clears the error. The static shouldChangeFocus flag is shared state: once a CPF or
 * email check sets it to false, later requestFocus calls leave focus where it is.
 */
package com.cysario.appcea.util;

import android.text.TextUtils;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.cysario.appcea.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.InputMismatchException;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class Validator {

    /**
     * Groups of four characters with optional "=" or "==" padding at the end. The pattern itself
     * also matches an empty string.
     */
    private static final String BASE_64_REGEX = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)?$";
    private static final String EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * Eleven-digit phone mask, 15 characters long; the ten-digit mask below is 14 characters.
     * These lengths are the maxSize values used in isValidPhone.
     */
    private static final String PHONE_9_REGEX = "\\(\\d{2}\\) \\d{5}-\\d{4}";
    private static final String PHONE_REGEX = "\\(\\d{2}\\) \\d{4}-\\d{4}";
    private static final String POSTALCODE_REGEX = "\\d{5}-\\d{3}";
    /**
     * Needs two or more words separated by single spaces. Each word starts with a letter and may
     * contain single hyphens or apostrophes between letters, so a one-word name fails.
     */
    private static final String NAME_REGEX = "^[\\p{L}]([-']?[\\p{L}]+)*( [\\p{L}]([-']?[\\p{L}]+)*)+$";
    private static final String PASSWORDSPECIALCHARS_REGEX = "^[a-zA-Z@#$%0-9]\\w{5,19}$";
    /**
     * Lookaheads require at least one lowercase letter, one uppercase letter and one digit
     * anywhere, with eight or more characters in total.
     */
    private static final String PASSWORD_REGEX = "(?=.*[a-z])(?=.*[A-Z])(?=.*[A-Z])(?=.*\\d).{8,}";
    private static final String NUMERIC_REGEX = "^([0-9]*)$";
    /**
     * Punctuated CPF form ddd.ddd.ddd-dd, where \x2E is '.' and \x2D is '-'. Bare digits do not
     * match.
     */
    private static final String CPF_REGEX = "^\\d{3}\\x2E\\d{3}\\x2E\\d{3}\\x2D\\d{2}$";
    private static final String DATE_REGEX = "\\d{2}/\\d{2}/\\d{4}";
    /**
     * Hex GUID in 8-4-4-4-12 groups, with optional surrounding braces.
     */
    private static final String GUID_REGEX = "^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$";

    /**
     * Read by requestFocus, which only moves focus while this is true. The CPF and email checks
     * set it to false, and nothing in this class sets it back to true.
     */
    public static boolean shouldChangeFocus = true;
    /**
     * True only while requestFocus is inside editText.requestFocus(), so focus-change handlers
     * running during that call can see it.
     */
    public static boolean isAskingFocus = false;

    /**
     * Verifica se existe espaço em branco
     *
     * @param textInputLayout - TextInput da view
     * @return true indica a existencia de espaço em branco, false (caso contrario)
     */
    public static boolean containsWhitespace(final TextInputLayout textInputLayout) {
        final EditText editText = textInputLayout.getEditText();
        if (editText == null) {
            throw new IllegalArgumentException("TextInputLayout missing EditText");
        }
        // A hit sets the whitespace error. A pass clears the layout's error, wiping any message an
        // earlier check left there.
        if (ela.cea.app.common.util.extension.StringExtensionsKt.containsWhitespace(editText.getText().toString())) {
            textInputLayout.setError(textInputLayout.getContext().getString(R.string.text_validation_for_whitespace));
            return true;
        } else {
            clearErrorFields(textInputLayout);
        }
        return false;
    }

    /**
     * Verifica se existe espaço em branco no inicio ou final da String
     *
     * @param textInputLayout - TextInput da view
     * @return true indica a existencia de espaço em branco, false (caso contrario)
     */
    public static boolean containsWhitespaceBeginningAndTheEnd(final TextInputLayout textInputLayout) {
        final EditText editText = textInputLayout.getEditText();
        if (editText == null) {
            throw new IllegalArgumentException("TextInputLayout missing EditText");
        }
        if (ela.cea.app.common.util.extension.StringExtensionsKt.containsWhitespaceBeginningOrEnd(editText.getText().toString())) {
            textInputLayout.setError(textInputLayout.getContext().getString(R.string.text_validation_for_whitespace));
            return true;
        } else {
            clearErrorFields(textInputLayout);
        }
        return false;
    }

    @NotNull
    public static boolean isValidBase64(String text) {
        boolean hasText = true;

        // Required is passed as true, so null or empty text returns false before the regex runs,
        // even though the pattern accepts an empty string.
        if (!isValid(text, Validator.BASE_64_REGEX, hasText)) {
            return false;
        }

        return true;
    }

    public static boolean isValidCPF(final TextInputLayout textInputLayout, final boolean required, final int maxLength) {
        EditText editText = textInputLayout.getEditText();
        if (editText == null) {
            throw new IllegalArgumentException("TextInputLayout missing EditText");
        }

        final String CPF = editText.getText().toString();

        // Empty input is rejected here whatever required says. shouldChangeFocus is cleared first,
        // so the requestFocus call that follows does not move focus.
        if(CPF.isEmpty()){
            textInputLayout.setError(textInputLayout.getContext().getString(R.string.required_mgs));
            Validator.shouldChangeFocus = false;
            requestFocus(editText);
            return false;
        }

        // At least one '.' or '-' must be present, so eleven bare digits fail here even when their
        // check digits are correct.
        final boolean hasAnyCharOfCpf = CPF.contains(".") || CPF.contains("-");

        if (!hasAnyCharOfCpf || !isCPF(CPF)) {
            textInputLayout.setError(editText.getContext().getString(R.string.invalid_cpf_msg));
            Validator.shouldChangeFocus = false;
            requestFocus(editText);
            return false;
        }
        final String contentMsg = editText.getContext().getString(R.string.cpf_msg);
        // Only input that passed the checksum reaches this point, where the punctuated format and
        // maxLength are enforced. A positive maxLength acts as a maximum in hasSizeValid.
        return isValid(textInputLayout, Validator.CPF_REGEX, contentMsg, required, maxLength);
    }

    public static boolean isValidDateOfBirth(final TextInputLayout textInputLayout, final boolean required) {
        EditText editText = textInputLayout.getEditText();
        if (editText == null) {
            throw new IllegalArgumentException("TextInputLayout missing EditText");
        }
        final String contentMsg = textInputLayout.getContext().getString(R.string.date_msg);
        // A null maxSize skips the length check, so only the dd/dd/dddd shape and the required
        // rule apply here.
        boolean isValid = Validator.isValid(textInputLayout, Validator.DATE_REGEX, contentMsg, required, null);
        // hasText keeps an empty optional field from being parsed. In that case it does write the
        // required error, but isValid stays true, so the else branch below clears it.
        if (isValid && hasText(textInputLayout)) {
            isValid = false;
            try {
                final DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                // With strict parsing, impossible dates such as 31/02 throw ParseException, which
                // leaves isValid false.
                dateFormat.setLenient(false);
                final Date convertedDate = dateFormat.parse(editText.getText().toString());
                // The parsed date is midnight of that day and getToday is today's midnight, so
                // today's date gives 0 and passes, while any later date fails.
                if (convertedDate.compareTo(getToday()) <= 0) {
                    isValid = true;
                }

            } catch (ParseException ex) {
            }
        }
        if (!isValid) {
            // Replaces whatever message isValid set, including the required message, with the date
            // message.
            textInputLayout.setError(contentMsg);
            Validator.requestFocus(editText);
        } else {
            clearErrorFields(textInputLayout);
        }
        return isValid;
    }

    public static boolean isValidEmail(final TextInputLayout textInputLayout, final boolean required) {
        // Any whitespace fails at once, with the whitespace message, before the format is checked.
        if (Validator.containsWhitespace(textInputLayout)) {
            return false;
        }
        // Set before isValid runs, so a failed email check never moves focus.
        Validator.shouldChangeFocus = false;
        final String contentMsg = textInputLayout.getContext().getString(R.string.email_msg);
        return Validator.isValid(textInputLayout, Validator.EMAIL_REGEX, contentMsg, required, null);
    }

    public static boolean isValidText(final TextInputLayout textInputLayout) {
        // Only checks for non-blank text; no regex applies.
        return hasText(textInputLayout);
    }

    public static boolean isValidName(final TextInputLayout textInputLayout, final boolean required) {
        final String contentMsg = textInputLayout.getContext().getString(R.string.name_msg);
        return Validator.isValid(textInputLayout, Validator.NAME_REGEX, contentMsg, required, null);
    }

    public static boolean isValidPassword(final TextInputLayout textInputLayout, final boolean required) {

        /*Se tiver espaços em branco no começo ou final não permite validar, entao ja retorna FALSE*/
        if (containsWhitespaceBeginningAndTheEnd(textInputLayout)) {
            return false;
        }

        final String contentMsg = textInputLayout.getContext().getString(R.string.password_regex);
        return Validator.isValid(textInputLayout, Validator.PASSWORD_REGEX, contentMsg, required, null);
    }

    public static boolean isValidPassword(final String text) {

        /* Validação de Strings e CharSequeces se tiver espaço em branco no começo ou final não permite validar */
        if (ela.cea.app.common.util.extension.StringExtensionsKt.containsWhitespaceBeginningOrEnd(text)) {
            return false;
        }

        // Uses the same lowercase, uppercase, digit and length rule as the layout version. Null or
        // empty text returns false.
        return Validator.isValid(text, Validator.PASSWORD_REGEX, true);
    }

    public static boolean isValidPhone(final TextInputLayout textInputLayout, final boolean required) {
        final String contentMsg = textInputLayout.getContext().getString(R.string.phone_msg);

        // "(11) 1234-5678" is 14 characters and passes here. An eleven-digit number is 15
        // characters, so it fails here on the size error, and the second call then matches it and
        // clears that error.
        boolean isValid = Validator.isValid(textInputLayout, Validator.PHONE_REGEX, contentMsg, required, 14);
        if (!isValid) {
            isValid = Validator.isValid(textInputLayout, Validator.PHONE_9_REGEX, contentMsg, required, 15);
        }
        return isValid;
    }

    public static boolean isValidCEP(final TextInputLayout textInputLayout, final boolean required) {
        final String contentMsg = textInputLayout.getContext().getString(R.string.postal_code_msg);
        return isValid(textInputLayout, Validator.POSTALCODE_REGEX, contentMsg, required, null);
    }

    public static boolean isValidNumeric(final TextInputLayout textInputLayout, final boolean required) {
        final String contentMsg = textInputLayout.getContext().getString(R.string.numeric_msg);
        return Validator.isValid(textInputLayout, Validator.NUMERIC_REGEX, contentMsg, required, null);
    }

    /**
     * Midnight of the current day in the default time zone, used as the upper bound for a date of
     * birth.
     */
    private static Date getToday() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static boolean hasText(final TextInputLayout textInputLayout) {
        final EditText editText = textInputLayout.getEditText();
        if (editText == null) {
            throw new IllegalArgumentException("TextInputLayout missing EditText");
        }
        // Trimming makes whitespace-only input count as empty.
        final String text = editText.getText().toString().trim();
        clearErrorFields(textInputLayout);
        if (text.length() == 0) {
            final String contentMsg = editText.getContext().getString(R.string.required_mgs);
            textInputLayout.setError(contentMsg);
            Validator.requestFocus(editText);
            return false;
        }
        clearErrorFields(textInputLayout);

        return true;
    }

    private static boolean hasSizeValid(final TextInputLayout textInputLayout, final int size) {
        final EditText editText = textInputLayout.getEditText();
        if (editText == null) {
            throw new IllegalArgumentException("TextInputLayout missing EditText");
        }
        final String text = editText.getText().toString().trim();
        clearErrorFields(textInputLayout);
        // Negative size means a minimum length, positive a maximum length
        if (size < 0) {
            // For size -8, text shorter than 8 characters fails and the error reads sizemini_msg
            // followed by "8".
            if (text.length() < (size * -1)) {
                final String contentMsg = editText.getContext().getString(R.string.sizemini_msg);
                textInputLayout.setError(contentMsg+""+(size*-1));
                Validator.requestFocus(editText);
                return false;
            }
        } else {
            // For size 14, 15 or more trimmed characters fail, and the limit is appended to
            // sizemaxi_msg.
            if (text.length() > size) {
                final String contentMsg = editText.getContext().getString(R.string.sizemaxi_msg);
                textInputLayout.setError(contentMsg+""+size);
                Validator.requestFocus(editText);
                return false;
            }
        }

        return true;
    }

    private static boolean isValid(final TextInputLayout textInputLayout, final String regex, final String field, final boolean required, final Integer maxSize) {
        final EditText editText = textInputLayout.getEditText();
        if (editText == null) {
            throw new IllegalArgumentException("TextInputLayout missing EditText");
        }
        final String text = editText.getText().toString().trim();
        clearErrorFields(textInputLayout);
        // For a required field, hasText sets the required message and the method stops there.
        if (required && !hasText(textInputLayout)) {
            return false;
        }
        // An empty optional field counts as valid. The required message hasText just set is
        // cleared again.
        if (!hasText(textInputLayout)) {
            clearErrorFields(textInputLayout);
            return true;
        }
        if (maxSize != null && !hasSizeValid(textInputLayout, maxSize)) {
            return false;
        }
        // Pattern.matches must match the entire trimmed text, not just a substring.
        if (!Pattern.matches(regex, text)) {
            textInputLayout.setError(field);
            Validator.requestFocus(editText);
            return false;
        }
        clearErrorFields(textInputLayout);
        return true;
    }

    private static boolean isValid(String text, final String regex, final boolean required) {
        // When required is true, null or empty text short-circuits to false before Pattern.matches
        // is reached.
        return (!required || !TextUtils.isEmpty(text)) && Pattern.matches(regex, text);
    }

    public static void requestFocus(final EditText editText) {
        if (Validator.shouldChangeFocus) {
            Validator.isAskingFocus = true;
            editText.requestFocus();
            Validator.isAskingFocus = false;
        }
    }

    private static void clearErrorFields(final TextInputLayout textInputLayout) {
        // Disabling the error also collapses the layout's error area, not just its text.
        textInputLayout.setErrorEnabled(false);
        textInputLayout.setError(null);
    }

    public static boolean isValidCEP(final TextInputLayout textInputLayout, final boolean required, final String error) {
        // Same as the other isValidCEP, but the caller supplies the regex-failure message. The
        // required message still comes from hasText.
        return isValid(textInputLayout, Validator.POSTALCODE_REGEX, error, required, null);
    }

    public static boolean isValidNumeric(final TextInputLayout textInputLayout, final boolean required, final String error) {
        return isValid(textInputLayout, Validator.NUMERIC_REGEX, error, required, null);
    }

    public static boolean isValidText(final TextInputLayout textInputLayout, final String error) {
        // Uses the caller's message instead of required_mgs when the field is blank.
        return hasText(textInputLayout, error);
    }

    public static boolean isValidEmail(final String text) {
        /* Validação de Strings e CharSequeces se tiver espaço em branco não permite validar */
        if (ela.cea.app.common.util.extension.StringExtensionsKt.containsWhitespace(text)) {
            return false;
        }
        return isValid(text, Validator.EMAIL_REGEX, true);
    }

    /**
     * Same as the other hasText, but it shows the given error text.
     */
    private static boolean hasText(final TextInputLayout textInputLayout, final String error) {
        final EditText editText = textInputLayout.getEditText();
        if (editText == null) {
            throw new IllegalArgumentException("TextInputLayout missing EditText");
        }
        final String text = editText.getText().toString().trim();
        clearErrorFields(textInputLayout);
        if (text.length() == 0) {
            textInputLayout.setError(error);
            Validator.requestFocus(editText);
            return false;
        }
        clearErrorFields(textInputLayout);

        return true;
    }

    public static boolean isValidCPF(TextInputLayout textInputLayout, boolean required, final int maxSize, final String error) {

        final EditText editText = textInputLayout.getEditText();
        if (editText == null) {
            throw new IllegalArgumentException("TextInputLayout missing EditText");
        }
        // The punctuation is stripped only for the checksum. CPF_REGEX below still demands
        // ddd.ddd.ddd-dd, so digits-only input that passes the checksum fails there with the
        // cpf_msg error.
        final String CPF = editText.getText().toString().replace(".","").replace("-","");

        if (!isCPF(CPF)) {
            textInputLayout.setError(error);
            Validator.shouldChangeFocus = false;
            requestFocus(editText);
            return false;
        }

        return isValid(textInputLayout, Validator.CPF_REGEX, textInputLayout.getContext().getString(R.string.cpf_msg), required, maxSize);
    }

    public static String imprimeCPF(final String CPF) {
        // Expects at least 11 characters and inserts the mask, so "12345678901" becomes
        // "123.456.789-01". Shorter input throws StringIndexOutOfBoundsException.
        return (CPF.substring(0, 3) + "." + CPF.substring(3, 6) + "." +
                CPF.substring(6, 9) + "-" + CPF.substring(9, 11));
    }

    public static boolean isCPF(String CPF) {
        // Accepts input with or without the mask by removing '.' and '-' before checking.
        CPF = CPF.replace(".", "").replace("-", "");
        // Eleven identical digits pass the checksum arithmetic, so they are rejected explicitly,
        // along with any length other than 11.
        if (CPF.equals("00000000000") || CPF.equals("11111111111") || CPF.equals("22222222222")
                || CPF.equals("33333333333") || CPF.equals("44444444444") ||
                CPF.equals("55555555555") || CPF.equals("66666666666") || CPF.equals("77777777777") || CPF.equals("88888888888") ||
                CPF.equals("99999999999") || (CPF.length() != 11)) {
            return (false);
        }
        char dig10, dig11;
        int soma, r, num, peso;

        try {
            soma = 0;
            peso = 10;
            for (int i = 0; i < 9; i++) {
                // Subtracting 48, the code of '0', turns a digit character into its value.
                // (char)(r + 48) below turns a value back into a digit.
                num = CPF.charAt(i) - 48;
                soma = soma + (num * peso);
                peso = peso - 1;
            }

            // Weights 10 down to 2 over the first nine digits. For example, a sum of 162 gives 162
            // % 11 = 8 and r = 3, so the tenth digit must be '3'. A remainder of 0 or 1 gives r of
            // 11 or 10, which maps to '0'.
            r = 11 - (soma % 11);
            if ((r == 10) || (r == 11)) {
                dig10 = '0';
            } else {
                dig10 = (char) (r + 48);
            }

            soma = 0;
            peso = 11;
            // The second check digit uses weights 11 down to 2 over the first ten digits, which
            // include the first check digit.
            for (int i = 0; i < 10; i++) {
                num = CPF.charAt(i) - 48;
                soma = soma + (num * peso);
                peso = peso - 1;
            }

            r = 11 - (soma % 11);
            if ((r == 10) || (r == 11)) {
                dig11 = '0';
            } else {
                dig11 = (char) (r + 48);
            }

            // Both computed check digits must equal the ninth- and tenth-index characters of the
            // input.
            if ((dig10 == CPF.charAt(9)) && (dig11 == CPF.charAt(10))) {
                return (true);
            } else {
                return (false);
            }
        } catch (InputMismatchException erro) {
            return (false);
        }
    }

    public static boolean isValidCardExpiryDate(TextInputLayout textInputLayout, String error){
        EditText editText = textInputLayout.getEditText();

        if (editText == null) {
            throw new IllegalArgumentException("TextInputLayout missing EditText");
        }
        try {
            // Requires MM/yy with months 01 to 12. The slash is removed before calling
            // isValidExpiration, which expects MMyy.
            if(editText.getText().toString().matches("(?:0[1-9]|1[0-2])/[0-9]{2}")){
                if(isValidExpiration(editText.getText().toString().replace("/", "")) ){
                    clearErrorFields(textInputLayout);
                }else{
                    textInputLayout.setError(error);
                    Validator.requestFocus(editText);
                    return false;
                }
            }else{
                textInputLayout.setError(error);
                Validator.requestFocus(editText);
                return false;
            }

        } catch (Exception e) {
            // Any runtime failure returns false without setting an error or moving focus.
            return false;
        }

        return true;
    }

    /**
     * Checks if a date is valid (not in the past).
     * @param expiryDate card expiry date in string format
     * @return boolean true or false
     */
    public static boolean isValidExpiration(String expiryDate){
        DateFormat sdf = new SimpleDateFormat("MMyy");
        Date expiry;
        Calendar cal = Calendar.getInstance();
        // Day 0 rolls back to the last day of the previous month at 23:59:59. A parsed MMyy is the
        // first day of its month, so the current month passes and any earlier month fails.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 0, 23, 59, 59);

        try {
            expiry = sdf.parse(expiryDate);
        } catch (ParseException pe) {
            return false;
        }

        // Unparseable input has already returned false above. Equal times count as not before, so
        // they pass.
        if(expiry.before(cal.getTime())){
            return false;
        }
        return true;
    }

    /**
     * Validação de GUID
     *
     * @param text - String
     * @return boolean
     */
    @NotNull
    public static boolean isValidGuid(String text) {
        boolean hasText = true;

        // Required is true, so null or empty text is rejected before matching.
        if (!isValid(text, Validator.GUID_REGEX, hasText)) {
            return false;
        }

        return true;
    }
}
