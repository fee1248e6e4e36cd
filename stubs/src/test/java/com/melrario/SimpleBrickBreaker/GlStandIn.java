// Stand-in for the device's OpenGL ES (these machines have no GL): a GL10 whose glGenTextures
// hands out fresh texture names; every other call draws nothing and returns 0, false or null.
package com.melrario.SimpleBrickBreaker;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public final class GlStandIn {

	private static int lastName;

	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int[] names = (int[]) args[1];
						for (int i = 0; i < (int) args[0]; i++) {
							names[(int) args[2] + i] = ++lastName;
						}
					}
					Class<?> type = method.getReturnType();
					return type == boolean.class ? Boolean.FALSE : type.isPrimitive() && type != void.class ? 0 : null;
				});
	}
}
