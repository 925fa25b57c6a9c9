/*
 * Stand-in for libMakSekure, the native library behind forest's
 * creative.photo.frames.forest.MitUtils.LoadMakSekure. KetchAdsService returns the base URL of the
 * ads server stand-in (ending in '/'), read at each call from the Java system property
 * "ads.server.url", which the start command and the tests point at this machine; "" when unset.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_creative_photo_frames_forest_MitUtils_LoadMakSekure_KetchAdsService(JNIEnv *env, jobject thiz) {
    jclass systemClass = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, systemClass, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "ads.server.url");
    jobject url = (*env)->CallStaticObjectMethod(env, systemClass, getProperty, key);
    (*env)->DeleteLocalRef(env, key);
    (*env)->DeleteLocalRef(env, systemClass);
    if (url == NULL) {
        return (*env)->NewStringUTF(env, "");
    }
    return (jstring) url;
}
