/*
 * The end-of-trial screen: a text, a purchase button and a back button to the mission list. The
 * purchase button sets PAY_ID 6 and hands it to billing when the finger lifts. The scene's own
 * draw paints only the background and it has no per-frame logic.
 */
package com.xm.hldjm;

import com.XCTF.TOOLS.Button;
import com.XCTF.TOOLS.Graphics;
import com.XCTF.TOOLS.Item;
import com.XCTF.TOOLS.ItemActionListener;
import com.XCTF.TOOLS.TextArea;

//正版激活
public class ActivateScene extends Scene {
	Button back;
	Button buy;

	ActivateScene() {
		addItem(new TextArea(100, 100, 600, 200,
				"试玩到此结束，激活正版即可开启后面的所有关卡。", 30));
		buy = new Button(halfWidth - 100, 260, "激活正版", "surface/anniu1",
				"surface/anniu2");
		// Type 0 fires only on a lift inside the button.
		buy.setType((byte) 0);
		buy.addOnClickListener(new ItemActionListener() {

			@Override
			public void action(Item item) {
				// PAY_ID must be set before the call, because ShopScene.payCallBack decides what
				// to grant from it; 6 grants activation.
				ShopScene.PAY_ID = 6;
				GameActivity.payCallBack(ShopScene.PAY_ID);
			}
		});
		addItem(buy);
		// With height 480, the back button's top-left corner is at (30, 402).
		back = new Button(30, height - 78, Image.getImage("fh02"));
		back.addOnClickListener(new ItemActionListener() {

			@Override
			public void action(Item item) {
				changeScene(new MissionScene());
			}
		});
		addItem(back);
	}

	@Override
	public void draw(Graphics g) {
		// Anchor 3 centres the background on the middle of the screen.
		g.drawImage(Image.getImage("bg"), halfWidth, halfHeight, 3);
	}

	@Override
	public void logicUpdate() {

	}

	@Override
	public void actionUpdate() {

	}
}
