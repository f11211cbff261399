// Stand-in for the PremiumHelper library's remote-config keys, which can't be had here; each key carries its default.
package remoteconfig;

/**
 * Each constant pairs a key name with its default value; Key's constructor is package-private, so
 * only this package creates keys.
 */
public final class PreferenceKeys {
    public static final class Key<T> {
        public final String name;
        public final T defaultValue;

        Key(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

    public static final Key<Integer> PH_ONBOARDING_LAYOUT_VARIANT = new Key<>("onboarding_layout_variant", 1);
    public static final Key<Boolean> PH_SHOW_START_LIKE_PRO_AFTER_INTRO = new Key<>("show_start_like_pro_after_intro", false);
    public static final Key<Boolean> PH_DISABLE_PREMIUM_OFFERING = new Key<>("disable_premium_offering", false);
    public static final Key<Boolean> PH_DISABLE_ONBOARDING_PREMIUM_OFFERING = new Key<>("disable_onboarding_premium_offering", false);
    public static final Key<Integer> PH_ONETIME_START_SESSION = new Key<>("onetime_start_session", 0);
    public static final Key<String> PH_ONETIME_OFFER_SKU = new Key<>("onetime_offer_sku", "");
    public static final Key<String> PH_ONETIME_OFFER_STRIKETHROUGH_SKU = new Key<>("onetime_offer_strikethrough_sku", "");
}
