/*
 * Shows six purchase entries in a ListPanel, the current key count, and a back button to
 * MenuScene. Tapping an entry stores its position in the static PAY_ID and passes it to
 * GameActivity.payCallBack. The static payCallBack here applies whatever PAY_ID names when the
 * result is 1, then saves Status. PAY_ID is shared with StageScene, which sets it to 7.
 */
package com.xm.hldjm;

import com.XCTF.TOOLS.Button;
import com.XCTF.TOOLS.Graphics;
import com.XCTF.TOOLS.Item;
import com.XCTF.TOOLS.ItemActionListener;
import com.XCTF.TOOLS.ItemBean;
import com.XCTF.TOOLS.ListItem;
import com.XCTF.TOOLS.ListItemActionListener;
import com.XCTF.TOOLS.ListPanel;
import com.XCTF.TOOLS.Numbers;
import com.XCTF.TOOLS.TextArea;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ShopScene extends Scene {
    Image backImage;
    Button back;
    String state;
    String text = "";
    private ListPanel lp = null;
    //点击了第几个Item
    public static int PAY_ID = -1;
    //钥匙数量的文本
    public static TextArea key_num;

    ShopScene() {
        back = new Button(30, height - 78, Image.getImage("fh02"));
        back.addOnClickListener(new ItemActionListener() {

            @Override
            public void action(Item item) {
                changeScene(new MenuScene());
            }
        });
        addItem(back);
        //第一次初始化ListItem
        //listPanel由listItem得来，listItem由ItemBean得来。

        //ListPanel
        Vector<ListItem> data = new Vector<ListItem>();
        // Each of the six rows layers five images at fixed offsets. The background alternates
        // between jm1 on even rows and jm2 on odd rows. The ys, n and m images are numbered
        // position + 1, and the anjian image is the same on every row.
        for (int i = 0; i < 6; i++) {
            final int position = i;
            //ItemBean
            List<ItemBean> list = new ArrayList<ItemBean>();
            //背景图片
            if (i % 2 == 0) {
                ItemBean beijingBean = new ItemBean(
                        Image.getImage("shop/jm1"), 0, 30, 20);
                list.add(beijingBean);
            } else {
                ItemBean beijingBean = new ItemBean(
                        Image.getImage("shop/jm2"), 0, 30, 20);
                list.add(beijingBean);
            }
            ItemBean yaoshiBean = new ItemBean(Image.getImage("shop/ys"
                    + (position + 1)), 5, 35, 20);
            list.add(yaoshiBean);
            ItemBean numBean = new ItemBean(Image.getImage("shop/n"
                    + (position + 1)), 30, 130, 20);
            list.add(numBean);
            ItemBean buttonBean = new ItemBean(
                    Image.getImage("shop/anjian"), 5, 175, 20);
            list.add(buttonBean);
            ItemBean qianBean = new ItemBean(Image.getImage("shop/m"
                    + (position + 1)), 24, 185, 20);
            list.add(qianBean);
            //make the ItemBean's propertyies to a new listItem
            ListItem li = new ListItem(120, 250, list);
            //add ListItem to the list data
            data.add(li);
        }
        // add data into listPanel
        lp = new ListPanel(halfWidth - 250, 100, 510, 300,
                0, data);
        lp.setItemClickAble(false);
        lp.addOnItemClickListener(new ListItemActionListener() {

            @Override
            public void action(ListItem listItem, int position) {
                System.out.println("啊洗吧点进来了" + position);
                // PAY_ID must be set before the payment result arrives. payCallBack switches on
                // PAY_ID and uses its own argument only as a success flag.
                PAY_ID = position;
                GameActivity.payCallBack(PAY_ID);

            }
        });
        addItem(lp);
        // Uses the same digit name as MissionScene and is set before draw renders KEY_NUM through
        // Numbers.drawNumbers.
        Numbers.setName("shop/num");
    }

    @Override
    public void actionUpdate() {

    }

    @Override
    public void draw(Graphics g) {
        g.drawImage(Image.getImage("bg_winter"), halfWidth, halfHeight,
                3);
        g.drawImage("shop/back", halfWidth, halfHeight - 30,
                3);
        g.setColor(0xff000000);
        //绘制钥匙数量
        g.drawImage("shop/yssl", width / 3 * 2, height - 50, 6);
        Numbers.drawNumbers(g, width / 3 * 2 + 15, height - 45,
                GameActivity.KEY_NUM, 6);
    }

    @Override
    public void logicUpdate() {
    }

    //支付回调函数
    public static void payCallBack(int type) {
        // Only a result of 1 changes anything. Any other value leaves keys, unlocks and saved
        // status untouched.
        if (type == 1) {
            // PAY_ID 0 to 5 add 3, 7, 18, 44, 70 or 90 keys, so paying for row 2 adds 18. PAY_ID 6
            // opens the next level of the current stage; for example, missionOpen[0] going from 2
            // to 3 makes index 3 playable in MissionScene. PAY_ID 7 opens the stage at
            // STAGEOPEN_INDEX.
            switch (PAY_ID) {
                case 0: {
                    GameActivity.KEY_NUM = GameActivity.KEY_NUM + 3;
                    System.out.println("成功购买3个关卡钥匙");

                }
                break;
                case 1: {
                    GameActivity.KEY_NUM = GameActivity.KEY_NUM + 7;
                    System.out.println("成功购买7个关卡钥匙");

                }
                break;
                case 2: {
                    GameActivity.KEY_NUM = GameActivity.KEY_NUM + 18;
                    System.out.println("成功购买18个关卡钥匙");

                }
                break;
                case 3: {
                    GameActivity.KEY_NUM = GameActivity.KEY_NUM + 44;
                    System.out.println("成功购买44个关卡钥匙");
                }
                break;
                case 4: {
                    GameActivity.KEY_NUM = GameActivity.KEY_NUM + 70;
                    System.out.println("成功购买70个关卡钥匙");
                }
                break;
                case 5: {
                    GameActivity.KEY_NUM = GameActivity.KEY_NUM + 90;
                    System.out.println("成功购买90个关卡钥匙");
                }
                break;
                case 6: {
                    // StageScene checks ACTIVATE_TYPE when deciding whether to offer a stage
                    // unlock.
                    GameActivity.ACTIVATE_TYPE = true;
                    Status.missionOpen[Status.stage]++;
                    Status.mission++;
                    System.out.println("成功购买正版激活");
                }
                break;
                case 7:
                    Status.stageOpen[GameActivity.STAGEOPEN_INDEX] = true;
                    GameActivity.STAGEOPEN_TYPE = true;
                    System.out.println("成功开启大关卡");
                    break;
            }
            // Status is saved after every result of 1, even when PAY_ID matches no case, such as
            // the initial -1.
            Status.saveStatus();
        }
    }

}
