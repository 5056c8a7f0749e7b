/*
 * Static entry point of an analytics SDK. init keeps the application context, starts AppsFlyer
 * attribution and Bugly crash reporting on a background thread, records the version code and sends
 * an initial configuration payload. Each send method and setProperty fills a payload object,
 * serialises it with the shared Gson instance and passes the JSON with an action name to
 * StatService.onStartService. All state sits in static fields, so init must run before the event
 * methods, which read mContext and mVersionCode. The remaining methods wrap AppsFlyer session
 * reporting, uninstall tokens and conversion callbacks.
 */
package mobi.selnoto.anay.lite;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.a.an.ag;
import com.a.an.ai;
import com.a.an.aj;
import com.a.an.am;
import com.a.an.an;
import com.a.an.ao;
import com.a.an.ap;
import com.a.an.aq;
import com.a.an.d;
import com.a.an.e;
import com.a.an.k;
import com.a.an.n;
import com.a.an.o;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import mobi.selnoto.anay.lite.log.LocalLog;
import mobi.selnoto.anay.lite.log.LocalLogTag;

import org.json.JSONObject;

@LocalLogTag("AnalyticsSdk")
public class AnalyticsSdk {
    /**
     * Application context stored by init; it stays null until then, and every StatService call and
     * several AppsFlyer calls pass it along.
     */
    public static Context mContext;
    public static AppsFlyerConversionListener mListener;

    /**
     * Set by init from aj.b(mContext) and stamped onto each event payload; it stays 0 for events
     * sent before init.
     */
    public static int mVersionCode;

    /**
     * A single Gson instance serialises every payload; by Gson's default, null fields are left out
     * of the JSON.
     */
    public static Gson mGson = new Gson();

    public static Context getContext() {
        return mContext;
    }

    public static AppsFlyerConversionListener getListener() {
        return mListener;
    }

