/* native-lib: the six settings RetrofitClient reads. Each comes from an environment variable
 * (see README); nothing is built in. */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *v = getenv(name);
    return (*env)->NewStringUTF(env, v ? v : "");
}

JNIEXPORT jstring JNICALL
Java_com_albevio_inventorymanagement_retrofit_RetrofitClient_BaseUrl(JNIEnv *env, jclass c) {
    return setting(env, "INVENTORY_BASE_URL");
}

JNIEXPORT jstring JNICALL
Java_com_albevio_inventorymanagement_retrofit_RetrofitClient_ImageBaseUrl(JNIEnv *env, jclass c) {
    return setting(env, "INVENTORY_IMAGE_BASE_URL");
}

JNIEXPORT jstring JNICALL
Java_com_albevio_inventorymanagement_retrofit_RetrofitClient_password(JNIEnv *env, jclass c) {
    return setting(env, "INVENTORY_PASSWORD");
}

JNIEXPORT jstring JNICALL
Java_com_albevio_inventorymanagement_retrofit_RetrofitClient_token(JNIEnv *env, jclass c) {
    return setting(env, "INVENTORY_TOKEN");
}

JNIEXPORT jstring JNICALL
Java_com_albevio_inventorymanagement_retrofit_RetrofitClient_password_1Pwd(JNIEnv *env, jclass c) {
    return setting(env, "INVENTORY_PASSWORD_PWD");
}

JNIEXPORT jstring JNICALL
Java_com_albevio_inventorymanagement_retrofit_RetrofitClient_token_1Pwd(JNIEnv *env, jclass c) {
    return setting(env, "INVENTORY_TOKEN_PWD");
}
