/*
 * Shows the help text and a back button that goes to Scene.backScene, whatever that holds when the
 * button fires.
 */
package com.xm.hldjm;

import com.XCTF.TOOLS.Button;
import com.XCTF.TOOLS.Graphics;
import com.XCTF.TOOLS.Item;
import com.XCTF.TOOLS.ItemActionListener;
import com.XCTF.TOOLS.TextArea;

//帮助，返回来时的场景
public class HelpScene extends Scene {
	Button back;

	HelpScene() {
		addItem(new TextArea(100, 80, 600, 300,
				"方块在平台上方左右移动，点击屏幕让它落下。让所有方块都稳稳停在平台上就能过关，平台越平得分越高；方块掉出屏幕则失败。",
				28));
		// The back button sits at the same spot as in the other scenes, top-left corner (30,
		// height - 78).
		back = new Button(30, height - 78, Image.getImage("fh02"));
		back.addOnClickListener(new ItemActionListener() {

			@Override
			public void action(Item item) {
				// backScene is read at tap time, not when this scene is built.
				changeScene(backScene);
			}
		});
		addItem(back);
	}

	@Override
	public void draw(Graphics g) {
		g.drawImage(Image.getImage("bg"), halfWidth, halfHeight, 3);
	}

	@Override
	public void logicUpdate() {

	}

	@Override
	public void actionUpdate() {

	}
}
