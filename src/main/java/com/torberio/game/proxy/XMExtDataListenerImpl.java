/*
 * Parses a JSON string of role and zone data into public static fields that other code reads. When
 * the record's _id is enterServer, it also passes the zone id to the OperateCenter SDK. The fields
 * are shared across the process and are overwritten on each successful call.
 */
package com.torberio.game.proxy;

import android.app.Activity;

import cn.m4399.operate.OperateCenter;

import org.json.JSONException;
import org.json.JSONObject;

public class XMExtDataListenerImpl implements XMExtDataListener {


    /**
     * Each field stays null until the first call in which all nine keys are present.
     */
    static public String balance;
    static public String vip;
    static public String roleLevel;
    static public String partyName;
    static public String roleName;
    static public String roleId;
    static public String zoneName;
    static public String zoneId;
    static public String id;



    @Override
    public void setExtData(Activity activity, String extDataString) {
        // getString throws JSONException on any missing key. Every key is read before a field
        // changes, so then all fields keep their old values, and setServer is skipped.
        try {
            JSONObject extData = new JSONObject(extDataString);
            for (String key : new String[] {"balance", "vip", "roleLevel", "partyName", "roleName",
                    "roleId", "zoneName", "zoneId", "_id"}) {
                extData.getString(key);
            }
            balance = extData.getString("balance");
            vip = extData.getString("vip");
            roleLevel = extData.getString("roleLevel");
            partyName = extData.getString("partyName");
            roleName = extData.getString("roleName");
            roleId = extData.getString("roleId");
            zoneName= extData.getString("zoneName");
            zoneId= extData.getString("zoneId");
            id = extData.getString("_id");
            // Only the exact string enterServer triggers setServer; for example, an _id of
            // "levelUp" still updates the fields but sends nothing to the SDK.
            if (id.equals("enterServer")){
                OperateCenter.getInstance().setServer(zoneId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
