/*
 * Stand-in for the app's native "keys" library (libkeys.so), which TelekomApplication loads and whose
 * external functions it declares. It holds one key set for every flavor: an RSA key pair made for
 * the local stand-in server (Base64 X.509 public key, Base64 PKCS#8 private key), an AES secret and an
 * initialisation vector. The stand-in server in stubs/server holds the same private key.
 */
#include <jni.h>

static const char *PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApgk/8Kbdj76xY29pEZcIAQN9QnYQh9YTVmMQhYs1l2pBeBFUrFtLNS0Oi9RE1/WJWYuB4Q+OdnMZQux8g2QhYUAiEaBxOMDiU24SB1wRJbP2PuTk1Q+BVdkHxkNJURa14khuH/uhmPSWK5xJk4YlMtzpJc/gE6CRES0GRHRBlw65cM1e9Ndx2tb1x1X4hHafBiSdTj1CplfRwdSEFK1df60GIklFCFtgBXJmWZnSOqaKkPE7bJymlTVLGeu7CyjcfexHH3ggRme8qfz3wLnNfCqMM7d5LE7ETQr4KhCvcWlbIsa1whfHOTJnKz6yAOI2eOCuOcinuOhWVyDLYcebeQIDAQAB";
static const char *PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCmCT/wpt2PvrFjb2kRlwgBA31CdhCH1hNWYxCFizWXakF4EVSsW0s1LQ6L1ETX9YlZi4HhD452cxlC7HyDZCFhQCIRoHE4wOJTbhIHXBEls/Y+5OTVD4FV2QfGQ0lRFrXiSG4f+6GY9JYrnEmThiUy3Oklz+AToJERLQZEdEGXDrlwzV7013Ha1vXHVfiEdp8GJJ1OPUKmV9HB1IQUrV1/rQYiSUUIW2AFcmZZmdI6poqQ8TtsnKaVNUsZ67sLKNx97EcfeCBGZ7yp/PfAuc18Kowzt3ksTsRNCvgqEK9xaVsixrXCF8c5MmcrPrIA4jZ44K45yKe46FZXIMthx5t5AgMBAAECggEAAgOOerM75YtOwRtvENGNslQUVbnAFKpHyEd9RbLFQERI0H3IheGjinZvVJ5mj9M4XsFHZ8jd8u1lU52fntXaMnt+M8f1q7kgsYe9OX/p7Gqij4iepBtIjbELPs+k+rMZBP2P6jgVA+2lX9pihqaVmks/b1XrWFNtvacUCkS/aISnj51i7Dz22qNd4OSQmEAToyekB0DQrb2uLjFJsHex8r8L5v8eB+uGBJosfLftlFsKDmNqDBwaiWmzZSOvUz4PamjoJemUmf1+FREjgLSsMZvn3NAnUrvjfTQU3RkpGTqBHfFZG+GDlnSjyCmTjwoW77Kx7GQmwWHFUDUR3Z4QKQKBgQDc9mMyVhWxaXthkt82bnVeM6PlSkq1e3m6K9HH/rOV96AkFy+TcMVPOmkU10XSUThtXiyaY2VvmYDGLvKebJHdS3Pa0X0BkOOWv/qsRdDOLKuVjaLqsHsEBmzW4cFRrRFnyf834VDXLtlP1KIcbUAr0brUQgxjSqVRLYTHqoQ44wKBgQDAXTemwD/TmWeO7om/x98iTOktj17o+8USRY9HA1Re74C4tyZtwcek4D+IFIheqwLlZtDa+UkYrrSSZOSSbe24I+I0xweBTUDFVy95Wlq/ySSAFn9JAPLRDpv9+WQ1Vvmw6pAcTC1V9uDYU6cumWoMzQKyA+mOHkLs0qTJmYK08wKBgQCHEKS6FBzWgV/F2P1QTFy55F7+vVbFcGCMCFUHJw2nUeI1rWaLfZdeQpoQ/zXSxYr0b2hcRv2uJeqtOe1cIYlX99MtongDCQnVECyuOU7VeEC5/gXj51SKtVK6VuzQfDXzd2nmQngj0KNNRPCC59Ud8+l77ZOc7ff3kxdi5TxFeQKBgCs3xj0MjEp5+K5AIWqY+SS3qtu1jllB13DXd+04bkg1/vGBFH0sQDJmv19PXaQHP8tSYjIQN7/34FHToRbU48evKC87WBBQzvCHOf9FsYXNJwowA8DfGa6mXZ2d3kmtlMOOr3nsE3Nw1+tCQBlUFmNx290qy9pGKjsSyDsS5i7JAoGAJ/aKlxQi3bjfEEWEr+mm9LyIlplsQR3o/ThvTk8CBsP1SqdOYBw84ZRW1sOaXXUld7g2QfPT2P1twDNF1BO8ILcqrjzbao+X2jAeFlczfrbBqAHEBDfWt8yY1AQafJILXLLeaE05xGLlZhvVCSM4lJQnh6/VRZ0zSG33kwzTv2Y=";
static const char *SECRET_KEY = "8644aa42e4ade4731133b7d582003c08";
static const char *INIT_VECTOR = "fbdf5e39df267341";

JNIEXPORT jstring JNICALL Java_com_meldalio_oneapp_TelekomApplication_getNativeInitVector(JNIEnv *env, jobject app) {
    return (*env)->NewStringUTF(env, INIT_VECTOR);
}

JNIEXPORT jstring JNICALL Java_com_meldalio_oneapp_TelekomApplication_getNativeEvdeDexPrivateKey(JNIEnv *env, jobject app, jstring flavor) {
    return (*env)->NewStringUTF(env, PRIVATE_KEY);
}

JNIEXPORT jstring JNICALL Java_com_meldalio_oneapp_TelekomApplication_getNativePrivateKey(JNIEnv *env, jobject app, jstring flavor) {
    return (*env)->NewStringUTF(env, PRIVATE_KEY);
}

JNIEXPORT jstring JNICALL Java_com_meldalio_oneapp_TelekomApplication_getNativePublicKey(JNIEnv *env, jobject app, jstring flavor) {
    return (*env)->NewStringUTF(env, PUBLIC_KEY);
}

JNIEXPORT jstring JNICALL Java_com_meldalio_oneapp_TelekomApplication_getNativeSecretKey(JNIEnv *env, jobject app) {
    return (*env)->NewStringUTF(env, SECRET_KEY);
}
