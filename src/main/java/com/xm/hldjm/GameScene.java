/*
 * One mission of the balance game, run on a JBox2D world: a dynamic platform hinged to a static
 * pivot, and blocks that slide left and right near the top until a tap drops them as physics
 * boxes. blocks and bodies are parallel vectors in which blocks[i] draws bodies[i], and the newest
 * block has no body while it is sliding. Each logic tick moves the sliding block, steps the
 * physics, copies body poses back to the blocks, and loses if a block falls below the screen. When
 * every dropped body sleeps, the scene either spawns the next block or wins. A win records the
 * best score, opens the next mission or stage or diverts to activation at the end of the trial,
 * and then saves.
 */
package com.xm.hldjm;

import com.XCTF.TOOLS.Button;
import com.XCTF.TOOLS.Graphics;
import com.XCTF.TOOLS.Item;
import com.XCTF.TOOLS.ItemActionListener;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.joints.RevoluteJointDef;

import java.util.Vector;

//平衡游戏：点击让左右移动的方块落下，全部稳稳停在平台上即过关
public class GameScene extends Scene {
	/**
	 * Static, so once set it stays true across scene instances, and every GameScene's logicUpdate
	 * then does nothing.
	 */
	static boolean IS_STATE_PAY = false;
	/**
	 * The platform at y 340 px is therefore about 11.3 m down in the world.
	 */
	static final float RATE = 30;// 像素/米
	static final int PLAY = 0, WIN = 1, LOSE = 2;

	/**
	 * Gravity of 10 points along +y, which is down on screen.
	 */
	World world = new World(new Vec2(0, 10));
	MyPlatform platform;
	Body platformBody;
	Vector<MyBlock> blocks = new Vector<MyBlock>();
	Vector<Body> bodies = new Vector<Body>();
	MyBlock moving;
	/**
	 * Computed when the scene is built: missions 0–2 give 3 blocks, mission 5 gives 4 and mission
	 * 14 gives 7.
	 */
	int count = 3 + Status.mission / 3;// 本关方块数
	/**
	 * Pixels per tick; the sign flips at the edges.
	 */
	int speed = 4;
	int state = PLAY;
	long score;
	Button pause;

	/**
	 * One listener serves every button by id: 0 pauses, 1 restarts, 2 returns to the mission list,
	 * 3 goes to the next mission, and anything else (the drop area, id 4) drops the block.
	 */
	ItemActionListener listener = new ItemActionListener() {

		@Override
		public void action(Item item) {
			switch (item.getID()) {
			case 0:
				// PauseScene keeps this instance, so returning from it resumes the same game.
				PauseScene.backScene = GameScene.this;
				changeScene(new PauseScene());
				break;
			case 1:
				changeScene(new GameScene());
				break;
			case 2:
				changeScene(new MissionScene());
				break;
			case 3:
				Status.mission++;
				changeScene(new GameScene());
				break;
			default:
				drop();
			}
		}
	};

	public GameScene() {
		// MyPlatform draws the platform and platformBody simulates it, both sized from the same
		// bitmap.
		Image image = Image.getImage("platform");
		platform = new MyPlatform(halfWidth, 340, 0, image.bitmap);
		BodyDef bd = new BodyDef();
		bd.position.set(halfWidth / RATE, 340 / RATE);
		// The first body uses the BodyDef default, a static type, and gets no fixture; it serves
		// only as the hinge anchor.
		Body pivot = world.createBody(bd);
		// Reusing bd puts the dynamic platform body exactly on the pivot.
		bd.type = BodyType.DYNAMIC;
		platformBody = createBody(bd, image.bitmap.getWidth(), image.bitmap.getHeight());
		// 支点，倾斜角度有限
		RevoluteJointDef jd = new RevoluteJointDef();
		// Anchoring at the shared centre makes the platform rotate about its middle; the limits of
		// ±0.3 rad are about ±17 degrees.
		jd.initialize(pivot, platformBody, bd.position);
		jd.enableLimit = true;
		jd.lowerAngle = -0.3f;
		jd.upperAngle = 0.3f;
		world.createJoint(jd);
		// An invisible full-width drop area that leaves out the top 80 units, where the pause
		// button sits. With the default type it fires on press.
		Button area = new Button(0, 80, width, height - 80);
		area.setID(4);
		area.addOnClickListener(listener);
		addItem(area);
		pause = button(0, width - 80, 10, "gfx/pause");
		next();
	}

	Button button(int id, int x, int y, String image) {
		Button button = new Button(x, y, image);
		button.setID(id);
		button.addOnClickListener(listener);
		addItem(button);
		return button;
	}

	Body createBody(BodyDef bd, float w, float h) {
		Body body = world.createBody(bd);
		PolygonShape shape = new PolygonShape();
		// setAsBox takes half-extents in metres: a 60-pixel block gives 1 m on each side of its
		// centre.
		shape.setAsBox(w / 2 / RATE, h / 2 / RATE);
		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.density = 1;
		fd.friction = 0.8f;
		body.createFixture(fd);
		return body;
	}

	void next() {
		// A new sliding block starts at x 100, the left bounce edge used by logicUpdate.
		moving = new MyBlock(100, 60, 0, Image.getImage("block").bitmap);
		// The new block is added without a body, so blocks.size() is bodies.size() + 1 until it
		// drops.
		blocks.add(moving);
	}

