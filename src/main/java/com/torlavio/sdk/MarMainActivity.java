/*
 * Bridges a Unity game and the MAR platform SDK inside the Unity player activity. Unity calls
 * ReciveMessageFromUnity with an integer type and a string payload; the switch maps each known
 * type to a method that parses the payload (JSON, a bare integer, or an underscore-joined string)
 * and calls MARPlatform, MARGgPlatform or MARSDK. Results come back through listeners and are
 * returned to Unity by callUnity as JSON with a type and a msg. Initialisation starts in onCreate,
 * and the ad listener is registered only after a login succeeds. Activity lifecycle events are
 * forwarded to MARSDK before the Unity player handles them.
 */
package com.torlavio.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.lt.sdk.base.common.log.Log;
import com.torlavio.sdk.gg.AdEvent;
import com.torlavio.sdk.gg.IAdResult;
import com.torlavio.sdk.gg.MARAdCode;
import com.torlavio.sdk.gg.MARGgPlatform;
import com.torlavio.sdk.gg.control.MggControl;
import com.torlavio.sdk.gg.push.CrossPushStyle;
import com.torlavio.sdk.gg.push.PushStyle;
import com.torlavio.sdk.permission.MARProtocolActivity;
import com.torlavio.sdk.platform.MARExitListener;
import com.torlavio.sdk.platform.MARInitListener;
import com.torlavio.sdk.platform.MARPlatform;
import com.torlavio.sdk.plugin.BlockWordsCallBack;
import com.torlavio.sdk.plugin.MARSpecialInterface;
import com.torlavio.sdk.verify.UGameArchive;
import com.torlavio.sdk.verify.UToken;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * unity activity
 */
public class MarMainActivity extends UnityPlayerActivity {

