/*
 * Season picker. Spring always opens MissionScene for stage 0, while summer, autumn and winter
 * open stages 1 to 3 only when Status.stageOpen marks them open. A locked season button acts only
 * while GameActivity.ACTIVATE_TYPE is set and STAGEOPEN_TYPE is not. It then records which stage
 * to open, sets PAY_ID to 7 and starts the payment callback. A red text line is shown under the
 * same condition.
 */
package com.xm.hldjm;

import com.XCTF.TOOLS.Button;
import com.XCTF.TOOLS.Graphics;
import com.XCTF.TOOLS.Item;
import com.XCTF.TOOLS.ItemActionListener;
import com.XCTF.TOOLS.TextArea;

public class StageScene extends Scene {
	Button back;
	Button spring;
	Button summer;
	Button autumn;
	Button winter;
	TextArea text;

	StageScene() {
		back = new Button(30, 400, Image.getImage("fh02"));
		back.addOnClickListener(new ItemActionListener() {

			@Override
			public void action(Item item) {
				changeScene(new MenuScene());
			}
		});
		addItem(back);
		spring = new Button(50, 40, null, "spring1", "spring2");
		spring.setType((byte) 0);
		spring.addOnClickListener(new ItemActionListener() {

			@Override
			public void action(Item item) {
				// Status.stage is set before MissionScene is built, because its constructor reads
				// the stage to choose images, open levels and score.
				Status.stage = 0;
				changeScene(new MissionScene());
			}
		});
		addItem(spring);

		if (Status.stageOpen[1]) {
			summer = new Button(halfWidth - 170, 40, null, "summer2", "summer3");
			summer.addOnClickListener(new ItemActionListener() {

				@Override
				public void action(Item item) {
					Status.stage = 1;
					changeScene(new MissionScene());
				}
			});
		} else {
			// The locked form is built with one image name and the open form with two.
			summer = new Button(halfWidth - 170, 40, "summer1");
			summer.addOnClickListener(new ItemActionListener() {

				@Override
				public void action(Item item) {
					// Once STAGEOPEN_TYPE is set, which ShopScene.payCallBack does for PAY_ID 7 on
					// success, locked buttons stop reacting while it stays set. STAGEOPEN_INDEX
					// and PAY_ID are set before the callback, because case 7 reads both statics
					// rather than arguments.
					if(GameActivity.ACTIVATE_TYPE && !GameActivity.STAGEOPEN_TYPE){
						changeScene(new MenuScene());
						GameActivity.STAGEOPEN_INDEX = 1;
						ShopScene.PAY_ID = 7;
						GameActivity.payCallBack(ShopScene.PAY_ID);
					}
				}
			});
		}
		summer.setType((byte) 0);
		addItem(summer);

		if (Status.stageOpen[2]) {
			autumn = new Button(halfWidth + 30, 40, null, "autumn2", "autumn3");
			autumn.addOnClickListener(new ItemActionListener() {

				@Override
				public void action(Item item) {
					Status.stage = 2;
					changeScene(new MissionScene());
				}
			});
		} else {
			autumn = new Button(halfWidth + 30, 40, "autumn1");
			autumn.addOnClickListener(new ItemActionListener() {

				@Override
				public void action(Item item) {
					// Same flow as summer, for stage 2.
					if(GameActivity.ACTIVATE_TYPE && !GameActivity.STAGEOPEN_TYPE){
						changeScene(new MenuScene());
						GameActivity.STAGEOPEN_INDEX = 2;
						ShopScene.PAY_ID = 7;
						GameActivity.payCallBack(ShopScene.PAY_ID);
					}
				}
			});
		}
		autumn.setType((byte) 0);
		addItem(autumn);
		
		if (Status.stageOpen[3]) {
			winter = new Button(width - 180, 40, null, "winter2", "winter3");
			winter.addOnClickListener(new ItemActionListener() {

				@Override
				public void action(Item item) {
					Status.stage = 3;
					changeScene(new MissionScene());
				}
			});
		} else {
			winter = new Button(width - 180, 40, "winter1");
			winter.addOnClickListener(new ItemActionListener() {

				@Override
				public void action(Item item) {
					// Same flow as summer, for stage 3.
					if(GameActivity.ACTIVATE_TYPE && !GameActivity.STAGEOPEN_TYPE){
						changeScene(new MenuScene());
						GameActivity.STAGEOPEN_INDEX = 3;
						ShopScene.PAY_ID = 7;
						GameActivity.payCallBack(ShopScene.PAY_ID);
					}
				}
			});
		}
		winter.setType((byte) 0);
		addItem(winter);
		
		// Uses the same condition as the locked buttons, so the text appears exactly when tapping
		// a locked season would act.
		if( GameActivity.ACTIVATE_TYPE && !GameActivity.STAGEOPEN_TYPE){
			text = new TextArea(halfWidth/2 - 40,
					height - 70, 600, 400, "你获得一次花费30元开启后续大关卡的机会", 30);
			text.setColor(0xffff0000);
			addItem(text);
		}
	}

	@Override
	public void actionUpdate() {

	}

	@Override
	public void draw(Graphics g) {
		g.drawImage(Image.getImage("bg"), halfWidth, halfHeight,
				3);

	}

	@Override
	public void logicUpdate() {

	}

}
