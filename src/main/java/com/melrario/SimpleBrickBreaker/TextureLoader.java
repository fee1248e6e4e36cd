package com.melrario.SimpleBrickBreaker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class TextureLoader
{
	// texture loading with higher precision
	private static final BitmapFactory.Options decodeOptions;

	/**
	 * One shared Options object. inScaled false keeps the resource's own pixel size instead of
	 * scaling it by screen density.
	 */
	static
	{
		// define a static block to create a single instance
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inScaled = false; // turn off automatic scalling
		decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888; // ask for 32
																	// bpp
	}

	/**
	 * Must run on the thread that owns the current GL context. Returns 0, which glGenTextures
	 * never hands out, when the bitmap cannot be decoded.
	 */
	public static final int loadTexture(GL10 gl, Resources res, int resourceId)
	{
		final int[] gl_textures = new int[1];
		Bitmap btm;

		// load and unpack texture
		btm = BitmapFactory.decodeResource(res, resourceId, decodeOptions);

		if (btm != null)
		{
			// generate texture
			gl.glGenTextures(1, gl_textures, 0);

			// bind texture
			gl.glBindTexture(GL10.GL_TEXTURE_2D, gl_textures[0]);

			// load texture
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, btm, 0);

			// set texture parameters
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

			// unbind texture
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);

			// bitmap was loaded so we don't need this anymore
			btm.recycle();

			// map resource id to gl texture
			IntMap.put(resourceId, gl_textures[0]);

			// The bitmap is recycled only after texImage2D has copied its pixels into GL, and the
			// texture is unbound before returning.
			return gl_textures[0];
		}
		else
		{
			return 0;
		}
	}

	/**
	 * GL pointer calls need a direct buffer in native byte order. At 4 bytes per float, 3 floats
	 * take 12 bytes.
	 */
	public static final FloatBuffer toFloatBuffer(float[] values)
	{
		ByteBuffer bb = ByteBuffer.allocateDirect(values.length * 4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.put(values);
		// Rewinds so readers start at the first value, not after the last one put.
		fb.position(0);
		return fb;
	}
}
