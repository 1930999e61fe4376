/*
 * Application entry point. On creation it pulls dependencies from the Hilt component, sets up the
 * Sonic web engine and a session for the interactor's URL, and registers a process-wide foreground
 * observer. In the main process it also registers push platforms. onCreate calls initDependencies
 * first because the preferences helper and the interactor it fills are read later in the same
 * method.
 */
package com.dalronex.usmartgo;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.di.ApplicationComponent;
import app.di.SingletonComponentImpl;
import app.push.PushManager;
import app.push.PushPlatform;
import app.sonic.SessionConfig;
import app.sonic.SonicEngine;
import app.sonic.SonicLog;
import app.sonic.SonicSession;
import app.sonicclient.SonicClient;
import app.sonicclient.SonicRuntimeImpl;
import app.sonicclient.SonicSessionHolder;
import app.state.TipDisplay;
import app.support.AppUtils;
import app.voip.notify.CallNotifier;
import app.work.WifiConnector;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dalronex.usmartgo.common.AppLifecycle;
import com.dalronex.usmartgo.vo.VoipMessage;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.LinkedHashMap;
import java.util.Locale;

import sonic.KSonic;
import utils.SharedPreferencesUtil;

public final class USmartGoApp extends Application implements GeneratedComponentManager {


    /**
     * Guards initDependencies so the component lookups happen at most once per instance.
     */
    public boolean initialized = false;
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new TipDisplay(21, this));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public SharedPreferencesUtil sharedPreferencesUtil;
    public VoipMessage voipMessage;

    /**
     * On the first call it fetches the preferences helper and builds the interactor from the
     * singleton component. The superclass onCreate sits outside the guard, so every call also runs
     * Application.onCreate.
     */
    public final void initDependencies() {
        if (!initialized) {
            initialized = true;
            SingletonComponentImpl hiltEntryPoint = (SingletonComponentImpl) (ApplicationComponent) generatedComponent();
            sharedPreferencesUtil = (SharedPreferencesUtil) hiltEntryPoint.sharedPreferencesUtilProvider.get();
            mKSonic = hiltEntryPoint.createInteractor();
        }
        super.onCreate();

    }

    @Override
    public final void onCreate() {
        initDependencies();
        LiveEventBus.config().enableLogger(false);
        // 只能监听到app的前后台切换
        ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(new AppLifecycle());

        KSonic kSonic = this.mKSonic;
        boolean engineCreated;
        // Reads whether the engine exists while holding the SonicEngine class lock; createInstance
        // runs only when no instance was found.
        synchronized (SonicEngine.class) {
            engineCreated = SonicEngine.instance != null;
        }
        if (!engineCreated) {
            SonicEngine.createInstance((SonicRuntimeImpl) kSonic.runtime, new AppUtils());
        }

        SessionConfig sessionConfig = (SessionConfig) new TipDisplay(23).value;
        sessionConfig.sessionMode = 0;
        sessionConfig.supportCacheControl = true;
        // When createSession gives null, kSonic.session stays null and the client and holder below
        // are left unbound.
        SonicSession session = SonicEngine.getInstance().createSession((String) kSonic.url, sessionConfig);
        kSonic.session = session;
        if (session != null) {
            SonicClient client = (SonicClient) kSonic.sessionClient;
            // A client is attached only to a session that has none, so an existing binding is
            // kept. The link is two-way: session to client and client to session.
            if (session.sessionClient == null) {
                session.sessionClient = client;
                client.session = session;
                SonicLog.log("SonicSdk_SonicSession", 4, "session(" + session.id + ") bind client.");
            }
            // The holder receives the session whether or not the client was newly bound.
            SonicSessionHolder holder = (SonicSessionHolder) kSonic.sessionHolder;
            holder.session = session;
        }

        ((Boolean) sharedPreferencesUtil.get(Boolean.FALSE, "policy")).booleanValue();

        // Push setup runs only in the main process.
        if (WifiConnector.isMainProcess(this)) {
            PushManager pushManager = (PushManager) PushManager.lazyInstance.getValue();
            if (!WifiConnector.isMainProcess(this)) {
                Log.e("KPush", "only allow to initialize in main process");
            } else {
                String secondaryName;
                // With the literal "fcm", neither comparison matches, so secondaryName stays null
                // and the secondary-push block below is skipped.
                if ("fcm".equals("vivo") || "fcm".equals("oppo")) {
                    secondaryName = "xiaomi";
                } else {
                    secondaryName = null;
                }
                LinkedHashMap pushes = pushManager.pushes;
                // The "xiaomi" entry is the fallback. If the map lacks it, an error is logged and
                // no push platform is registered at all.
                PushPlatform defaultPush = (PushPlatform) pushes.get("xiaomi");
                if (defaultPush == null) {
                    Log.e("KPush", "not found default push", new Exception("no default push"));
                } else {
                    PushPlatform selectedPush;
                    // Here "fcm" does not equal "user", so the "fcm" entry is chosen. The
                    // manufacturer branch would pick honor, then huawei, and otherwise xiaomi.
                    if ("fcm".equals("user")) {
                        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
                        if ("honor".equals(manufacturer)) {
                            selectedPush = (PushPlatform) pushes.get("honor");
                        } else if (CallNotifier.isHuawei()) {
                            selectedPush = (PushPlatform) pushes.get("huawei");
                        } else {
                            selectedPush = (PushPlatform) pushes.get("xiaomi");
                        }
                    } else {
                        selectedPush = (PushPlatform) pushes.get("fcm");
                    }
                    // A missing selected entry falls back to the default, so registration here
                    // always has a non-null platform.
                    if (selectedPush != null) {
                        defaultPush = selectedPush;
                    }
                    defaultPush.register(this);
                    defaultPush.getPlatformName();
                    // currentPush is set only after register has been called on the chosen
                    // platform.
                    pushManager.currentPush = defaultPush;
                    if (secondaryName != null) {
                        PushPlatform secondaryPush = null;
                        PushPlatform candidate = (PushPlatform) pushes.get(secondaryName);
                        if (candidate != null) {
                            candidate.register(this);
                            candidate.getPlatformName();
                            secondaryPush = candidate;
                        }
                        // secondaryPush stays null when the named entry is absent from the map.
                        pushManager.secondaryPush = secondaryPush;
                    }
                }
            }
        }

    }

    public KSonic mKSonic;


}
