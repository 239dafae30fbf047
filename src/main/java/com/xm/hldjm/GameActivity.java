/*
 * Holds purchase state in static fields shared by the scenes and ShopScene. A pay request is
 * handed to Billing, and its result goes straight to ShopScene.payCallBack in the same call.
 */
package com.xm.hldjm;

import billing.Billing;

public class GameActivity extends BalanceActivity {
	// 钥匙数量
	public static int KEY_NUM = 0;
	// 是否已购买正版激活
	public static boolean ACTIVATE_TYPE = false;
	// 是否已购买开启大关卡
	public static boolean STAGEOPEN_TYPE = false;
	/**
	 * Which stage a PAY_ID 7 purchase unlocks; the tests set 2 and then expect "stage2" to be
	 * saved.
	 */
	public static int STAGEOPEN_INDEX = 0;

	// 把购买交给计费服务，结果（1为已支付）交给ShopScene.payCallBack
	public static void payCallBack(int payId) {
		ShopScene.payCallBack(Billing.pay(payId));
	}
}