    /**
     * Passes the default-charset bytes of a fixed text and the bytes ap.b returns for a key string
     * to ai.a, Base64-encodes the result without line wrapping, logs it and returns it; if any
     * step throws, it returns the plain text instead.
     */
    public static String getAes() {
        try {
            byte[] show = "sdk-androidid".getBytes();
            String key = "AES_KEY_PLACEHOLDER";
            byte[] aes = ap.b(key);
            byte[] encrypt = ai.a(show, aes);
            encrypt = Base64.encode(encrypt, Base64.NO_WRAP);
            Log.i("wy", new String(encrypt, "utf-8"));
            return new String(encrypt, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "sdk-androidid";
    }

    public static k getAllPermissions(Context context){
        return aq.a(context);
    }

    /**
     * Only the AppsFlyer and Bugly setup runs on the new thread; everything after start() runs on
     * the caller's thread, so the init payload can reach StatService before those libraries are
     * ready, and the finally block logs the elapsed time even if a step throws.
     */
    public static void init(Context context, final AnalyticsBuilder config) {
        long t = System.currentTimeMillis();
        try {
            LocalLog.setGlobalTag("StatTag");
            mContext = context.getApplicationContext();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The user id comes from aj.n; when that is empty it is built as aj.c() + "_"
                    // + aj.q(context). The same id is given to both AppsFlyer and Bugly.
                    String userId = aj.n(getContext());
                    if (TextUtils.isEmpty(userId)) {
                        userId = aj.c() + "_" + aj.q(getContext());
                    }
                    // appsflyer
                    if (config.appsFlyerKey != null && config.appsFlyerKey.length() > 0) {
                        // AppsFlyer is set up only when the key is non-empty, and uninstall
                        // tracking is added only when an FCM sender id is also present; otherwise
                        // a warning is logged.
                        long afTime = System.currentTimeMillis();
                        AppsFlyerLib.getInstance().setCollectIMEI(true);
                        AppsFlyerLib.getInstance().setCollectAndroidID(true);
                        AppsFlyerLib.getInstance().setCustomerUserId(userId);
                        AppsFlyerLib.getInstance().setMinTimeBetweenSessions(2);
                        AppsFlyerLib.getInstance().startTracking((Application) getContext().getApplicationContext(), config.appsFlyerKey);
                        if(config.fcmSendId != null && config.fcmSendId.length() > 0) { // fcm
                            AppsFlyerLib.getInstance().enableUninstallTracking(config.fcmSendId);
                        }else{
                            LocalLog.w("AppsFlyerLib init WARN no fcm send id...");
                        }
                        LocalLog.d("AppsFlyerLib init used:" + (System.currentTimeMillis()-afTime) + "ms");
                    } else {
                        LocalLog.w("appsFlyerKey is null");
                    }
                    // bugly
                    if (config.buglyAppId != null && config.buglyAppId.length() > 0) {
                        long duration = System.currentTimeMillis();
                        CrashReport.initCrashReport(getContext(), config.buglyAppId, config.buglyDebugMode);
                        LocalLog.d("CrashReport init used:" + (System.currentTimeMillis() - duration) + "ms");
                    } else {
                        LocalLog.w("buglyAppid is null");
                    }
                    // 设置统计bug上传用户uid
                    CrashReport.setUserId(userId);
                }
            }).start();
            // The switch is stored in the static am.a before the payload is sent; when it is
            // false, the log notes that install and ads are ignored.
            am.a = config.uploadInstallAndAds;
            if(!am.a){
                LocalLog.d("ignore install and ads");
            }
            // The configured code goes to aj.a, but mVersionCode is read back from aj.b(mContext)
            // instead of being copied from config, so events carry whatever aj.b returns.
            aj.a(config.appVersionCode);
            LocalLog.d("appVersionCode:" + config.appVersionCode);
            mVersionCode = aj.b(mContext);
            // The seven URL, channel and attribution strings are passed into an o through its
            // setters and sent as JSON with action anay_action_stat_init.
            o info = new o();
            info.e(config.analyticsUrl);
            info.f(config.channel);
            info.g(config.installChannel);
            info.d(config.referrer);
            info.a(config.trafficId);
            info.b(config.source);
            info.c(config.googleAdId);
            String json = mGson.toJson(info);
            StatService.onStartService(mContext, "anay_action_stat_init", json);
            Application app = (Application)context.getApplicationContext();
            ag.a().a(app);
            // add ignore activity
            setIgnoreActivity(config.ignoreActs);
        } finally {
            LocalLog.d("init used:" + (System.currentTimeMillis() - t) + "ms");
        }
    }

    public static void performInstall(Context context) {
        ao.a(context, null);
    }

    /**
     * True only when cat and act are both non-null and non-empty; whitespace-only strings pass.
     */
    public static boolean isVaild(String cat, String act) {
        return cat != null && cat.length() > 0 && act != null && act.length() > 0;
    }

    /**
     * Same as sendEvent except that the category gets an "imme_" prefix ("ad" becomes "imme_ad")
     * and a separate action name is used; it also returns early, logging a failure, whenever
     * an.a().b(mContext) is true.
     */
    public static void sendEventImmediately(String cat, String act, String lab,
                                            String val, String extra, String keyName) {
        // The argument check sits outside the try, so bad cat/act reaches the caller as
        // IllegalArgumentException, while serialisation or dispatch errors are only logged.
        if (!isVaild(cat, act)) {
            throw new IllegalArgumentException("sendEventImmediately: cat or act can not be empty!");
        }
        if(an.a().b(mContext)){
            LocalLog.d("send immediately event failed");
            return;
        }
        try {
            LocalLog.d("sendEvent cat:" + cat + " act:" + act + " lab:" + lab + " val:" + val + " extra:" + extra + " eid:" + keyName);
            e event = new e();
            event.a("imme_" + cat);
            event.b(act);
            event.c(lab);
            event.d(val);
            event.e(extra);
            event.f(keyName);
            event.a(System.currentTimeMillis());
            event.a(mVersionCode);
            String json = mGson.toJson(event);
            StatService.onStartService(mContext, "anay_event_task_events_immediately", json);
        } catch (Exception e) {
            e.printStackTrace();
            LocalLog.e("sendEventImmediately exception");
        }
    }

    /**
     * Fills all six strings plus the current time and the version code, then sends the JSON with
     * action anay_event_task_events.
     */
    public static void sendEvent(String cat, String act, String lab,
                                 String val, String extra, String keyName) {
        if (!isVaild(cat, act)) {
            throw new IllegalArgumentException("sendEvent: cat or act can not be empty!");
        }
        try {
            LocalLog.d("sendEvent cat:" + cat + " act:" + act + " lab:" + lab + " val:" + val + " extra:" + extra + " eid:" + keyName);
            e event = new e();
            event.a(cat);
            event.b(act);
            event.c(lab);
            event.d(val);
            event.e(extra);
            event.f(keyName);
            event.a(System.currentTimeMillis());
            event.a(mVersionCode);
            String json = mGson.toJson(event);
            StatService.onStartService(mContext, "anay_event_task_events", json);
        } catch (Exception e) {
            e.printStackTrace();
            LocalLog.e("sendEvent exception");
        }
    }



    /**
     * A count of zero is accepted and only negative counts throw. The event is serialised first
     * and that JSON string is stored in cevent.a with the count in cevent.c; then the wrapper is
     * serialised again, so the event appears as an escaped string inside it. No time, extra or key
     * name is set, and the action name is the same as sendEvent's.
     */
    public static void sendCountableEvent(String cat, String act, String lab,
                                          String val, int count) {
        if (!isVaild(cat, act)) {
            throw new IllegalArgumentException("sendCountableEvent: cat or act can not be empty!");
        }
        if(count < 0){
            throw new IllegalArgumentException("sendCountableEvent: count < 0!");
        }
        try {
            LocalLog.d("sendCountableEvent cat:" + cat + " act:" + act + " lab:" + lab + " val:" + val + " count:" + count);
            e event = new e();
            event.a(cat);
            event.b(act);
            event.c(lab);
            event.d(val);
            event.a(mVersionCode);
            d cevent = new d();
            cevent.a = mGson.toJson(event);
            cevent.c = count;
            String json = mGson.toJson(cevent);
            StatService.onStartService(mContext, "anay_event_task_events", json);
        } catch (Exception e) {
            e.printStackTrace();
            LocalLog.e("sendCountableEvent exception");
        }
    }

    /**
     * extras goes through JSONObject; if that throws, extra stays null and the event is still
     * sent. val is written with event.f, the setter sendEvent uses for keyName, and event.d is not
     * called.
     */
    public static void sendAdEvent(String cat, String act, String lab,
                                   Map<String, String> extras, String val) {
        if (!isVaild(cat, act)) {
            throw new IllegalArgumentException("sendAdEvent: cat or act can not be empty!");
        }
        String extra = null;
        try {
            JSONObject obj = new JSONObject(extras);
            extra = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            e event = new e();
            event.a(cat);
            event.b(act);
            event.c(lab);
            event.e(extra);
            event.f(val);
            event.a(System.currentTimeMillis());
            event.a(mVersionCode);
            String json = mGson.toJson(event);
            StatService.onStartService(mContext, "anay_event_task_ads", json);
        } catch (Exception e) {
            e.printStackTrace();
            LocalLog.e("sendAdEvent exception");
        }
    }

    /**
     * Only act "real_active", the time and the version code are set; the category and the other
     * strings are left unset.
     */
    public static void sendRealActiveEvent() {
        try {
            e event = new e();
            event.b("real_active");
            event.a(System.currentTimeMillis());
            event.a(mVersionCode);
            String json = mGson.toJson(event);
            StatService.onStartService(mContext, "anay_event_task_real_active", json);
        } catch (Exception e) {
            e.printStackTrace();
            LocalLog.e("sendRealActiveEvent exception");
        }
    }

    public static void setDebugMode(boolean isDebug) {
        LocalLog.d("setDebugMode:" + isDebug);
        StatService.DebugMode = isDebug;
    }

    public static void updateServerUninstallToken(Context context, String refreshedToken) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, refreshedToken);
    }

    /**
     * Relies on mContext, so it must run after init.
     */
    public static void reportTrackSessionByAppsFlyer(){
        AppsFlyerLib.getInstance().setCollectIMEI(true);
        AppsFlyerLib.getInstance().setCollectAndroidID(true);
        AppsFlyerLib.getInstance().reportTrackSession(mContext);
    }

    /**
     * Keeps the caller's listener in mListener and registers an adapter with AppsFlyer. The
     * adapter fetches the listener through getListener when each callback fires, so after
     * unregisterAFConversionListener it forwards nothing even if AppsFlyer still calls back.
     */
    public static void registerAFConversionListener(final AppsFlyerConversionListener listener){
        mListener = listener;
        com.appsflyer.AppsFlyerConversionListener afListener = new com.appsflyer.AppsFlyerConversionListener(){
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> map) {
                // Loops over every key. When it meets af_status (any case), it reports organic =
                // true only if the value equals "Organic" ignoring case, and passes
                // is_first_launch as a raw string that may be null. Example:
                // {"af_status":"Non-organic"} gives false. Each attribute is logged whether or not
                // it matched.
                for (String attrName : map.keySet()) {
                    if ("af_status".equalsIgnoreCase(attrName)) {
                        String afStatus = map.get(attrName);
                        String isFirstLaunch = map.get("is_first_launch");
                        if (getListener() != null) {
                            getListener().onInstallConversionDataLoaded("Organic".equalsIgnoreCase(afStatus), isFirstLaunch);
                        }
                    }
                    LocalLog.d("attribute: " + attrName + " = " + map.get(attrName));
                }
            }

            @Override
            public void onInstallConversionFailure(String errorMessage) {
                LocalLog.d("error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
                for (String attrName : map.keySet()) {
                    LocalLog.d("onAppOpenAttribution attribute: " + attrName + " = " + map.get(attrName));
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                LocalLog.d("error onAttributionFailure : " + errorMessage);
            }
        };
        AppsFlyerLib.getInstance().registerConversionListener(mContext, afListener);
    }

    /**
     * mListener is cleared before AppsFlyer unregisters, so any callback that arrives in between
     * finds no listener.
     */
    public static void unregisterAFConversionListener(){
        mListener = null;
        AppsFlyerLib.getInstance().unregisterConversionListener();
    }

    /**
     * Each call sends a single-entry map with action anay_status_task_properties; HashMap accepts
     * a null key or value, so those go into the payload unchanged.
     */
    public static void setProperty(String key, String value){
        try {
            n info = new n();
            HashMap<String, String> properties = new HashMap<>();
            properties.put(key, value);
            info.a(properties);
            String json = mGson.toJson(info);
            StatService.onStartService(mContext, "anay_status_task_properties", json);
        } catch (Exception e) {
            e.printStackTrace();
            LocalLog.e("setProperty exception");
        }
    }


    /**
     * Appends instead of replacing. The first call stores the caller's array itself in am.b; later
     * calls build a longer copy, so the caller's array is not changed. Example: am.b = {A} plus
     * acts {B, C} gives length 1 + 2 = 3, {A, B, C}. Duplicates are kept.
     */
    public static void setIgnoreActivity(String[] acts){
        if(acts == null){
            return;
        }
        if(am.b == null){
            am.b = acts;
        }else{
            int len = am.b.length;
            am.b = Arrays.copyOf(am.b, len + acts.length);
            System.arraycopy(acts,0,am.b,len,acts.length);
        }
    }
}
