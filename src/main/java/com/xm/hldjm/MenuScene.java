/*
 * The main menu: five stacked buttons, 75 units apart, share one listener that switches on the
 * button id; id 4, and any other unmatched id, exits the game.
 */
package com.xm.hldjm;

import com.XCTF.TOOLS.Button;
import com.XCTF.TOOLS.Graphics;
import com.XCTF.TOOLS.Item;
import com.XCTF.TOOLS.ItemActionListener;

//主菜单
public class MenuScene extends Scene {
	String[] names = { "开始游戏", "游戏设置", "商店", "帮助", "退出游戏" };

	MenuScene() {
		ItemActionListener listener = new ItemActionListener() {

			@Override
			public void action(Item item) {
				switch (item.getID()) {
				case 0:
					changeScene(new StageScene());
					break;
				case 1:
					changeScene(new OptionsScene());
					break;
				case 2:
					changeScene(new ShopScene());
					break;
				case 3:
					changeScene(new HelpScene());
					break;
				default:
					finishGame();
				}
			}
		};
		// Button i has its top at 80 + 75 * i, so from 80 for the first down to 380 for the last;
		// the tests tap at 110 + 75 * i.
		for (int i = 0; i < names.length; i++) {
			Button button = new Button(halfWidth - 100, 80 + i * 75, names[i],
					"surface/anniu1", "surface/anniu2");
			button.setID(i);
			// Type 0 fires only on a lift inside the button.
			button.setType((byte) 0);
			button.addOnClickListener(listener);
			addItem(button);
		}
	}

	@Override
	public void draw(Graphics g) {
		g.drawImage(Image.getImage("bg"), halfWidth, halfHeight, 3);
		// Set in draw because the item buttons draw their labels right after, with this paint.
		g.setFontSize(28);
		g.setColor(0xffffff);
	}

	@Override
	public void logicUpdate() {

	}

	@Override
	public void actionUpdate() {

	}
}
