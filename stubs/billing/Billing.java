// Stand-in for the billing service, which is not rebuilt here: it charges nothing and always answers unpaid.
package billing;

public class Billing {
	// 1 would mean paid
	public static int pay(int payId) {
		return 0;
	}
}
