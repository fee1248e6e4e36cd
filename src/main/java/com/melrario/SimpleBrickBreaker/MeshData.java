package com.melrario.SimpleBrickBreaker;

/**
 * Vertex data drawn with glDrawArrays(GL_TRIANGLES). A quad is 6 vertices (2 triangles) centred on
 * 0 at z 0, facing +z; the cube is 36. Each widget mesh is a quad with its sprite's width:height,
 * scaled so the larger side is 1 (it is drawn scaled by the sprite's size), and texcoords picking its
 * region of the atlas it is drawn with, given in atlas pixels (t 0 is the image's top row).
 */
public final class MeshData {

	static float[] quadVertices = quad(1.0f, 1.0f);
	static float[] quadNormals = normals();
	static float[] quadTexCoords = region(0, 0, 1, 1, 1, 1);

	static float[] blockVertices = quadVertices;
	static float[] blockNormals = quadNormals;

	static float[] cubeVertices = new float[36 * 3];
	static float[] cubeNormals = new float[36 * 3];

	// start_gamen_main (256 x 256): logo, start, continue, more games
	static float[] logoVertices = quad(1.0f, 0.325f);
	static float[] logoTexCoords = region(0, 0, 256, 96, 256, 256);
	static float[] logoNormals = quadNormals;
	static float[] stageButtonVertices = quad(1.0f, 0.1f);
	static float[] stageButtonTexCoords = region(0, 96, 256, 128, 256, 256);
	static float[] stageButtonNormals = quadNormals;
	static float[] continueGameVertices = stageButtonVertices;
	static float[] continueGameTexCoords = region(0, 128, 256, 160, 256, 256);
	static float[] continueGameNormals = quadNormals;
	static float[] moreGamesVertices = stageButtonVertices;
	static float[] moreGamesTexCoords = region(0, 160, 256, 192, 256, 256);
	static float[] moreGamesNormals = quadNormals;

	// select_stage_gamen_main (256 x 128): stage, back, start, +1, -1, +10, -10;
	// the stage region is also the stage banner of main_gamen_koyuu1 (256 x 128)
	static float[] titleVertices = stageButtonVertices;
	static float[] titleTexCoords = region(0, 0, 256, 32, 256, 128);
	static float[] titleNormals = quadNormals;
	static float[] backVertices = stageButtonVertices;
	static float[] backTexCoords = region(0, 32, 256, 64, 256, 128);
	static float[] backNormals = quadNormals;
	static float[] startVertices = stageButtonVertices;
	static float[] startTexCoords = region(0, 64, 256, 96, 256, 128);
	static float[] startNormals = quadNormals;
	static float[] plusOneVertices = quad(1.0f, 0.6666667f);
	static float[] plusOneTexCoords = region(0, 96, 64, 128, 256, 128);
	static float[] plusOneNormals = quadNormals;
	static float[] minusOneVertices = plusOneVertices;
	static float[] minusOneTexCoords = region(64, 96, 128, 128, 256, 128);
	static float[] minusOneNormals = quadNormals;
	static float[] plusTenVertices = plusOneVertices;
	static float[] plusTenTexCoords = region(128, 96, 192, 128, 256, 128);
	static float[] plusTenNormals = quadNormals;
	static float[] minusTenVertices = plusOneVertices;
	static float[] minusTenTexCoords = region(192, 96, 256, 128, 256, 128);
	static float[] minusTenNormals = quadNormals;

	// main_gamen_koyuu1 (256 x 128): retry under the stage banner
	static float[] retryVertices = stageButtonVertices;
	static float[] retryTexCoords = region(0, 32, 256, 64, 256, 128);
	static float[] retryNormals = quadNormals;

	// main_gamen_main (256 x 256): menu, rate, resume, restart stage, next stage, pause icon
	static float[] menuVertices = stageButtonVertices;
	static float[] menuTexCoords = region(0, 0, 256, 32, 256, 256);
	static float[] menuNormals = quadNormals;
	static float[] rateVertices = stageButtonVertices;
	static float[] rateTexCoords = region(0, 32, 256, 64, 256, 256);
	static float[] rateNormals = quadNormals;
	static float[] resumeVertices = stageButtonVertices;
	static float[] resumeTexCoords = region(0, 64, 256, 96, 256, 256);
	static float[] resumeNormals = quadNormals;
	static float[] restartVertices = stageButtonVertices;
	static float[] restartTexCoords = region(0, 96, 256, 128, 256, 256);
	static float[] restartNormals = quadNormals;
	static float[] levelUpVertices = stageButtonVertices;
	static float[] levelUpTexCoords = region(0, 128, 256, 160, 256, 256);
	static float[] levelUpNormals = quadNormals;
	static float[] pauseVertices = quadVertices;
	static float[] pauseTexCoords = region(0, 160, 32, 192, 256, 256);
	static float[] pauseNormals = quadNormals;

	// whole images: main_gamen_sound_on / _off and main_gamen_main_2 (continue)
	static float[] soundVertices = quadVertices;
	static float[] soundTexCoords = quadTexCoords;
	static float[] soundNormals = quadNormals;
	static float[] continueVertices = stageButtonVertices;
	static float[] continueTexCoords = quadTexCoords;
	static float[] continueNormals = quadNormals;

	static {
		// Each face of the unit cube: its normal n and two edge axes u, v with u x v = n, so
		// the triangles wind counter-clockwise seen from outside.
		int[][] faces = { { 0, 0, 1, 1, 0, 0, 0, 1, 0 }, { 0, 0, -1, 0, 1, 0, 1, 0, 0 },
				{ 1, 0, 0, 0, 1, 0, 0, 0, 1 }, { -1, 0, 0, 0, 0, 1, 0, 1, 0 },
				{ 0, 1, 0, 0, 0, 1, 1, 0, 0 }, { 0, -1, 0, 1, 0, 0, 0, 0, 1 } };
		int[][] corners = { { -1, -1 }, { 1, -1 }, { 1, 1 }, { -1, -1 }, { 1, 1 }, { -1, 1 } };
		for (int f = 0; f < 6; f++) {
			for (int c = 0; c < 6; c++) {
				for (int k = 0; k < 3; k++) {
					int i = (f * 6 + c) * 3 + k;
					cubeVertices[i] = 0.5f * (faces[f][k] + corners[c][0] * faces[f][3 + k]
							+ corners[c][1] * faces[f][6 + k]);
					cubeNormals[i] = faces[f][k];
				}
			}
		}
	}

	// 2 triangles, counter-clockwise: lower left, lower right, upper right; lower left, upper
	// right, upper left
	private static float[] quad(float width, float height) {
		float x = width / 2.0f;
		float y = height / 2.0f;
		return new float[] { -x, -y, 0, x, -y, 0, x, y, 0, -x, -y, 0, x, y, 0, -x, y, 0 };
	}

	private static float[] normals() {
		return new float[] { 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1 };
	}

	// the pixel rectangle (left, top, right, bottom) of an atlas width x height, in quad order
	private static float[] region(float left, float top, float right, float bottom, float width,
			float height) {
		float u0 = left / width;
		float v0 = top / height;
		float u1 = right / width;
		float v1 = bottom / height;
		return new float[] { u0, v1, u1, v1, u1, v0, u0, v1, u1, v0, u0, v0 };
	}
}