	void drop() {
		// A drop is ignored after a result and while the last dropped block is still settling,
		// when moving is null.
		if (state != PLAY || moving == null)
			return;
		BodyDef bd = new BodyDef();
		bd.type = BodyType.DYNAMIC;
		// The body starts at the block's current position, converted to metres.
		bd.position.set(moving.getX() / RATE, moving.getY() / RATE);
		bodies.add(createBody(bd, moving.getW(), moving.getH()));
		// Clearing moving stops further drops and lets logicUpdate wait for rest before spawning
		// again.
		moving = null;
	}

	void win() {
		state = WIN;
		// With 3 blocks and a platform angle of 4.5 degrees, the cast gives 4, so the score is 300
		// + (100 - 20) = 380. Because of the joint limit the angle bonus stays above 0.
		score = count * 100 + Math.max(0, 100 - 5 * (int) Math.abs(platform.getAngle()));
		int s = Status.stage, m = Status.mission;
		// Only the best score for the mission is kept.
		Status.totalScore[s][m] = Math.max(Status.totalScore[s][m], score);
		// The third mission (index 2) of stage 0 ends the trial unless activation has been bought.
		if (s == 0 && m == 2 && !GameActivity.ACTIVATE_TYPE) {
			// 试玩结束：不开启下一关，提供激活
			IS_STATE_PAY = true;
			changeScene(new ActivateScene());
		} else {
			// Progress advances only when the highest open mission is won; replaying an earlier
			// mission changes nothing.
			if (m == Status.missionOpen[s]) {
				// Index 14 is the last mission of a stage; winning it opens the next stage, and
				// stage 3 has no next stage.
				if (m < 14)
					Status.missionOpen[s]++;
				else if (s < 3)
					Status.stageOpen[s + 1] = true;
			}
			result();
		}
		// Saving happens in both branches, including the end of the trial.
		Status.saveStatus();
	}

	/**
	 * The pause button is removed so only the result buttons remain. The drop area stays, but drop
	 * ignores it once state is no longer PLAY.
	 */
	void result() {
		removeItem(pause);
		button(1, halfWidth - 128, halfHeight + 30, "gfx/fh01");
		button(2, halfWidth - 32, halfHeight + 30, "gfx/cw01");
		// "Next" appears only if a higher mission is now open. After winning mission 14,
		// missionOpen stays at 14, so no such button appears.
		if (state == WIN && Status.mission < Status.missionOpen[Status.stage])
			button(3, halfWidth + 64, halfHeight + 30, "gfx/next");
	}

	@Override
	public void draw(Graphics g) {
		g.drawImage(Image.getImage(Status.backgrounds[Status.stage]),
				halfWidth, halfHeight, 3);
		// Anchor 17 is HCENTER|TOP, so the pivot image hangs below the platform centre.
		g.drawImage("zhidian", halfWidth, 340, 17);
		platform.drawShape(g);
		for (MyBlock block : blocks)
			block.drawShape(g);
		g.setFontSize(30);
		g.setColor(0xffffff);
		if (state == PLAY)
			g.drawString("第" + (Status.mission + 1) + "关  剩余方块："
					+ (count - bodies.size()), 20, height - 30, 6);
		else
			g.drawString(state == WIN ? "过关！得分：" + score : "失败了",
					halfWidth, halfHeight - 30, 3);
	}

	@Override
	public void logicUpdate() {
		// After a result, or once the trial's payment state is set, nothing moves.
		if (state != PLAY || IS_STATE_PAY)
			return;
		if (moving != null) {
			// The direction flips once x leaves 100..700, before the step, so the block moves back
			// inward.
			if (moving.getX() < 100 || moving.getX() > width - 100)
				speed = -speed;
			moving.setX(moving.getX() + speed);
		}
		// A fixed 1/30 s step matches the view's 33 ms frame sleep; 8 velocity and 3 position
		// iterations.
		world.step(1 / 30f, 8, 3);
		// JBox2D angles are in radians, while the drawing classes take degrees.
		platform.setAngle((float) Math.toDegrees(platformBody.getAngle()));
		boolean rest = true;
		for (int i = 0; i < bodies.size(); i++) {
			Body body = bodies.get(i);
			// Index i lines up because both vectors are appended in drop order and each block gets
			// at most one body.
			MyBlock block = blocks.get(i);
			block.setX(body.getPosition().x * RATE);
			block.setY(body.getPosition().y * RATE);
			block.setAngle((float) Math.toDegrees(body.getAngle()));
			block.state = (byte) (body.isAwake() ? MyBlock.MOVE : MyBlock.STAND);
			// rest is true only if every dropped body is asleep; the platform body is not checked.
			rest &= !body.isAwake();
			// With height 480, any block below the screen ends the mission at once.
			if (block.getY() > height) {
				state = LOSE;
				result();
				return;
			}
		}
		// A new block spawns only when nothing is sliding and everything sleeps. With 3 blocks,
		// the win comes when the third body comes to rest.
		if (moving == null && rest) {
			if (bodies.size() == count)
				win();
			else
				next();
		}
	}

	@Override
	public void actionUpdate() {

	}
}
