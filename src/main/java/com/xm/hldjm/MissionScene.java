/*
 * Shows the fifteen levels of the stage in Status.stage as a five-by-three grid, with each level's
 * score, the stage's total score and the key count. Levels up to Status.missionOpen[stage] start a
 * GameScene, and later ones show a lock image. The level buttons are never added as items, so
 * actionUpdate drives them and draw paints them itself. The back button goes through the item
 * list.
 */
package com.xm.hldjm;

import com.XCTF.TOOLS.Button;
import com.XCTF.TOOLS.Graphics;
import com.XCTF.TOOLS.Item;
import com.XCTF.TOOLS.ItemActionListener;
import com.XCTF.TOOLS.Numbers;

public class MissionScene extends Scene implements Constant {
	Image[] buttons_back = new Image[15];
	Image backImage;

	Button[] buttons = new Button[15];
	Button back;

	int w = 130;// button的间隔宽度
	int h = 100;// buttonS的间隔高度

	int x0 = halfWidth - w * 2;// 起始x坐标
	int y0 = 110;// 起始y坐标

	int size = 77;
	Button upload;

	int x;
	int y;
	long score;
	Image buttonImage;

	MissionScene() {
		back = new Button(30, height - 78, Image.getImage("fh02"));
		back.addOnClickListener(new ItemActionListener() {

			@Override
			public void action(Item item) {
				changeScene(new StageScene());
			}
		});
		addItem(back);
		// 加载关卡和按钮
		for (int i = 0; i < 15; i++) {
			if (i <= Status.missionOpen[Status.stage])
				buttons_back[i] = Image.getImage("l" + (i + 1));
			else
				buttons_back[i] = Image.getImage("suo");
			// Each cell uses column i % 5 and row i / 5, moved left and up by half the 77 px icon.
			// For example, i = 7 gives x = halfWidth - 38 and y = 172.
			x = x0 + i % 5 * w - size / 2;
			y = y0 + i / 5 * h - size / 2;
			switch (Status.stage) {
			case 0:
				buttonImage = Image.getImage("surface/chun");
				break;
			case 1:
				buttonImage = Image.getImage("surface/xia");
				break;
			case 2:
				buttonImage = Image.getImage("surface/qiu");
				break;
			case 3:
				buttonImage = Image.getImage("surface/dong");
				break;
			}
			buttons[i] = new Button(x + 5, y - 20, buttonImage);
			buttons[i].setID(i);
			buttons[i].setType((byte) 0);
			buttons[i].addOnClickListener(new ItemActionListener() {

				@Override
				public void action(Item item) {
					// Open levels record the chosen index in Status.mission. Past the open range,
					// only index 3 of stage 0 reacts, and only when it is the next level after the
					// last open one; it leads to ActivateScene. Any other locked tap does nothing.
					if (item.getID() <= Status.missionOpen[Status.stage]) {
						Status.mission = item.getID();
						changeScene(new GameScene());
						GameScene.IS_STATE_PAY = false;
					} else {
						if (item.getID() == Status.missionOpen[Status.stage] + 1
								&& Status.stage == 0) {
							if (item.getID() == 3)

								changeScene(new ActivateScene());
						}

					}
				}
			});
			score = Status.getStageScore(Status.stage);
		}

		Numbers.setName("shop/num");
	}

	@Override
	public void draw(Graphics g) {
		g.drawImage(Image.getImage(Status.backgrounds[Status.stage]),
				halfWidth, halfHeight, 3);
		g.setFontSize(30);
		g.setColor(0xf96200);
		g.drawString("当前关卡总分：" + score, halfWidth, height - 100,
				3);
		g.setFontSize(16);
		g.setColor(0xffff99);
		for (int i = 0; i < 15; i++) {
			// Recomputes the constructor's cell, so the l image or lock image is centred on the
			// cell and the score sits 58 px below the cell's top.
			x = x0 + i % 5 * w - size / 2;
			y = y0 + i / 5 * h - size / 2;
			buttons[i].draw(g);
			if (i <= Status.missionOpen[Status.stage]) {
				g.drawImage("l" + (i + 1), x + size / 2, y + size / 2,
						3);
				g.drawString(Status.totalScore[Status.stage][i] + "",
						x + size / 2, y + 58, 3);
			} else {
				g.drawImage("suo", x + size / 2, y + size / 2,
						3);
			}
		}
		// 显示钥匙数量
		g.drawImage("shop/yssl", width / 3 * 2, height - 50, 6);
		Numbers.drawNumbers(g, width / 3 * 2 + 15, height - 45,
				GameActivity.KEY_NUM, 6);

	}

	@Override
	public void actionUpdate() {
		for (int i = 0; i < 15; i++) {
			buttons[i].action();
		}

	}

	@Override
	public void logicUpdate() {

	}

}
