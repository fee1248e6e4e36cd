/*
 * Turns the shared GameState into GL drawing on each frame, choosing what to draw from
 * GameState.controller.mainMode and placing quads from the x, y, z and size fields of the
 * MenuScreen and StageSelectScreen sprites. Apart from the surface size, nothing is kept between
 * frames: projection, modelview, clear and light are set again on every call. onSurfaceChanged has
 * to run before any frame that binds textures, because it fills GameState.textures at the fixed
 * indices the draw code names. It also publishes the GL handle and the pixel size into GameState
 * for other classes.
 */
package com.melrario.SimpleBrickBreaker;

import android.content.Context;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer that sets up a shared projection and light every frame, draws the title and
 * stage-select screens itself, and hands NORMAL to GameState.gameRenderer.
 */
public final class GameRenderer2 implements GLSurfaceView.Renderer {

	/**
	 * Surface size in pixels from the latest onSurfaceChanged; Java starts both at 0, so a frame
	 * drawn before that call would set a zero-sized viewport.
	 */
	private int width;
	private int height;
	/**
	 * Used only to reach Resources when onSurfaceChanged reloads the textures.
	 */
	private Context context;

	/**
	 * Takes the context and nothing else; all GL work waits for the surface callbacks, the only
	 * places a GL10 handle is given.
	 */
	public GameRenderer2(Context context){
		super();
		this.context = context;
	}

