package com.dalronex.usmartgo.common.jsinterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import androidx.test.core.app.ApplicationProvider;
import com.dalronex.usmartgo.LoopbackPageRunner;
import com.dalronex.usmartgo.MainActivity;
import com.dalronex.usmartgo.ui.main.MainFragment;
import com.dalronex.usmartgo.ui.main.MainFragmentTest;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(LoopbackPageRunner.class)
public class TmainTmpCheckTest {
    @Test
    public void restartWithoutPrefIsEnglish() {
        MainFragment fragment = (MainFragment) MainFragmentTest.start(Robolectric.buildActivity(MainActivity.class, new Intent()));
        KJavaScriptInterface common = (KJavaScriptInterface) shadowOf((WebView) fragment.bridgeWebview).getJavascriptInterface("common");
        common.setLanguage("{\"lang\":\"zh-CN\",\"name\":\"x\"}", "l1");
        Context app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("USmartGo", Context.MODE_PRIVATE).edit().clear().commit();
        RuntimeEnvironment.setQualifiers("en-rUS");
        MainActivity again = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        assertEquals(Locale.US, again.getResources().getConfiguration().getLocales().get(0));
    }
}
