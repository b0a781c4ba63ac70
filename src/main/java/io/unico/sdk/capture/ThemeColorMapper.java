/*
 * Converts an IAcessoBioTheme into CameraColors for the capture camera by resolving each of the
 * fourteen theme colors to an ARGB int. resolveColor accepts a color string, a non-positive ARGB
 * int or a positive color resource id. It yields 0 for null or for anything it cannot resolve.
 * toCameraColors treats 0 as unset and substitutes the matching unico_color resource. If anything
 * outside resolveColor throws, the whole theme is dropped in favor of the all-default result.
 */
package io.unico.sdk.capture;

import android.content.Context;
import android.graphics.Color;

import com.privora.acessobio_android.R;
import com.privora.acessobio_android.onboarding.IAcessoBioTheme;

import org.jetbrains.annotations.NotNull;

public final class ThemeColorMapper {
    @NotNull
    public static final CameraColors toCameraColors(@NotNull IAcessoBioTheme colors, @NotNull Context context) {
        // Exceptions reaching this catch can only come from the theme getters or from loading a
        // default resource color, because resolveColor swallows its own failures. One bad value
        // therefore falls back only in its own slot.
        try {
            int background = resolveColor(colors.getColorBackground(), context);
            int silhouetteSuccess = resolveColor(colors.getColorSilhouetteSuccess(), context);
            int silhouetteError = resolveColor(colors.getColorSilhouetteError(), context);
            int silhouetteNeutral = resolveColor(colors.getColorSilhouetteNeutral(), context);
            int boxMessage = resolveColor(colors.getColorBoxMessage(), context);
            int textMessage = resolveColor(colors.getColorTextMessage(), context);
            int popupError = resolveColor(colors.getColorBackgroundPopupError(), context);
            int textPopup = resolveColor(colors.getColorTextPopupError(), context);
            int buttonPopup = resolveColor(colors.getColorBackgroundButtonPopupError(), context);
            int textButtonPopup = resolveColor(colors.getColorTextButtonPopupError(), context);
            int takePictureButton = resolveColor(colors.getColorBackgroundTakePictureButton(), context);
            int iconTakePicture = resolveColor(colors.getColorIconTakePictureButton(), context);
            int backgroundBottom = resolveColor(colors.getColorBackgroundBottomDocument(), context);
            int textBottom = resolveColor(colors.getColorTextBottomDocument(), context);
            // A resolved 0 means unset, so a theme that asks for fully transparent black, as
            // "#00000000" or Integer 0, still gets the default resource color. The fourteen
            // arguments are positional ints and must follow the CameraColors constructor order.
            return new CameraColors(
                    background == 0 ? context.getResources().getColor(R.color.unico_color_background) : background,
                    silhouetteSuccess == 0 ? context.getResources().getColor(R.color.unico_color_silhouette_success) : silhouetteSuccess,
                    silhouetteError == 0 ? context.getResources().getColor(R.color.unico_color_silhouette_error) : silhouetteError,
                    silhouetteNeutral == 0 ? context.getResources().getColor(R.color.unico_color_silhouette_neutral) : silhouetteNeutral,
                    boxMessage == 0 ? context.getResources().getColor(R.color.unico_color_box_message) : boxMessage,
                    textMessage == 0 ? context.getResources().getColor(R.color.unico_color_text_message) : textMessage,
                    popupError == 0 ? context.getResources().getColor(R.color.unico_color_background_popup_error) : popupError,
                    textPopup == 0 ? context.getResources().getColor(R.color.unico_color_text_popup_error) : textPopup,
                    buttonPopup == 0 ? context.getResources().getColor(R.color.unico_color_background_button_popup_error) : buttonPopup,
                    textButtonPopup == 0 ? context.getResources().getColor(R.color.unico_color_text_button_popup_error) : textButtonPopup,
                    takePictureButton == 0 ? context.getResources().getColor(R.color.unico_color_background_take_picture_button) : takePictureButton,
                    iconTakePicture == 0 ? context.getResources().getColor(R.color.unico_color_icon_take_picture_button) : iconTakePicture,
                    backgroundBottom == 0 ? context.getResources().getColor(R.color.unico_color_background_bottom_document) : backgroundBottom,
                    textBottom == 0 ? context.getResources().getColor(R.color.unico_color_text_bottom_document) : textBottom
            );
        } catch (Exception exc) {
            // mask 16383 leaves all fourteen colors at their default values
            return new CameraColors(
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 16383, null
            );
        }
    }

    /**
     * Returns 0 for null input, unparseable strings, unknown resource ids and types other than
     * String or Integer, where the Integer cast throws and the catch absorbs it. For example,
     * "#FF0000" gives 0xFFFF0000, and an Integer -16777216 (opaque black, 0xFF000000) is returned
     * as it is.
     */
    private static final int resolveColor(Object value, Context context) {
        int result = 0;
        if (value != null) {
            try {
                if (value instanceof String) {
                    // Color.parseColor accepts #RRGGBB, #AARRGGBB or a named color and throws
                    // IllegalArgumentException otherwise, which leaves the result at 0.
                    result = Color.parseColor((String) value);
                } else {
                    // non-positive integers are color values, positive ones are color resource ids
                    if (((Integer) value).intValue() <= 0) {
                        result = ((Number) value).intValue();
                    } else {
                        // getColor throws Resources.NotFoundException for an id that doesn't
                        // exist, so the result stays 0 and the caller's default applies.
                        result = context.getResources().getColor(((Integer) value).intValue());
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return result;
    }
}
