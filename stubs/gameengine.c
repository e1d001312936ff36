/*
 * Plain stand-in for the game's native C++ engine (not rebuilt here): it defines the natives that
 * AppRenderer calls, keeps what each one receives, and on JNIExternalize (save state) writes those
 * values as text into the game session file given to JNIInit. It draws nothing and never calls
 * back into Java. Built by gcc during the Maven build into libgameengine.so.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <string.h>

static char iServerFile[1024];
static char iSessionFile[1024];
static int iDeviceType;
static long iFrameCount;
// One line for each event received since JNIInit, in the order they came
static char iEventLog[65536];

static void logEvent(const char *format, ...) {
	size_t used = strlen(iEventLog);
	va_list args;
	va_start(args, format);
	vsnprintf(iEventLog + used, sizeof(iEventLog) - used, format, args);
	va_end(args);
}

static void copyString(JNIEnv *env, jstring from, char *to, size_t size) {
	const char *chars = (*env)->GetStringUTFChars(env, from, NULL);
	snprintf(to, size, "%s", chars);
	(*env)->ReleaseStringUTFChars(env, from, chars);
}

JNIEXPORT void JNICALL Java_com_bradelia_linezfree_AppRenderer_JNIInit(JNIEnv *env, jobject self, jstring serverFile, jstring sessionFile, jint deviceType, jintArray pixels) {
	copyString(env, serverFile, iServerFile, sizeof(iServerFile));
	copyString(env, sessionFile, iSessionFile, sizeof(iSessionFile));
	iDeviceType = deviceType;
	iFrameCount = 0;
	iEventLog[0] = '\0';
}

JNIEXPORT void JNICALL Java_com_bradelia_linezfree_AppRenderer_JNIKeyEvent(JNIEnv *env, jobject self, jint key, jint keyOn, jintArray pixels) {
	logEvent("key %d %d\n", key, keyOn);
}

JNIEXPORT void JNICALL Java_com_bradelia_linezfree_AppRenderer_JNIPointerEvent(JNIEnv *env, jobject self, jint type, jint x, jint y, jintArray pixels) {
	logEvent("pointer %d %d %d\n", type, x, y);
}

JNIEXPORT void JNICALL Java_com_bradelia_linezfree_AppRenderer_JNIHandleCommand(JNIEnv *env, jobject self, jint command, jintArray pixels) {
	logEvent("command %d\n", command);
}

JNIEXPORT void JNICALL Java_com_bradelia_linezfree_AppRenderer_JNIResize(JNIEnv *env, jobject self, jint widthHeight, jint banner, jintArray pixels) {
	logEvent("resize %d %d\n", widthHeight, banner);
}

JNIEXPORT void JNICALL Java_com_bradelia_linezfree_AppRenderer_JNIRender(JNIEnv *env, jobject self) {
	++iFrameCount;
}

JNIEXPORT void JNICALL Java_com_bradelia_linezfree_AppRenderer_JNISetBitmapInfo(JNIEnv *env, jobject self, jint bitmapId, jint textureName, jint width, jint height) {
	logEvent("bitmap %d %d %d %d\n", bitmapId, textureName, width, height);
}

JNIEXPORT void JNICALL Java_com_bradelia_linezfree_AppRenderer_JNIExternalize(JNIEnv *env, jobject self) {
	FILE *file = fopen(iSessionFile, "w");
	if (file != NULL) {
		fprintf(file, "server %s\ndevice %d\nframes %ld\n%s", iServerFile, iDeviceType, iFrameCount, iEventLog);
		fclose(file);
	}
}
