/*
 * Stand-in for the phone's EGL context (android's EGLContextImpl, whose GL has no native library
 * here). EGL10 makes one of these for EGL_NO_CONTEXT; it holds no GL.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		return null;
	}
}
