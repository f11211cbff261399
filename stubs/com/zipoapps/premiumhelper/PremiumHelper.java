// Stand-in for the PremiumHelper library (billing, ads, remote config, analytics), which can't be had here.
// Purchase state answers unpaid; only a test's own call to setHasActivePurchase changes it. Ads show nothing and
// run the action they are handed; analytics record nothing; the offer is a plain screen.
package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zipoapps.premium.base.startLikePro.StartLikeProActivity;

import java.util.HashMap;
import java.util.Map;

import app.events2.DebugLog;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import remoteconfig.PreferenceKeys;

public class PremiumHelper {
    private static PremiumHelper instance;

    public final Application application;
    public final Configuration i;
    public final Preferences d;
    public final Analytics m = new Analytics();
    public final Offering H = new Offering();
    public final Sharing F = new Sharing();
    public final Interstitials D = new Interstitials();
    public final Consent o = new Consent();
    public final AdSuppression s = new AdSuppression();
    public final Object e = new Object();
    public final Object J = new Object();

    /** Opens a settings page of the library (from its preference screen): nothing here. */
    public void l(android.app.Activity activity) {
    }

    public final Support E = new Support();
    public final MutableStateFlow<DebugLog> debugLogFlow = StateFlowKt.MutableStateFlow(new DebugLog());

    private PremiumHelper(Application application, PremiumHelperConfiguration configuration) {
        this.application = application;
        this.i = new Configuration(configuration);
        this.d = new Preferences(application.getSharedPreferences("premium_helper_data", 0));
    }

    public static void initialize(Application application, PremiumHelperConfiguration configuration) {
        instance = new PremiumHelper(application, configuration);
    }

    public static PremiumHelper getInstance() {
        if (instance == null) throw new IllegalStateException("PremiumHelper.initialize() was not called");
        return instance;
    }

    /** Whether offers are shown: true while the user has no active purchase. */
    public boolean i() {
        return !d.i();
    }

    /** Onboarding is complete ("intro_complete" in the library's preferences). */
    public boolean g() {
        return d.a.getBoolean("intro_complete", false);
    }

    /** Billing: no store can be reached here, so a purchase never completes and the user stays unpaid. */
    public boolean purchase(Activity activity) {
        return d.i();
    }

    public void showTermsAndConditions(Activity activity) {
        openUrl(activity, i.b.termsUrl);
    }

    public void showPrivacyPolicy(Activity activity) {
        openUrl(activity, i.b.privacyPolicyUrl);
    }

    private static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    /** Ignores the next app-open ad: nothing to ignore here. */
    public void f() {
    }

    /** Happy moment (rate prompt or interstitial): nothing is shown. */
    public void h(Activity activity, int delay, int duration) {
    }

    /** Rate-the-app prompt: nothing is shown. */
    public void j(Activity activity) {
    }

    public static final class Configuration {
        public final PremiumHelperConfiguration b;
        public final AppConfig appConfig = new AppConfig();
        /** Remote configuration: a.a() fetches it; nothing to fetch here, so the task is complete at once. */
        public final RemoteConfig a = new RemoteConfig();
        private final Map<String, Object> values = new HashMap<>();

        Configuration(PremiumHelperConfiguration b) {
            this.b = b;
        }

        @SuppressWarnings("unchecked")
        public <T> T get(PreferenceKeys.Key<T> key) {
            return values.containsKey(key.name) ? (T) values.get(key.name) : key.defaultValue;
        }

        public <T> void put(PreferenceKeys.Key<T> key, T value) {
            values.put(key.name, value);
        }

        public int getStartLikeProLayout() {
            return b.startLikeProLayout;
        }
    }

    public static final class RemoteConfig {
        public final RemoteConfigFetcher a = new RemoteConfigFetcher();
    }

    public static final class RemoteConfigFetcher {
        public com.google.android.gms.tasks.Task<Boolean> a() {
            return com.google.android.gms.tasks.Tasks.forResult(false);
        }
    }

    public static final class AppConfig {
        public boolean isDebugMode() {
            return false;
        }
    }

    public static final class Preferences {
        public final SharedPreferences a;
        private boolean hasActivePurchase;

        Preferences(SharedPreferences a) {
            this.a = a;
        }

        public void o(String key, boolean value) {
            a.edit().putBoolean(key, value).apply();
        }

        /** Has an active purchase: unpaid unless a test says otherwise. */
        public boolean i() {
            return hasActivePurchase;
        }

        public void setHasActivePurchase(boolean hasActivePurchase) {
            this.hasActivePurchase = hasActivePurchase;
        }

        public void saveRateResult(String result) {
            a.edit().putString("rate_intent", result).apply();
        }
    }

    public static final class Analytics {
        public void sendEvent(String name) {
        }

        public void sendSimpleEvent(String name) {
        }

        public void s(String name) {
        }
    }

    public static final class Offering {
        public final fa.a_2 b = new fa.a_2();

        public void showOffering(Activity activity, String source) {
            activity.startActivity(new Intent(activity, StartLikeProActivity.class).putExtra("source", source));
        }

        public void g(Activity activity, String source) {
            showOffering(activity, source);
        }
    }

    public static final class Sharing {
        /** Shares the app's store link. */
        public void show(Activity activity) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            activity.startActivity(Intent.createChooser(send, null));
        }
    }

    /** Contact support: no mail can be sent here. */
    public static final class Support {
        public void d(Activity activity, String subject, String category, String message) {
        }

        public void sendFeedback(Activity activity, String title, String source) {
        }
    }

    public static final class Interstitials {
        public final R9.f_2 a = new R9.f_2();
    }

    public static final class Consent {
        /** No consent form exists here. */
        public boolean c() {
            return false;
        }
    }

    public static final class AdSuppression {
        public boolean h;
        public boolean i;
    }
}