    /**
     * Lets the Unity player build its view first, then starts SDK initialisation, so the listener
     * below exists before any SDK callback can arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initSDK();
    }

    private void initSDK() {
        // Registers one listener for init, login, account switch, logout, pay, redeem and generic
        // results; each callback turns the SDK result into a callUnity message for the game.
        MARPlatform.getInstance().init(this, new MARInitListener() {
            @Override
            public void onInitResult(int code, String msg) {
                Log.d("init result, code:" + code + ";msg:" + msg);
                // Only code 1 (success) and code 2 (failure) reach Unity; any other init code is
                // logged and dropped.
                switch (code) {
                    case 1:
                        callUnity(SendUnity.InitSDKSuccessful.getType(), "");
                        break;
                    case 2:
                        callUnity(SendUnity.InitSDKFail.getType(), "");
                        break;
                }
            }

            @Override
            public void onLoginResult(int code, UToken uToken) {
                // Code 4 is handled as a successful login and code 5 as a failure; other codes are
                // ignored.
                switch (code) {
                    case 4:
                        // Unity receives the user id and token under the keys "getUserID" and
                        // "getToken"; if a put fails, the JSON still goes out with whatever keys
                        // were set.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("getUserID", uToken.getUserID());
                            json.put("getToken", uToken.getToken());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // LoginSuccess is sent to Unity before ad control data is requested, and
                        // that request is made only when the game type is 1, or 3 with the free
                        // flag off. The ad listener is registered on every successful login, so ad
                        // results can reach Unity only after this point.
                        callUnity(SendUnity.LoginSuccess.getType(), json.toString());
                        //开启广告数据查询开关
                        if (MARSDK.getInstance().getGameType() == 1 || (MARSDK.getInstance().getGameType() == 3 && !MggControl.getInstance().getFreeFlag())) {
                            MggControl.getInstance().reqAdControlInfo();
                        }
                        //初始化广告回调
                        setAdCallBack();
                        break;
                    case 5:
                        Log.d("login failed from sdk." + code);
                        callUnity(SendUnity.LoginFail.getType(), "");
                        break;
                }
            }

            // Shows a long toast and tells Unity that the account changed; the new token is not
            // passed on.
            @Override
            public void onSwitchAccount(UToken uToken) {
                Log.d("切换账号并登陆成功");
                Toast.makeText(MarMainActivity.this, "切换账号并登陆成功", Toast.LENGTH_LONG).show();
                callUnity(SendUnity.onSwitchAccount.getType(), "");
            }

            @Override
            public void onLogout() {
                Log.d("登出账号");
                callUnity(SendUnity.logoutResult.getType(), "");
            }

            // Only msg is passed to Unity; the numeric result code appears in the log alone.
            @Override
            public void onPayResult(int code, String msg) {
                Log.d("pay result result.code:" + code + ";msg:" + msg);
                callUnity(SendUnity.PayResult.getType(), msg);
            }

            @Override
            public void onRedeemResult(String msg) {
                Log.d("redeem result result msg:" + msg);
                callUnity(SendUnity.onRedeemResult.getType(), msg);
            }

            // Code 100 is sent to Unity as onResult and code 122 as ThirdResult; every other code
            // is only logged.
            @Override
            public void onResult(int code, String msg) {
                Log.d("onResult result.code:" + code + ";msg:" + msg);
                if (100 == code) {
                    callUnity(SendUnity.onResult.getType(), msg);
                } else if (122 == code) {
                    callUnity(SendUnity.ThirdResult.getType(), msg);
                }
            }
        });
    }


    /**
     * Wraps type and msg as {"type":type,"msg":msg} and hands it to UnityPlayer.UnitySendMessage,
     * which delivers the string to the recieveMessageFromAndroid method of the MarReceive
     * GameObject. A JSONException is logged, and nothing reaches Unity in that case.
     */
    public void callUnity(int type, String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            jsonObject.put("msg", msg);
            UnityPlayer.UnitySendMessage("MarReceive", "recieveMessageFromAndroid", jsonObject.toString());
            // The log line also shows the SendUnity name found for the type, which helps match
            // Android messages to Unity handlers.
            Log.d("callUnity=============" + type + ":" + SendUnity.getTypeByKeys(type) + "=================" + msg);
        } catch (JSONException e) {
            Log.d("callUnity=============JSONException:" + type + "==" + msg + "==" + e.toString());
        }

    }

    /**
     * Entry point Unity calls with a FromUnity type code and a payload string. Each branch reads
     * data in its own format, so the expected payload depends on the type.
     */
    public void ReciveMessageFromUnity(int type, String data) {
        FromUnity fromUnity = FromUnity.getTypeByKeys(type);
        // An unknown type code gives null here, and the message is logged and dropped before it
        // reaches the switch.
        if (null == fromUnity) {
            Log.d("ReciveMessageFromUnity is null============" + type + "===" + data);
            return;
        } else {
            Log.d("ReciveMessageFromUnity============" + type + ":" + fromUnity.getDesc() + "===" + data);
        }
        switch (fromUnity) {

            /**
             * 调用登录接口
             */
            case Login:
                login();
                break;
            case switchAccount:
                switchAccount();
                break;
            case onLogout:
                onLogout();
                break;

            /**
             * 调用支付接口
             */
            case Pay:
                pay(data);
                break;

            case ShowInter:
                showInters();
                break;
            case ShowRewardedVideo:
                showVideo();
                break;
            case showHiddenVideo:
                showHiddenVideo();
                break;
            case BannerAD:
                // For BannerAD, getGameArchive, ClearGameArchive, SelectmutualPush and
                // SelectCrossPush the payload must be a decimal integer; a NumberFormatException
                // from parsing is not caught in this method and goes back to the caller.
                showBanner(Integer.parseInt(data));
                break;
            case ShowSplash:
                showSplash();
                break;
            case Gift:
                GetGift(data);
                break;
            case payOK:
                setPropDeliveredComplete(data);
                break;
            /**
             * 调用退出接口
             */
            case Exit:
                exit();
                break;
            case queryGameData:
                getGameObbRes(data);
                break;
            case OpenMoment:
                openMoment();
                break;
            case HideBanner:
                hideBanner();
                break;

            case getBigNativeFlag:
                getBigNativeFlag();
                break;
            case showBigNative:
                showBigNative();
                break;
            case hideBigNative:
                hideBigNative();
                break;
            case checkBigNative:
                checkBigNative();
                break;
            case OpenMoreGame:
                OpenMoreGame();
                break;
            case UmCustomEvent:
            // Both event types use the same handler, which accepts either a JSON payload or a
            // plain event id.
            case UmCustomEvents:
                UmCustomEvent(data);
                break;
            case UmRegisterEvent:
                UmRegisterEvent();
                break;
            case setGameArchive:
                updateGameArchive(data);
                break;
            case getGameArchive:
                getGameArchive(Integer.parseInt(data));
                break;
            case ClearGameArchive:
                ClearGameArchive(Integer.parseInt(data));
                break;
            case showNativeInters:
                showNativeInters();
                break;
            case setVibrator:
                // The payload is the vibration length in milliseconds, parsed as a long.
                setVibrator(Long.parseLong(data));
                break;
            case getBlockedWords:
                getBlockedWords(data);
                break;
            case callSpecialFinc:
                callSpecialFunc(data);
                break;
            case ShowFloatIcon:
                showFloatIcon(data);
                break;
            case HideFloatIcon:
                hideFloatIcon();
                break;
            case ShowNativeLucency:
                showNativeLucency(data);
                break;
            case HideNativeLucency:
                hideNativeLucency();
                break;
            case SelectmutualPush:
                SelectmutualPush(Integer.parseInt(data));
                break;
            case SelectCrossPush:
                SelectCrossPush(Integer.parseInt(data));
                break;
            case setUserProperty:
                setUserProperty(data);
                break;
            case submitExtraData:
                submitExtraData(data);
                break;
            case showProtocol:
                showProtocol();
                break;
            case showUserAgreement:
                showUserAgreement();
                break;
            case UpdateApk:
                updateApk();
                break;
            // Types known to FromUnity but not listed above are ignored without a log.
            default:
                break;
        }
    }

    public void login() {
        MARPlatform.getInstance().login(this);
    }

    public void switchAccount() {
        MARPlatform.getInstance().switchAccount();
    }

    public void onLogout() {
        MARPlatform.getInstance().logout();
    }

    /**
     * Reads role and server details from a JSON payload into UserExtraData. Missing keys come back
     * from the opt* getters as 0 or an empty string rather than failing. Input that is not valid
     * JSON is caught, and nothing is submitted.
     */
    public void submitExtraData(String data) {
        try {
            JSONObject userExtraJson = new JSONObject(data);
            UserExtraData userExtraData = new UserExtraData();
            userExtraData.setDataType(userExtraJson.optInt("dataType"));
            userExtraData.setRoleID(userExtraJson.optString("roleID"));
            userExtraData.setRoleName(userExtraJson.optString("roleName"));
            userExtraData.setRoleLevel(userExtraJson.optString("roleLevel"));
            userExtraData.setServerID(userExtraJson.optInt("serverID"));
            userExtraData.setServerName(userExtraJson.optString("serverName"));
            userExtraData.setMoneyNum(userExtraJson.optInt("moneyNum"));
            userExtraData.setRoleCreateTime(userExtraJson.optLong("roleCreateTime"));
            userExtraData.setRoleLevelUpTime(userExtraJson.optLong("roleLevelUpTime"));
            userExtraData.setVip(userExtraJson.optString("vip"));
            userExtraData.setRoleGender(userExtraJson.optInt("roleGender"));
            userExtraData.setProfessionID(userExtraJson.optString("professionID"));
            userExtraData.setProfessionName(userExtraJson.optString("professionName"));
            userExtraData.setPower(userExtraJson.optString("power"));
            userExtraData.setPartyID(userExtraJson.optString("partyID"));
            userExtraData.setPartyName(userExtraJson.optString("partyName"));
            MARPlatform.getInstance().submitExtraData(userExtraData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the SDK handle exit first. When the SDK calls onGameExit, the game shows its own
     * confirmation dialog, and the process only ends if the player picks the neutral button.
     */
    public void exit() {
        MARPlatform.getInstance().exitSDK(new MARExitListener() {
            @Override
            public void onGameExit() {
                AlertDialog.Builder builder = new AlertDialog.Builder(MarMainActivity.this);
                builder.setTitle("退出确认");
                builder.setMessage("现在还早，要不要再玩一会？");
                builder.setCancelable(true);
                // The positive button has an empty handler, so pressing it just closes the dialog
                // and the game keeps running.
                builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Finishes the activity and then ends the whole process with
                        // System.exit(0), so no further lifecycle callbacks can be relied on after
                        // this.
                        MarMainActivity.this.finish();
                        System.exit(0);
                    }
                });
                builder.show();
            }
        });

    }

    /**
     * Builds PayParams from a JSON payload. Missing numeric fields become 0 and missing strings
     * become empty. A parse failure is caught and logged, and MARPlatform.pay is then never
     * called. The result comes back later through onPayResult.
     */
    public void pay(String data) {
        try {
            JSONObject object = new JSONObject(data);
            PayParams params = new PayParams();
            params.setBuyNum(object.optInt("buyNum"));
            params.setCoinNum(object.optInt("coinNum"));
            params.setExtension(object.optString("extension"));
            params.setPrice(object.optInt("price"));
            params.setProductId(object.optString("productId"));
            params.setProductName(object.optString("productName"));
            params.setProductDesc(object.optString("productDesc"));
            params.setRoleId(object.optString("roleId"));
            params.setRoleLevel(object.optInt("roleLevel"));
            params.setRoleName(object.optString("roleName"));
            params.setServerId(object.optString("serverId"));
            params.setServerName(object.optString("serverName"));
            params.setVip(object.optString("vip"));
            MARPlatform.getInstance().pay(this, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the order id from Unity to the SDK to mark a purchased item as handed to the player.
     */
    public void setPropDeliveredComplete(String orderID) {
        MARPlatform.getInstance().setPropDeliveredComplete(orderID);
    }

    public void GetGift(String code) {
        MARPlatform.getInstance().exchangeGift(code);
    }

    /**
     * 游戏数据组成 version_data
     */
    public void updateGameArchive(String data) {
        // The payload must be "serial_archive", for example "3_abc", which gives serialNumber 3
        // and archive "abc". Only the second underscore segment is kept, so "3_ab_c" sends "ab"; a
        // payload without an underscore throws ArrayIndexOutOfBoundsException here.
        Log.d("updateGameArchive -----------------" + data);
        String gameArchive = data.split("_")[1];
        int serialNumber = Integer.parseInt(data.split("_")[0]);
        Log.d("游戏数据 -----------------" + gameArchive);
        // The callback serialises the returned archive's status, serial number, archive text and
        // extra data, then sends them to Unity as GameArchive, the same type used by the load and
        // clear requests.
        MARPlatform.getInstance().updateGameArchive(gameArchive, serialNumber, new MARCloudCallBack() {
            @Override
            public void onCloudResult(UGameArchive archive) {
                JSONObject json = new JSONObject();
                try {
                    json.put("getStatus", archive.getStatus());
                    json.put("getSerialNumber", archive.getSerialNumber());
                    json.put("gameArchive", archive.getGameArchive());
                    json.put("getExtraData", archive.getExtraData());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callUnity(SendUnity.GameArchive.getType(), json.toString());
            }
        });
    }


    /**
     * Loads the archive in slot serialNumber. The reply goes to Unity as GameArchive in the same
     * JSON shape used by save and clear, so Unity must tell the three apart by context or status.
     */
    public void getGameArchive(int serialNumber) {
        MARPlatform.getInstance().getGameArchive(serialNumber, new MARCloudCallBack() {
            @Override
            public void onCloudResult(UGameArchive archive) {
                JSONObject json = new JSONObject();
                try {
                    json.put("getStatus", archive.getStatus());
                    json.put("getSerialNumber", archive.getSerialNumber());
                    json.put("gameArchive", archive.getGameArchive());
                    json.put("getExtraData", archive.getExtraData());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callUnity(SendUnity.GameArchive.getType(), json.toString());
            }
        });

    }

    /**
     * Clears the archive in slot serialNumber and reports the SDK's archive result to Unity as
     * GameArchive.
     */
    public void ClearGameArchive(int serialNumber) {
        MARPlatform.getInstance().clearGameArchive(serialNumber, new MARCloudCallBack() {
            @Override
            public void onCloudResult(UGameArchive archive) {
                JSONObject json = new JSONObject();
                try {
                    json.put("getStatus", archive.getStatus());
                    json.put("getSerialNumber", archive.getSerialNumber());
                    json.put("gameArchive", archive.getGameArchive());
                    json.put("getExtraData", archive.getExtraData());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callUnity(SendUnity.GameArchive.getType(), json.toString());
            }
        });

    }

    /**
     * Accepts either {"eventId":..,"data":{..}} or a plain event name. If the JSON fails to parse,
     * the catch below sends the raw string as the event id with no parameters.
     */
    public void UmCustomEvent(String eventData) {
        try {
            JSONObject object = new JSONObject(eventData);
            String eventId = object.optString("eventId");
            // optString returns an empty string for a missing key, so a JSON payload without
            // eventId is sent whole, as raw JSON text, as the event id.
            if (eventId == null || eventId.equals("")) {
                MARPlatform.getInstance().UmCustomEvent(eventData, null);
                return;
            }
            // A missing or non-object "data" sends the event with no parameters.
            JSONObject data = object.optJSONObject("data");
            if (data == null) {
                MARPlatform.getInstance().UmCustomEvent(eventId, null);
                return;
            }
            SDKParams params = new SDKParams();
            Iterator<String> iterator = data.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = data.optString(key);
                // Each data value is read as a string, and empty values are skipped; for
                // {"a":"1","b":""} only a=1 is sent.
                if (!TextUtils.isEmpty(value)) {
                    params.put(key, value);
                }
            }
            MARPlatform.getInstance().UmCustomEvent(eventId, params);
        } catch (Exception e) {
            MARPlatform.getInstance().UmCustomEvent(eventData, null);
            Log.e("UmCustomEvent Exception" + e.toString());
        }
    }

    public void UmRegisterEvent() {
        SDKParams params = new SDKParams();
        // Sends a fixed parameter set with a single key and the value 0.
        params.put("用户注册", 0);
        MARPlatform.getInstance().UmRegisterEvent(params);
    }

    public void setUserProperty(String params) {
        // Unity传递事件数据
        MARGgPlatform.getInstance().setUserProperty(params);
    }

    /**
     * Needs both "eventName" and a "data" object; getString and getJSONObject throw if either is
     * missing, and the method then returns without reporting anything.
     */
    public void ReportEvent(String EventName) {
        String eventName;
        JSONObject data;
        try {
            JSONObject object = new JSONObject(EventName);
            eventName = object.getString("eventName");
            data = object.getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        MARPlatform.getInstance().ssReportEvent(eventName, data);
    }

    //广告回调
    public void setAdCallBack() {
        // Turns each SDK ad event into numbers for Unity. Ad types become 1 to 7, with 0 for an
        // unlisted type. Result codes become status 501 to 507, with 500 for an unlisted code; 503
        // is never produced.
        MARSDK.getInstance().setAdListener(new IAdResult() {
            @Override
            public void onAdResult(int code, AdEvent event) {
                Log.d("Unity onAdResult AdEvent================" + code + "===" + event);
                // A null event is logged and dropped, so Unity gets nothing for it.
                if (event == null) {
                    Log.d("Unity onAdResult AdEvent is null");
                    return;
                }

                int adType = 0;
                if (event.type == AdEvent.AdType.AdTypeSplash) {
                    adType = 1;
                } else if (event.type == AdEvent.AdType.AdTypeBanner) {
                    adType = 2;
                } else if (event.type == AdEvent.AdType.AdTypeInters) {
                    adType = 3;
                } else if (event.type == AdEvent.AdType.AdTypeVideo) {
                    adType = 4;
                } else if (event.type == AdEvent.AdType.AdTypeNativeBig) {
                    adType = 5;
                } else if (event.type == AdEvent.AdType.AdTypeFolatIcon) {
                    adType = 6;
                } else if (event.type == AdEvent.AdType.AdTypeLucency) {
                    adType = 7;
                }

                // Example: a CODE_AD_CLICK on an AdTypeVideo event is sent as adType 4 and
                // adStatus 506.
                int adStatus = 500;
                if (code == MARAdCode.CODE_AD_LOAD_SUCCESS) {
                    adStatus = 501;
                } else if (code == MARAdCode.CODE_AD_LOAD_FAILED) {
                    adStatus = 502;
                } else if (code == MARAdCode.CODE_AD_SHOW) {
                    adStatus = 504;
                } else if (code == MARAdCode.CODE_AD_SHOW_FAILED) {
                    adStatus = 505;
                } else if (code == MARAdCode.CODE_AD_CLICK) {
                    adStatus = 506;
                } else if (code == MARAdCode.CODE_AD_HIDE) {
                    adStatus = 507;
                }

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("platform", "android");
                    jsonObject.put("adCode", event.adId);
                    // Source and error are sent as strings by appending an empty string, so a null
                    // error arrives as the text "null".
                    jsonObject.put("adSource", event.instType + "");
                    jsonObject.put("adType", adType);
                    jsonObject.put("adStatus", adStatus);
                    jsonObject.put("error", event.error + "");
                    jsonObject.put("msg", event.toString());
                    callUnity(SendUnity.onAdResult.getType(), jsonObject.toString());
                } catch (Exception e) {
                    Log.d("Unity onAdResult  Exception:" + e.toString());
                }
            }
        });
    }

    public void showSplash() {
        MARGgPlatform.getInstance().showSplash();
    }

    public void showBanner(int num) {
        MARGgPlatform.getInstance().showBanner(num);
    }

    public void hideBanner() {
        MARGgPlatform.getInstance().hideBanner();
    }


    // 插屏
    public boolean getIntersFlag() {
        // The get*Flag methods are not reached from the message switch; they return results
        // directly and are available to callers that invoke Java methods by name.
        return MARGgPlatform.getInstance().getIntersFlag();
    }

    public void showInters() {
        MARGgPlatform.getInstance().showInters();
    }

    //视频
    public boolean getVideoFlag() {
        return MARGgPlatform.getInstance().getVideoFlag();
    }

    public void showVideo() {
        MARGgPlatform.getInstance().showVideo();
    }

    public boolean getHiddenVideoFlag() {
        return MARGgPlatform.getInstance().getHiddenVideoFlag();
    }

    public void showHiddenVideo() {
        MARGgPlatform.getInstance().showHiddenVideo();
    }

    //原生插屏
    public boolean getNativeIntersFlag() {
        return MARGgPlatform.getInstance().getNativeIntersFlag();
    }

    public void showNativeInters() {
        MARGgPlatform.getInstance().showNativeInters();
    }

    //长图
    public boolean getBigNativeFlag() {
        return MARGgPlatform.getInstance().getBigNativeFlag();
    }

    public void showBigNative() {
        MARGgPlatform.getInstance().showBigNative();
    }

    public void hideBigNative() {
        MARGgPlatform.getInstance().hideBigNative();
    }

    public void checkBigNative() {
        MARGgPlatform.getInstance().checkBigNative();
    }

    //悬浮图标
    public boolean getFloatIconFlag() {
        return MARGgPlatform.getInstance().getFloatIconFlag();
    }

    /**
     * Expects JSON with numeric "PosX" and "PosY". getDouble throws if either is missing or not a
     * number; the exception is caught and logged, and no icon is shown.
     */
    public void showFloatIcon(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            double posx = jsonObject.getDouble("PosX");
            double posy = jsonObject.getDouble("PosY");
            MARGgPlatform.getInstance().showFloatIcon(posx, posy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideFloatIcon() {
        MARGgPlatform.getInstance().hideFloatIcon();
    }

    //透明原生按钮
    public boolean getNativeLucencyFlag() {
        return MARGgPlatform.getInstance().getNativeLucencyFlag();
    }

    /**
     * Uses the same {"PosX":..,"PosY":..} payload as the float icon, and a parse failure likewise
     * shows nothing.
     */
    public void showNativeLucency(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            double lucencyposx = jsonObject.getDouble("PosX");
            double lucencyposy = jsonObject.getDouble("PosY");
            MARGgPlatform.getInstance().showNativeLucency(lucencyposx, lucencyposy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideNativeLucency() {
        MARGgPlatform.getInstance().hideNativeLucency();
    }
    //自主营销

    /**
     * @param pushStyle 1-based index into PushStyle
     */
    private void SelectmutualPush(int pushStyle) {
        // Unity's value is 1-based: 1 selects PushStyle.values()[0]. 0 or a value above the number
        // of constants throws ArrayIndexOutOfBoundsException.
        PushStyle style = PushStyle.values()[pushStyle - 1];
        MARPlatform.getInstance().mutualPush(style);
    }

    /**
     * @param pushStyle 1-based index into CrossPushStyle
     */
    private void SelectCrossPush(int pushStyle) {
        // Same 1-based mapping onto CrossPushStyle; 2 selects the second constant.
        CrossPushStyle style = CrossPushStyle.values()[pushStyle - 1];
        MARPlatform.getInstance().showCrossPush(style);
    }

    //隐私协议//用户协议
    public void showProtocol() {
        // Moves the call onto the UI thread, since Unity's messages may arrive on another thread
        // and the protocol screen is a UI action.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MARProtocolActivity.showProtocol(MarMainActivity.this);
            }
        });
    }

    public void showUserAgreement() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MARProtocolActivity.showUserAgreement(MarMainActivity.this);
            }
        });
    }

    /**
     * The payload is passed to the SDK as a game version string, and the SDK's result string goes
     * back to Unity as onResourceResult without changes.
     */
    public void getGameObbRes(String gameVersion) {
        MARPlatform.getInstance().getDownloadUrl(gameVersion, new MARCallBack() {
            @Override
            public void onCallBack(String result) {
                callUnity(SendUnity.onResourceResult.getType(), result);
            }
        });
    }

    private void getBlockedWords(String words) {
        MARPlatform.getInstance().getBlockedWords(words, new BlockWordsCallBack() {
            @Override
            public void selectResult(boolean first, boolean second, List<String> list) {
                // Builds first_second followed by each list entry, each after an underscore; for
                // true, false and ["a","b"] Unity receives "true_false_a_b". An empty list gives
                // just "true_false".
                String msg = first + "_" + second;
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        msg = msg + "_" + list.get(i);
                    }
                }
                callUnity(SendUnity.OnSelectResult.getType(), msg);
            }
        });
    }

    /**
     * 打开更多游戏列表
     */
    public void OpenMoreGame() {
        MARPlatform.getInstance().gotoMoreGame();
    }

    /**
     * 获取渠道分包
     */
    public int requestChannelValue() {
        // The current channel is turned into text and the first four characters are dropped; for
        // channel 10010023 the string "0023" parses to 23. A channel with four characters or fewer
        // throws StringIndexOutOfBoundsException, and a non-numeric tail throws
        // NumberFormatException.
        String chan = MARSDK.getInstance().getCurrChannel() + "";
        return Integer.parseInt(chan.substring(4));
    }


    /**
     * 打开朋友圈
     */
    public void openMoment() {
        MARPlatform.getInstance().openMoment();
    }

    public boolean isSupportExit() {
        Log.d("判断是否有渠道退出");
        // The result is returned without changes; the two log lines only record the check.
        boolean isSupport = MARPlatform.getInstance().isSupportExit();
        Log.d("isSupport", "渠道退出结果" + isSupport);
        return isSupport;
    }

    public void setVibrator(long vibratorTime) {
        Log.d("setVibrator -----------------" + vibratorTime);
        try {
            // Vibrates for vibratorTime milliseconds; any exception here, such as from a missing
            // vibrator service, is swallowed and does nothing.
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(vibratorTime);
        } catch (Exception e) {

        }
    }

    public boolean isSingleGame() {
        return MARSDK.getInstance().isSingleGame();
    }

    public boolean getCustomSwitch() {
        return MARGgPlatform.getInstance().getCustomSwitch();
    }

    public int getCheckDRM() {
        return MARSDK.getInstance().getCheckDRM();
    }

    public long getNewTime() {
        return MARSDK.getInstance().getNetworkTime();
    }

    public void updateApk() {
        MARPlatform.getInstance().updateApk();
    }

    private void callSpecialFunc(String funcName) {
        Log.d("callSpecialFunc");
        // Calls the named function with a new, empty SDKParams, so the only thing Unity can pass
        // is the function name.
        MARSpecialInterface.getInstance().callSpecialFunc(this, funcName, new SDKParams());
    }



    /**
     * Each lifecycle override below tells MARSDK first and then calls the Unity player's version,
     * so the SDK sees every event before the game does.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MARSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * onStart is passed to the SDK, then to the Unity player.
     */
    @Override
    public void onStart() {
        Log.d("onStart");
        MARSDK.getInstance().onStart();
        super.onStart();
    }

    @Override
    public void onPause() {
        Log.d("onPause");
        MARSDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.d("onResume");
        MARSDK.getInstance().onResume();
        super.onResume();
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        Log.d("onNewIntent");
        MARSDK.getInstance().onNewIntent(newIntent);
        super.onNewIntent(newIntent);
    }

    @Override
    public void onStop() {
        Log.d("onStop");
        MARSDK.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.d("onDestroy");
        MARSDK.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        Log.d("onReStart");
        MARSDK.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MARSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }//动态权限支持


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
