/*
 * Serves as the abstract base for one payment panel, in the class comment's words a single pay
 * channel, placed in the container whose id is passed to the constructor and used to look up the
 * channel data R. a(g, …) must run before the other calls, because it stores the order T and the
 * fragment host W that every later screen goes through. Subclasses build request parameters with
 * a(String, g) and add or remove the local order record with k() and l(). When a PayResult
 * arrives, a(PayResult, b_2) updates the order status, shows a result screen in the chosen way,
 * then calls the app-wide finish listener.
 */
package cn.m4399.recharge.a.b.a;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.m4399.recharge.RechargeCenter;
import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.b.e;
import cn.m4399.recharge.model.PayResult;
import cn.m4399.recharge.model.g;
import cn.m4399.recharge.model.j;
import cn.m4399.recharge.ui.fragment.other.PayResultFragment;
import cn.m4399.recharge.ui.fragment.other.SmsTimerFragment;
import cn.m4399.recharge.ui.widget.FtnnToast;
import cn.m4399.recharge.utils.common.FtnnRes;
import cn.m4399.recharge.utils.common.StringUtils;

import com.loopj.android.http.RequestParams;

/**
 * 代表一个支付面板——即一个支付渠道
 */
public abstract class b {
    protected FragmentActivity S;
    protected j R;
    protected int Q;
    /**
     * Order key read by k(), l(), the status updates in a(PayResult, b_2) and the "porder"
     * argument of m(); none of the code here assigns it.
     */
    protected String U;
    protected g T;
    /**
     * Set by a(g, …); both result screens and the timer screen are placed through it, always into
     * container Q.
     */
    protected cn.m4399.recharge.model.a.a_2 W;
    protected cn.m4399.recharge.a.d.a.a_2 V;

    /**
     * SHOW puts the result screen in through W.a, ADD through W.b.
     */
    public enum b_2 {
        SHOW,
        ADD
    }

    public interface a_2 {
        b a(FragmentActivity activity, int containerId);
    }

    public b(FragmentActivity activity, int containerId) {
        this.S = activity;
        this.Q = containerId;
        // The channel data is looked up by the container id, so each container id maps to one
        // channel.
        R = cn.m4399.recharge.b.g.h(containerId);
    }

    /**
     * Asks V whether payType is allowed for the activity, given the field R.bA.aV of the channel
     * data.
     */
    public boolean i(String payType) {
        return V.a(S, R.bA.aV, payType);
    }

    protected boolean e() {
        return V.a(S, T, Q);
    }

    private void j(String pinfo) {
        String sTitle = String.format(
                RStringStr("m4399_rec_mt_title"),
                RStringStr("m4399_rec_mt_channel"));
        cn.m4399.recharge.ui.widget.c dialog = new cn.m4399.recharge.ui.widget.c(S);
        dialog.setTitle(sTitle);
        dialog.setMessage(pinfo);
        dialog.show();
    }

    /**
     * Returns true right after showing the channel's notice dialog when R.y() holds; otherwise
     * returns the negation of the V check in e(). T must be stored first, because e() reads it.
     */
    public boolean a(g payOrder, cn.m4399.recharge.model.a.a_2 fragmentHost) {
        T = payOrder.A();
        this.W = fragmentHost;

        if (R.y()) {
            j(R.bA.aX);
            return true;
        }

        return !e();
    }

    protected void k() {
        cn.m4399.recharge.model.a_2 record = T.a(
                String.valueOf(Q),
                U);
        cn.m4399.recharge.b.a.c.ay().a(record);
    }

    protected void l() {
        cn.m4399.recharge.b.a.c.ay().K(U);
    }

    /**
     * payOrder.encode(payType) makes sdk_sign, so the pay type is part of the signature; jelock is
     * always sent as "1".
     */
    protected RequestParams a(String payType, g payOrder) {
        RequestParams rp = new RequestParams();
        rp.put("pay_type", payType);
        rp.put("uid", payOrder.getUid());
        rp.put("uname", payOrder.C());
        rp.put("token", payOrder.B());
        rp.put("server", payOrder.getServer());
        rp.put("game_union", RechargeSettings.getSettings().getGameUnion());
        rp.put("game_name", RechargeSettings.getSettings().getGameName());
        rp.put("mark", payOrder.D());
        rp.put("pay_money", payOrder.getMoney());
        rp.put("jelock", "1");
        rp.put("subject", payOrder.getSubject());
        rp.put("sdk_sign", payOrder.encode(payType));
        rp.put("phone", cn.m4399.recharge.b.c.W());
        rp.put("device", cn.m4399.recharge.b.c.U().ac());
        return rp;
    }

    // 提示及处理

    public void k(String msg) {
        // A non-empty msg is appended in full-width brackets; "timeout" gives the base text
        // followed by "（timeout）". The toast stays up for 2000 ms.
        String err = RStringStr("m4399_rec_result_order_error");
        if (!StringUtils.isEmpty(msg)) {
            err += "\uff08" + msg + "\uff09";
        }
        FtnnToast.showToast(S, err, 2000);
    }

    public void a(PayResult result, b_2 mode) {

        e.c(true);

        // Success bookkeeping in d() runs before the status update and the screens.
        d(result);

        // Code 9000 marks the order as 1 and codes 9001 and 9002 leave its status as it is. Any
        // other code marks it as 2.
        switch (result.K()) {
            case 9000:
                cn.m4399.recharge.b.a.c.ay().a(this.U, 1);
                break;
            case 9001:
            case 9002:
                break;
            default:
                cn.m4399.recharge.b.a.c.ay().a(this.U, 2);
                break;
        }

        switch (mode) {
            case SHOW:
                b(result);
                break;
            case ADD:
                c(result);
                break;
        }

        // The listener is called last, after the result screen has been handed to W.
        a(result);
    }

    private void a(PayResult result) {
        boolean isSuccess = result.I();
        // Reads the static RechargeCenter.sOnPayFinishedListener, so it must be set before any
        // result comes in.
        RechargeCenter.sOnPayFinishedListener.onPayFinished(
                isSuccess, result.K(), result.getMsg());
    }

    private void b(PayResult result) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("pay_result", result);

        PayResultFragment payResultFragment = new PayResultFragment();
        payResultFragment.setArguments(bundle);

        W.a(payResultFragment, Q);
    }

    private void c(PayResult result) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("pay_result", result);
        PayResultFragment payRsltFmt = new PayResultFragment();
        payRsltFmt.setArguments(bundle);
        W.b(payRsltFmt, Q);
    }

    /**
     * When the result reports success, its id goes to e.e and then e.ai runs; a failed result does
     * nothing here.
     */
    public void d(PayResult result) {
        if (result.I()) {
            e.e(result.getId());
            e.ai();
        }
    }

    /**
     * The timer screen gets the order key as "porder". Its callback sends the result through
     * a(result, SHOW), so results that arrive this way get the same status update and listener
     * call.
     */
    public void m() {
        Bundle fragmentParams = new Bundle();
        fragmentParams.putString("porder", U);
        SmsTimerFragment payTimerFmt = new SmsTimerFragment();
        payTimerFmt.setArguments(fragmentParams);
        payTimerFmt.a(new cn.m4399.recharge.model.a.b() {

            @Override
            public void e(PayResult result) {
                b.this.a(result, b_2.SHOW);
            }
        });

        W.b(payTimerFmt, Q);
    }

    /**
     * Turns a result code into its display text through PayResult.b, using the panel's activity.
     */
    public String b(int resultCode) {
        return PayResult.b(S, resultCode);
    }

    // Resources

    public static String RStringStr(String name) {
        return FtnnRes.RStringStr(name);
    }
}