	/**
	 * Runs once per frame on the renderer thread. State common to every mode is set first, so each
	 * branch starts from the same viewport, projection, clear and light. MENU and STAGE_SELECT
	 * then load their own orthographic projections and modelview transforms over it.
	 */
	@Override
	public final void onDrawFrame(GL10 gl) {
		// The viewport is in pixels, while the frustum below is in GameState.viewWidth and
		// viewHeight units, so those two values alone fix how much of the scene is visible at any
		// surface resolution.
		gl.glViewport(0, 0, this.width, this.height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// A symmetric perspective frustum centred on the view axis. Example: viewWidth 1.0 and
		// viewHeight 1.6 give a near rectangle from −0.5 to 0.5 across and −0.8 to 0.8 up at
		// distance 0.4; anything farther than 70 is clipped.
		gl.glFrustumf((float) (-0.5 * GameState.viewWidth),
				(float) (0.5 * GameState.viewWidth),
				(float) (-0.5 * GameState.viewHeight),
				(float) (0.5 * GameState.viewHeight), 0.4f, 70.0f);
		// Modelview is left at identity, so the light position below is taken in eye space and
		// NORMAL starts from an unmoved camera.
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// Black is the clear for every frame. MENU and STAGE_SELECT clear again, so their own
		// colour is what shows.
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		// デプステストを行う
		gl.glEnable(GL10.GL_DEPTH_TEST);
		// テクスチャを貼る
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// 表面のみ表示
		gl.glEnable(GL10.GL_CULL_FACE);
		// ライトを使用
		gl.glEnable(GL10.GL_LIGHTING);
		// 0番ライトを使用
		gl.glEnable(GL10.GL_LIGHT0);
		// 頂点色をマテリアルに反映
		gl.glEnable(GL10.GL_COLOR_MATERIAL);
		// ライトの設定
		// ・環境光の設定
		float ambient[] = { 0.5f, 0.5f, 0.5f, 1.0f };
		// Light state is rebuilt every frame before the mode branch, so the NORMAL branch
		// receives it too.
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT,
				TextureLoader.toFloatBuffer(ambient));
		// ・拡散光の設定
		float diffuse[] = { 0.3f, 0.3f, 0.3f, 1.0f };
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE,
				TextureLoader.toFloatBuffer(diffuse));
		// ・鏡面光の設定
		float specular[] = { 1.0f, 1.0f, 1.0f, 1.0f };
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_SPECULAR,
				TextureLoader.toFloatBuffer(specular));

		// A w of 0 makes LIGHT0 directional, shining along +z toward the scene, with distance
		// attenuation switched off; the position is transformed by the current modelview, which is
		// identity at this point.
		float lightPosition[] = { 0.0f, -0.0f, 10.0f, 0.0f };
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION,
				TextureLoader.toFloatBuffer(lightPosition));

		// Spot direction and cutoff: a 50 degree half-angle about (0, 1, −1); GL accepts cutoffs
		// only from 0 to 90 or the single value 180.
		float spotDirection[] = { 0.0f, 1.0f, -1.0f };
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_SPOT_DIRECTION,
				TextureLoader.toFloatBuffer(spotDirection));

		gl.glLightf(GL10.GL_LIGHT0, GL10.GL_SPOT_CUTOFF, 50.0f);

		// MENU draws in two passes under orthographic projection: first the lit, untextured title
		// bricks, then the blended textured quads on top of them.
		if (GameState.controller.mainMode == GameMode.MENU) {
			// Local alias of the shared menu state; the x, y, z and size of its sprites place each
			// quad below.
			MenuScreen menuScreen = GameState.menuScreen;
			// These locals are reassigned for each mesh, and each pointer call uses whatever
			// buffer they hold at that moment, so the pointer calls must come after the
			// assignments.
			FloatBuffer vbBuffer;
			FloatBuffer nbBuffer;
			FloatBuffer tbBuffer;

			// 射影行列の指定
			gl.glMatrixMode(GL10.GL_PROJECTION);
			// 行列の初期化
			gl.glLoadIdentity();
			// 正射影投影の設定
			gl.glOrthof((float) (-0.5 * GameState.viewWidth),
					(float) (0.5 * GameState.viewWidth),
					(float) (-0.5 * GameState.viewHeight),
					(float) (0.5 * GameState.viewHeight), 0.1f, 70.0f);
			// 次にモデルビュー行列の指定
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			// 行列の初期化
			gl.glLoadIdentity();
			// 画面のクリア
			gl.glClearColor(0.0f, 0.0f, 0.4f, 1.0f);
			// The dark-blue clear also wipes the depth buffer, so the bricks are depth-tested only
			// against each other.
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
			// GLの位置を変更
			gl.glTranslatef(0.0f, -0.05f, -10.0f);
			// GLのスケールを変更
			gl.glScalef((float) GameState.worldScale,
					(float) GameState.worldScale, (float) GameState.worldScale);
			// パラメータを使うようにする
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			// The translate to −10 and the worldScale scale above apply to every brick in the loop
			// below; under an orthographic projection the z offset changes only clipping and depth
			// order, not on-screen size.
			gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			// テクスチャを利用
			gl.glEnable(GL10.GL_TEXTURE_2D);
			// 法線の正規化を利用
			gl.glEnable(GL10.GL_NORMALIZE);

			// Texturing, just enabled, is turned off again for the bricks, so they are drawn
			// without a texture and take their shading from lighting and the current colour under
			// COLOR_MATERIAL.
			gl.glDisable(GL10.GL_TEXTURE_2D);
			// The block mesh is bound once before the loop and is not rebound inside it, so every
			// brick drawn here shares these vertex and normal arrays.
			vbBuffer = TextureLoader.toFloatBuffer(MeshData.blockVertices);
			nbBuffer = TextureLoader.toFloatBuffer(MeshData.blockNormals);
			// Stride 0 means tightly packed data: three floats per vertex and three per normal.
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, nbBuffer);
			// Blocks are indexed [j][i] with j up to 24 and i up to 8, so GameState.titleBricks must
			// be at least 25 by 9. Only entries whose active is 1 are drawn.
			for (int i = 0; i < 9; i++) {
				for (int j = 0; j < 25; j++) {
					if (GameState.titleBricks[j][i].active == 1) {
						GameRenderer.drawObject(GameState.titleBricks[j][i],
								gl);
					}
				}
			}

			//描画

			// 射影行列の指定
			gl.glMatrixMode(GL10.GL_PROJECTION);
			// 行列の初期化
			gl.glLoadIdentity();
			// 正射影投影の設定
			gl.glOrthof((float) (-0.5 * GameState.viewWidth),
					(float) (0.5 * GameState.viewWidth),
					(float) (-0.5 * GameState.viewHeight),
					(float) (0.5 * GameState.viewHeight), 0.1f, 70.0f);
			// 次にモデルビュー行列の指定
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			// 行列の初期化
			gl.glLoadIdentity();
			// パラメータを使うようにする
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			// テクスチャを利用
			gl.glEnable(GL10.GL_TEXTURE_2D);
			// ブレンドの許可
			gl.glEnable(GL10.GL_BLEND);
			// From here to the end of the branch, blending uses ONE and ONE_MINUS_SRC_ALPHA, the
			// premultiplied-alpha rule: the texel colour is added unscaled and what is behind is
			// kept at 1 − alpha. Example: a texel with alpha 0.25 keeps 75% of the bricks behind
			// it.
			gl.glEnable(GL10.GL_TEXTURE_2D);
			// 色の指定
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			// ブレンドの指定
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
			// 四角

			vbBuffer = TextureLoader.toFloatBuffer(MeshData.logoVertices);
			// Every quad follows the same steps: set its mesh arrays, bind a texture, set linear
			// filtering, push, move to the sprite's x, y, z, scale x and y by its size, draw six
			// vertices and pop.
			tbBuffer = TextureLoader.toFloatBuffer(MeshData.logoTexCoords);
			nbBuffer = TextureLoader.toFloatBuffer(MeshData.logoNormals);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tbBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, nbBuffer);
			// All menu quads bind index 62, loaded in onSurfaceChanged, so what each one shows
			// comes from its own MeshData texture-coordinate array.
			gl.glBindTexture(GL10.GL_TEXTURE_2D,
					GameState.textures[62]);
			// LINEAR for both filters samples without mipmaps, so the texture is complete with its
			// base level alone.
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// Push and pop keep each sprite's translate and scale from carrying into the next
			// quad.
			gl.glPushMatrix();
			gl.glTranslatef(
					(float) menuScreen.logoSprite.x,
					(float) menuScreen.logoSprite.y,
					(float) menuScreen.logoSprite.z);
			// Scaling is uniform in x and y by size and 1 in z. If the sprite is a ScaledSprite,
			// size is its larger side, so a 0.4 by 0.2 sprite scales the mesh by 0.4 both ways.
			gl.glScalef((float) menuScreen.logoSprite.size,
					(float) menuScreen.logoSprite.size, 1.0f);
			// Six vertices make two triangles, one quad; each of the three arrays must hold data
			// for at least six vertices.
			gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
			gl.glPopMatrix();
			// 四角

			vbBuffer = TextureLoader.toFloatBuffer(MeshData.moreGamesVertices);
			// The more-games and stage quads repeat the logo's steps with their own meshes and
			// positions.
			tbBuffer = TextureLoader.toFloatBuffer(MeshData.moreGamesTexCoords);
			nbBuffer = TextureLoader.toFloatBuffer(MeshData.moreGamesNormals);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tbBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, nbBuffer);
			gl.glBindTexture(GL10.GL_TEXTURE_2D,
					GameState.textures[62]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			gl.glPushMatrix();
			gl.glTranslatef(
					(float) menuScreen.moreGamesButton.x,
					(float) menuScreen.moreGamesButton.y,
					(float) menuScreen.moreGamesButton.z);
			gl.glScalef((float) menuScreen.moreGamesButton.size,
					(float) menuScreen.moreGamesButton.size, 1.0f);
			gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
			gl.glPopMatrix();
			// 四角

			vbBuffer = TextureLoader.toFloatBuffer(MeshData.stageButtonVertices);
			tbBuffer = TextureLoader.toFloatBuffer(MeshData.stageButtonTexCoords);
			nbBuffer = TextureLoader.toFloatBuffer(MeshData.stageButtonNormals);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tbBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, nbBuffer);
			gl.glBindTexture(GL10.GL_TEXTURE_2D,
					GameState.textures[62]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			gl.glPushMatrix();
			gl.glTranslatef(
					(float) menuScreen.stageButton.x,
					(float) menuScreen.stageButton.y,
					(float) menuScreen.stageButton.z);
			gl.glScalef((float) menuScreen.stageButton.size,
					(float) menuScreen.stageButton.size, 1.0f);
			gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
			gl.glPopMatrix();
			// 四角

			if (menuScreen.resumeFlag == 1) {

				// The continue button is drawn only when resumeFlag is exactly 1; any other value
				// hides it.
				vbBuffer = TextureLoader
						.toFloatBuffer(MeshData.continueGameVertices);
				tbBuffer = TextureLoader
						.toFloatBuffer(MeshData.continueGameTexCoords);
				nbBuffer = TextureLoader
						.toFloatBuffer(MeshData.continueGameNormals);
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbBuffer);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tbBuffer);
				gl.glNormalPointer(GL10.GL_FLOAT, 0, nbBuffer);
				gl.glBindTexture(GL10.GL_TEXTURE_2D,
						GameState.textures[62]);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				gl.glPushMatrix();
				gl.glTranslatef(
						(float) menuScreen.continueButton.x,
						(float) menuScreen.continueButton.y,
						(float) menuScreen.continueButton.z);
				gl.glScalef(
						(float) menuScreen.continueButton.size,
						(float) menuScreen.continueButton.size, 1.0f);
				gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
				gl.glPopMatrix();
				// 四角

			}

			// Nothing at the top of onDrawFrame disables blending, so it is turned off here;
			// otherwise the NORMAL branch would inherit it after a mode switch.
			gl.glDisable(GL10.GL_BLEND);
		} else if (GameState.controller.mainMode == GameMode.NORMAL) {
			// NORMAL gets the whole frame; the perspective projection, identity modelview and
			// black clear set above are what it starts from.
			GameState.gameRenderer.onDrawFrame(gl);
		} else {
			// Modes other than MENU, NORMAL and STAGE_SELECT draw nothing after the black clear.
			if (GameState.controller.mainMode == GameMode.STAGE_SELECT) {
				// STAGE_SELECT draws the board in an orthographic view, then the blended button
				// quads and the stage number on top.
				StageSelectScreen stageSelectScreen = GameState.stageSelectScreen;
				FloatBuffer vbBuffer;
				FloatBuffer nbBuffer;
				FloatBuffer tbBuffer;

				// 画面のクリア
				gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
				gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

				// 射影行列の指定
				gl.glMatrixMode(GL10.GL_PROJECTION);
				// 行列の初期化
				gl.glLoadIdentity();
				// 画面のクリア
				gl.glClearColor(0.0f, 0.0f, 0.4f, 1.0f);
				gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
				// 正射影投影の設定
				gl.glOrthof((float) (-0.5 * GameState.viewWidth),
						(float) (0.5 * GameState.viewWidth),
						(float) (-0.5 * GameState.viewHeight),
						(float) (0.5 * GameState.viewHeight), 0.1f, 70.0f);
				// 次にモデルビュー行列の指定
				gl.glMatrixMode(GL10.GL_MODELVIEW);
				// 行列の初期化
				gl.glLoadIdentity();
				// GLの位置を変更
				gl.glTranslatef(0.0f, 0.0f, -10.5f);
				// GLのスケールを変更
				gl.glScalef((float) GameState.worldScale,
						(float) GameState.worldScale, (float) GameState.worldScale);
				// GLの回転を変更
				gl.glRotatef(0.0f, 1.0f, 0.0f, 0.0f);
				// パラメータを使うようにする
				gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
				gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
				gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				// テクスチャを利用
				gl.glEnable(GL10.GL_TEXTURE_2D);
				// 法線の正規化を利用
				gl.glEnable(GL10.GL_NORMALIZE);

				// The board is drawn at z −10.5 under worldScale with the modelview set above; as
				// with the menu bricks, the z offset under an orthographic projection decides only
				// clipping and depth order.
				GameRenderer.drawBoard(gl);

				// 射影行列の指定
				gl.glMatrixMode(GL10.GL_PROJECTION);
				// 行列の初期化
				gl.glLoadIdentity();
				// 正射影投影の設定
				gl.glOrthof((float) (-0.5 * GameState.viewWidth),
						(float) (0.5 * GameState.viewWidth),
						(float) (-0.5 * GameState.viewHeight),
						(float) (0.5 * GameState.viewHeight), 0.4f, 70.0f);
				// 次にモデルビュー行列の指定
				gl.glMatrixMode(GL10.GL_MODELVIEW);
				// 行列の初期化
				gl.glLoadIdentity();
				// GLの位置を変更
				gl.glTranslatef(0.0f, 0.0f, -3.0f);
				// パラメータを使うようにする
				gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
				// A fresh identity and the translate to z −3 put the buttons nearer the viewer
				// than the board at −10.5, so, with the depth buffer kept from the board pass,
				// they pass the depth test over it.
				gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
				gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				// テクスチャを利用
				gl.glEnable(GL10.GL_TEXTURE_2D);
				// ブレンドの許可
				gl.glEnable(GL10.GL_BLEND);
				gl.glEnable(GL10.GL_TEXTURE_2D);
				// 色の指定
				gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
				// ブレンドの指定
				gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
				// 四角

				vbBuffer = TextureLoader.toFloatBuffer(MeshData.plusOneVertices);
				// The quads are drawn in the order plusOne, minusOne, plusTen, minusTen, back,
				// start and title, each with the same steps as on the menu.
				tbBuffer = TextureLoader.toFloatBuffer(MeshData.plusOneTexCoords);
				nbBuffer = TextureLoader.toFloatBuffer(MeshData.plusOneNormals);
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbBuffer);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tbBuffer);
				gl.glNormalPointer(GL10.GL_FLOAT, 0, nbBuffer);
				// Every quad on this screen binds index 81, so their own MeshData texture
				// coordinates choose what each one shows.
				gl.glBindTexture(GL10.GL_TEXTURE_2D,
						GameState.textures[81]);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				gl.glPushMatrix();
				gl.glTranslatef(
						(float) stageSelectScreen.plusOneButton.x,
						(float) stageSelectScreen.plusOneButton.y,
						(float) stageSelectScreen.plusOneButton.z);
				gl.glScalef(
						(float) stageSelectScreen.plusOneButton.size,
						(float) stageSelectScreen.plusOneButton.size, 1.0f);
				gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
				gl.glPopMatrix();
				// 四角

				vbBuffer = TextureLoader.toFloatBuffer(MeshData.minusOneVertices);
				tbBuffer = TextureLoader.toFloatBuffer(MeshData.minusOneTexCoords);
				nbBuffer = TextureLoader.toFloatBuffer(MeshData.minusOneNormals);
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbBuffer);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tbBuffer);
				gl.glNormalPointer(GL10.GL_FLOAT, 0, nbBuffer);
				gl.glBindTexture(GL10.GL_TEXTURE_2D,
						GameState.textures[81]);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				gl.glPushMatrix();
				gl.glTranslatef(
						(float) stageSelectScreen.minusOneButton.x,
						(float) stageSelectScreen.minusOneButton.y,
						(float) stageSelectScreen.minusOneButton.z);
				gl.glScalef(
						(float) stageSelectScreen.minusOneButton.size,
						(float) stageSelectScreen.minusOneButton.size, 1.0f);
				gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
				gl.glPopMatrix();
				// 四角

				vbBuffer = TextureLoader.toFloatBuffer(MeshData.plusTenVertices);
				tbBuffer = TextureLoader.toFloatBuffer(MeshData.plusTenTexCoords);
				nbBuffer = TextureLoader.toFloatBuffer(MeshData.plusTenNormals);
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbBuffer);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tbBuffer);
				gl.glNormalPointer(GL10.GL_FLOAT, 0, nbBuffer);
				gl.glBindTexture(GL10.GL_TEXTURE_2D,
						GameState.textures[81]);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				gl.glPushMatrix();
				gl.glTranslatef(
						(float) stageSelectScreen.plusTenButton.x,
						(float) stageSelectScreen.plusTenButton.y,
						(float) stageSelectScreen.plusTenButton.z);
				gl.glScalef(
						(float) stageSelectScreen.plusTenButton.size,
						(float) stageSelectScreen.plusTenButton.size, 1.0f);
				gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
				gl.glPopMatrix();
				// 四角

				vbBuffer = TextureLoader.toFloatBuffer(MeshData.minusTenVertices);
				tbBuffer = TextureLoader.toFloatBuffer(MeshData.minusTenTexCoords);
				nbBuffer = TextureLoader.toFloatBuffer(MeshData.minusTenNormals);
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbBuffer);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tbBuffer);
				gl.glNormalPointer(GL10.GL_FLOAT, 0, nbBuffer);
				gl.glBindTexture(GL10.GL_TEXTURE_2D,
						GameState.textures[81]);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				gl.glPushMatrix();
				gl.glTranslatef(
						(float) stageSelectScreen.minusTenButton.x,
						(float) stageSelectScreen.minusTenButton.y,
						(float) stageSelectScreen.minusTenButton.z);
				gl.glScalef(
						(float) stageSelectScreen.minusTenButton.size,
						(float) stageSelectScreen.minusTenButton.size, 1.0f);
				gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
				gl.glPopMatrix();
				// 四角

				vbBuffer = TextureLoader.toFloatBuffer(MeshData.backVertices);
				tbBuffer = TextureLoader.toFloatBuffer(MeshData.backTexCoords);
				nbBuffer = TextureLoader.toFloatBuffer(MeshData.backNormals);
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbBuffer);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tbBuffer);
				gl.glNormalPointer(GL10.GL_FLOAT, 0, nbBuffer);
				gl.glBindTexture(GL10.GL_TEXTURE_2D,
						GameState.textures[81]);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				gl.glPushMatrix();
				gl.glTranslatef(
						(float) stageSelectScreen.backButton.x,
						(float) stageSelectScreen.backButton.y,
						(float) stageSelectScreen.backButton.z);
				gl.glScalef(
						(float) stageSelectScreen.backButton.size,
						(float) stageSelectScreen.backButton.size, 1.0f);
				gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
				gl.glPopMatrix();
				// 四角

				vbBuffer = TextureLoader.toFloatBuffer(MeshData.startVertices);
				tbBuffer = TextureLoader.toFloatBuffer(MeshData.startTexCoords);
				nbBuffer = TextureLoader.toFloatBuffer(MeshData.startNormals);
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbBuffer);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tbBuffer);
				gl.glNormalPointer(GL10.GL_FLOAT, 0, nbBuffer);
				gl.glBindTexture(GL10.GL_TEXTURE_2D,
						GameState.textures[81]);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				gl.glPushMatrix();
				gl.glTranslatef(
						(float) stageSelectScreen.startButton.x,
						(float) stageSelectScreen.startButton.y,
						(float) stageSelectScreen.startButton.z);
				gl.glScalef(
						(float) stageSelectScreen.startButton.size,
						(float) stageSelectScreen.startButton.size, 1.0f);
				gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
				gl.glPopMatrix();
				// 四角

				vbBuffer = TextureLoader.toFloatBuffer(MeshData.titleVertices);
				tbBuffer = TextureLoader.toFloatBuffer(MeshData.titleTexCoords);
				nbBuffer = TextureLoader.toFloatBuffer(MeshData.titleNormals);
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbBuffer);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tbBuffer);
				gl.glNormalPointer(GL10.GL_FLOAT, 0, nbBuffer);
				gl.glBindTexture(GL10.GL_TEXTURE_2D,
						GameState.textures[81]);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				gl.glPushMatrix();
				gl.glTranslatef(
						(float) stageSelectScreen.titleSprite.x,
						(float) stageSelectScreen.titleSprite.y,
						(float) stageSelectScreen.titleSprite.z);
				gl.glScalef(
						(float) stageSelectScreen.titleSprite.size,
						(float) stageSelectScreen.titleSprite.size, 1.0f);
				gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
				gl.glPopMatrix();
				// 四角

				// ステージ番号を3桁に分けて描画
				int number = stageSelectScreen.selectedStage + 1;
				// The number is placed 0.06 right of the title sprite's centre, at the same y.
				double x = stageSelectScreen.titleSprite.x + 0.06;
				double y = stageSelectScreen.titleSprite.y;
				int num0 = 0;
				int num1 = 0;
				int num2 = 0;
				gl.glPushMatrix();
				gl.glTranslatef((float) x, (float) y, -0.0f);
				// Offsets given to drawDigit are in this scaled space: −0.5, 0 and 0.5 become 0.02
				// units apart on screen, centred on x.
				gl.glScalef(0.04f, 0.04f, 1.0f);
				// Splits number into hundreds, tens and ones; this holds for 0 to 999, and larger
				// numbers give num0 above 9. Example: selectedStage 56 gives number 57, so num0 is
				// 0, num1 is 5 and num2 is 7.
				num0 = number / 100;
				num1 = (number - num0 * 100) / 10;
				num2 = number - num0 * 100 - num1 * 10;
				StageSelectScreen.drawDigit(num0, -0.5, y * 0.04, gl);
				StageSelectScreen.drawDigit(num1, 0.0, y * 0.04, gl);
				StageSelectScreen.drawDigit(num2, 0.5, y * 0.04, gl);
				gl.glPopMatrix();

				// Blending is switched off before returning, for the same reason as at the end of
				// the menu branch.
				gl.glDisable(GL10.GL_BLEND);
			}
		}
	}

	/**
	 * Called by GLSurfaceView after the surface is created and again on each size change. It
	 * records the size for the viewport, publishes the GL handle and size in GameState, and
	 * rebuilds the texture table that the draw branches read by fixed index.
	 */
	@Override
	public final void onSurfaceChanged(GL10 gl, int width, int height) {
		// スクリーンの保存
		this.width = width;
		this.height = height;
		// Other classes read the GL handle and pixel size from GameState, not from this renderer.
		GameState.gl = gl;
		GameState.surfaceWidth = width;
		GameState.surfaceHeight = height;

		Resources res = context.getResources();

		// The textures of an earlier call are deleted first, so a size change leaves none behind.
		// GL ignores 0 and the names that the current context never made.
		gl.glDeleteTextures(GameState.textures.length, GameState.textures, 0);
		// テクスチャ画像を読み込み
		GameState.textures[0] = TextureLoader.loadTexture(gl, res,
				R.drawable.ball);
		// Textures live at fixed indices of GameState.textures, with gaps: 0 for ball, 21 to 27
		// for the item_ images, 51, 52, 53, 55 and 56 for the main_gamen_ images, 62 for
		// start_gamen_main and 81 for select_stage_gamen_main. Index 99 is written, so the array
		// must be at least 100 long; slots not written here keep their earlier values.
		GameState.textures[21] = TextureLoader.loadTexture(gl, res,
				R.drawable.item_speed_up);
		GameState.textures[22] = TextureLoader.loadTexture(gl, res,
				R.drawable.item_multi_ball);
		GameState.textures[23] = TextureLoader.loadTexture(gl, res,
				R.drawable.item_wide_racket);
		GameState.textures[24] = TextureLoader.loadTexture(gl, res,
				R.drawable.item_magnet_racket);
		GameState.textures[25] = TextureLoader.loadTexture(gl, res,
				R.drawable.item_missile);
		GameState.textures[26] = TextureLoader.loadTexture(gl, res,
				R.drawable.item_life);
		GameState.textures[27] = TextureLoader.loadTexture(gl, res,
				R.drawable.item_split_ball);

		GameState.textures[51] = TextureLoader.loadTexture(gl, res,
				R.drawable.main_gamen_main);
		GameState.textures[52] = TextureLoader.loadTexture(gl, res,
				R.drawable.main_gamen_sound_on);
		GameState.textures[53] = TextureLoader.loadTexture(gl, res,
				R.drawable.main_gamen_sound_off);

		GameState.textures[55] = TextureLoader.loadTexture(gl, res,
				R.drawable.main_gamen_main_2);
		GameState.textures[56] = TextureLoader.loadTexture(gl, res,
				R.drawable.main_gamen_koyuu1);

		GameState.textures[62] = TextureLoader.loadTexture(gl, res,
				R.drawable.start_gamen_main);

		GameState.textures[81] = TextureLoader.loadTexture(gl, res,
				R.drawable.select_stage_gamen_main);
		// select_stage_gamen_num0 to num9 fill 90 to 99 in order, so the image for digit d is at
		// 90 + d; digit 7, for example, is at 97.
		GameState.textures[90] = TextureLoader.loadTexture(gl, res,
				R.drawable.select_stage_gamen_num0);
		GameState.textures[91] = TextureLoader.loadTexture(gl, res,
				R.drawable.select_stage_gamen_num1);
		GameState.textures[92] = TextureLoader.loadTexture(gl, res,
				R.drawable.select_stage_gamen_num2);
		GameState.textures[93] = TextureLoader.loadTexture(gl, res,
				R.drawable.select_stage_gamen_num3);
		GameState.textures[94] = TextureLoader.loadTexture(gl, res,
				R.drawable.select_stage_gamen_num4);
		GameState.textures[95] = TextureLoader.loadTexture(gl, res,
				R.drawable.select_stage_gamen_num5);
		GameState.textures[96] = TextureLoader.loadTexture(gl, res,
				R.drawable.select_stage_gamen_num6);
		GameState.textures[97] = TextureLoader.loadTexture(gl, res,
				R.drawable.select_stage_gamen_num7);
		GameState.textures[98] = TextureLoader.loadTexture(gl, res,
				R.drawable.select_stage_gamen_num8);
		GameState.textures[99] = TextureLoader.loadTexture(gl, res,
				R.drawable.select_stage_gamen_num9);

	}

	/**
	 * Nothing is set up here; GLSurfaceView calls onSurfaceChanged after this and before the first
	 * onDrawFrame, and that is where the textures and GameState's GL handle are set.
	 */
	@Override
	public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

}
