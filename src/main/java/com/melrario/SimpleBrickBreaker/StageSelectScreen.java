/*
 * Holds the stage-select screen: a title sprite, six touch hitboxes placed relative to
 * stageSelectButtonY, and the selected stage that MainActivity's touch handler steps up and down.
 * drawDigit draws one textured quad whose texture is chosen by a digit value.
 */
package com.melrario.SimpleBrickBreaker;

import android.content.Context;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class StageSelectScreen {

	int pageSize;
	int selectedStage; // 選択中のステージ

	int pageIndex;

	private Context context;
	ScaledSprite titleSprite;
	Hitbox backButton;
	Hitbox startButton;
	Hitbox plusOneButton;
	Hitbox minusOneButton;
	Hitbox plusTenButton;
	Hitbox minusTenButton;

	public StageSelectScreen(Context context) {
		this.context = context;

		pageIndex = 0;
		// 5ステージで1ページ
		pageSize = (int) (selectedStage / 5.0);

		titleSprite = new ScaledSprite(0.0, GameState.stageSelectTitleY, -0.9, 0.4, 0.04);
		// Back takes stageSelectButtonY, and start takes 0.05 less. The four step buttons take 0.1
		// less, at x ±0.07 for the one-step pair and ±0.17 for the ten-step pair.
		backButton = new Hitbox(0.0, GameState.stageSelectButtonY, -0.9, 0.4, 0.04);
		startButton = new Hitbox(0.0, GameState.stageSelectButtonY - 0.05, -0.9, 0.4, 0.04);
		plusOneButton = new Hitbox(0.07, GameState.stageSelectButtonY - 0.1, -0.9, 0.06, 0.04);
		minusOneButton = new Hitbox(-0.07, GameState.stageSelectButtonY - 0.1, -0.9, 0.06, 0.04);
		plusTenButton = new Hitbox(0.17, GameState.stageSelectButtonY - 0.1, -0.9, 0.06, 0.04);
		minusTenButton = new Hitbox(-0.17, GameState.stageSelectButtonY - 0.1, -0.9, 0.06, 0.04);
	}

	// テクスチャ付きの四角形を描画
	public static void drawDigit(int digit, double x, double y,
			GL10 gl) {
		FloatBuffer verticeBuffer, textureBuffer, normalBuffer;

		// The vertex, texture-coordinate and normal buffers are obtained from the shared quad
		// arrays on every call.
		verticeBuffer = TextureLoader
				.toFloatBuffer(MeshData.quadVertices);
		textureBuffer = TextureLoader
				.toFloatBuffer(MeshData.quadTexCoords);
		normalBuffer = TextureLoader
				.toFloatBuffer(MeshData.quadNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticeBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
		
		// digit indexes textureIndex, which in turn picks the texture id, so digit must be a valid
		// index into textureIndex.
		gl.glBindTexture(GL10.GL_TEXTURE_2D,
				GameState.textures[GameState.textureIndex[digit]]);

		// Linear interpolation for scaling operations.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		// Push and pop keep the translation local to this quad, so the caller's current matrix is
		// unchanged afterwards. z is fixed at -0.8.
		gl.glPushMatrix();
		gl.glTranslatef((float) x, (float) y, -0.8f);

		gl.glScalef(1.0f, 1.0f, 1.0f);
		// Six vertices make two triangles, which together form the full quad.
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 2 * 3);
		gl.glPopMatrix();
	}

}
