// Stand-in for the device's OpenGL ES binding: the JVM has none. Created by EGL10's constants only.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}
