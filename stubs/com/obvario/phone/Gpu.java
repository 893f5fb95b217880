/*
 * Stand-in for the phone's GPU: one object that answers both libGDX's GL20 and Android's GL10.
 * Create and gen calls hand out fresh nonzero names, compile and link status read 1, every other
 * query reads 0, and nothing is drawn. It records the texture names bound since the last clear,
 * which tells what a frame drew.
 */
package com.obvario.phone;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

public class Gpu implements InvocationHandler {

	public final Set<Integer> boundTextures = new HashSet<Integer>();

	public final Object gl = Proxy.newProxyInstance(Gpu.class.getClassLoader(),
			new Class<?>[] { GL20.class, GL10.class }, this);

	private int lastName = 0;

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (name.equals("glBindTexture")) {
			boundTextures.add((Integer) args[1]);
		} else if (name.startsWith("glCreate") || name.equals("glGenTexture") || name.equals("glGenBuffer")
				|| name.equals("glGenFramebuffer") || name.equals("glGenRenderbuffer")) {
			return ++lastName;
		} else if (name.startsWith("glGen") && args.length == 2 && args[1] instanceof IntBuffer) {
			IntBuffer names = (IntBuffer) args[1];
			for (int i = 0; i < (Integer) args[0]; i++) {
				names.put(names.position() + i, ++lastName);
			}
		} else if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
			int pname = (Integer) args[1];
			boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
			((IntBuffer) args[2]).put(((IntBuffer) args[2]).position(), ok ? 1 : 0);
		} else if (method.getReturnType() == String.class) {
			return "";
		}
		return zero(method.getReturnType());
	}

	private static Object zero(Class<?> type) {
		if (type == int.class) {
			return 0;
		} else if (type == boolean.class) {
			return false;
		} else if (type == float.class) {
			return 0f;
		}
		return null;
	}
}
