/*
 * Runs a two-step payment. It first creates an own order through XMOrderCreator, then starts an
 * OperateCenter recharge tied to that order id, and reports the outcome to the payment callback
 * held in params. A failure at either step ends in onFail, and success comes only from the
 * recharge listener.
 */
package com.torberio.game.proxy;

import android.os.Bundle;
import android.util.Log;

import cn.m4399.operate.OperateCenter;

public class XinMeiPayActivity extends BasePayActivity {

    /**
     * Override onCreate()
     * Do nothing here if you need nothing
     */
    @Override
    void doOnCreate(Bundle savedInstanceState) {

    }

    /**
     * @param params          Contains necessary charge parameters.
     * @param count           number of items
     * @param countRMBDefault total amount to charge
     */
    @Override
    void onPay(final XMChargeParams params, int count, final XMMoney countRMBDefault) {

        XMOrderCreator creator = new XMOrderCreator(XinMeiPayActivity.this);

        // The second argument is always 1; the count parameter is not used here.
        creator.fetchDataAndDo(new XMOrderCreateParmas(params, 1), new DoAfter<XMOrderCreator.XMOrder>() {

            @Override
            public void afterSuccess(XMOrderCreator.XMOrder ownOrder) {

                // intValue drops the fractional part, so for example 6.5 yuan becomes a recharge
                // of 6.
                int amount = countRMBDefault.valueOfRMBYuan().intValue();
                OperateCenter.getInstance().recharge(XinMeiPayActivity.this, amount,
                        // A self-defined order id.
                        ownOrder.getXMOrderId(),
                        // The name of recharging item.
                        params.getItemName(),

                        new OperateCenter.OnRechargeFinishedListener() {
                            @Override
                            public void onRechargeFinished(boolean success, int opeCode, String orderId) {
                                // Both branches pass the SDK's orderId to the callback rather than
                                // the own order id.
                                if (success) {
                                    params.getPayCallBack().onSuccess(orderId);
                                    Log.i("XM", "return success msg is" + orderId);

                                } else {
                                    params.getPayCallBack().onFail(orderId);
                                    Log.i("XM", "return fail msg is" + orderId);
                                }
                            }
                        }
                );

            }

            @Override
            public void afterFailed(String result, Exception e) {
                // If order creation fails, the SDK is never called, and result is passed on as the
                // failure message.
                params.getPayCallBack().onFail(result);
            }
        });
    }

}
