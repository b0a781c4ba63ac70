/* Stand-in for the app's native libraries (cea-native-lib, cea-pay-native-lib), which are not in the tree: every
 * function returns the value this machine sets for it, and holds none itself. The value of function F of library L
 * is the Java system property "L.F", else the line "L.F=value" of the properties file named by the system property
 * "native.values"; unset values are "" (an int array: "1,2,3", unset: empty). */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#ifndef LIB_NAME
#error LIB_NAME must name the library
#endif

static jstring system_property(JNIEnv *env, const char *key) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, key));
}

/* Looks key up in the properties file; returns a malloc'd value or NULL. */
static char *file_value(JNIEnv *env, const char *key) {
    jstring path = system_property(env, "native.values");
    if (path == NULL) return NULL;
    const char *file_name = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *file = fopen(file_name, "r");
    (*env)->ReleaseStringUTFChars(env, path, file_name);
    if (file == NULL) return NULL;
    char line[8192];
    char *value = NULL;
    size_t key_length = strlen(key);
    while (value == NULL && fgets(line, sizeof line, file) != NULL) {
        if (strncmp(line, key, key_length) == 0 && line[key_length] == '=') {
            char *start = line + key_length + 1;
            start[strcspn(start, "\r\n")] = '\0';
            value = strdup(start);
        }
    }
    fclose(file);
    return value;
}

static jstring value_of(JNIEnv *env, const char *function) {
    char key[256];
    snprintf(key, sizeof key, "%s.%s", LIB_NAME, function);
    jstring property = system_property(env, key);
    if (property != NULL) return property;
    char *value = file_value(env, key);
    jstring result = (*env)->NewStringUTF(env, value != NULL ? value : "");
    free(value);
    return result;
}

static jintArray int_array_of(JNIEnv *env, const char *function) {
    jstring text = value_of(env, function);
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    jint values[256];
    jsize count = 0;
    const char *cursor = chars;
    while (*cursor != '\0' && count < 256) {
        char *end;
        long number = strtol(cursor, &end, 10);
        if (end == cursor) break;
        values[count++] = (jint) number;
        cursor = *end == ',' ? end + 1 : end;
    }
    (*env)->ReleaseStringUTFChars(env, text, chars);
    jintArray array = (*env)->NewIntArray(env, count);
    (*env)->SetIntArrayRegion(env, array, 0, count, values);
    return array;
}

#define STRING_FUNCTION(CLASS, NAME) \
    JNIEXPORT jstring JNICALL Java_##CLASS##_##NAME(JNIEnv *env, jobject self) { return value_of(env, #NAME); }
#define INT_ARRAY_FUNCTION(CLASS, NAME) \
    JNIEXPORT jintArray JNICALL Java_##CLASS##_##NAME(JNIEnv *env, jobject self) { return int_array_of(env, #NAME); }

#ifdef CEA_NATIVE_LIB
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, a)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, b)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, d)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, e)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, f)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, g)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, h)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, i)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, j)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, k)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, l)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, m)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, n)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, o)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, p)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, q)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, r)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, s)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, t)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, u)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, v)
STRING_FUNCTION(br_com_pelnenia_core_CEANativeLib, w)
#else
STRING_FUNCTION(br_com_pelnenia_blackjack_ceapay_security_CeaPayNativeLib, a)
STRING_FUNCTION(br_com_pelnenia_blackjack_ceapay_security_CeaPayNativeLib, b)
STRING_FUNCTION(br_com_pelnenia_blackjack_ceapay_security_CeaPayNativeLib, cc)
STRING_FUNCTION(br_com_pelnenia_blackjack_ceapay_security_CeaPayNativeLib, e)
INT_ARRAY_FUNCTION(br_com_pelnenia_blackjack_ceapay_security_CeaPayNativeLib, dd)
STRING_FUNCTION(br_com_pelnenia_blackjack_ceapay_security_CeaPayNativeLib, bb)
STRING_FUNCTION(br_com_pelnenia_blackjack_ceapay_security_CeaPayNativeLib, ee)
STRING_FUNCTION(br_com_pelnenia_blackjack_ceapay_security_CeaPayNativeLib, ff)
STRING_FUNCTION(br_com_pelnenia_blackjack_ceapay_security_CeaPayNativeLib, aa)
STRING_FUNCTION(br_com_pelnenia_blackjack_ceapay_security_CeaPayNativeLib, y)
#endif
