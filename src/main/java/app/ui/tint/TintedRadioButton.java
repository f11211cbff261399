/*
 * Radio button that can tint its button with colors taken from the current theme. Turning the
 * option on applies a four-state ColorStateList, built on first use and cached. Turning it off
 * removes the tint. When the view is attached with the option on but no tint list set, the theme
 * tint is applied again.
 */
package app.ui.tint;

import app.descriptors.DescriptorUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class TintedRadioButton extends AppCompatRadioButton {
    /**
     * ColorStateList uses the first row that matches, and tintColors below uses the same indexes.
     * A negative id means the state must be absent, so row 1 is enabled and unchecked.
     */
    public static final int[][] STATE_TINT_STATES = {
            {
                    android.R.attr.state_enabled,
                    android.R.attr.state_checked
            },
            {
                    android.R.attr.state_enabled,
                    -android.R.attr.state_checked
            },
            {
                    -android.R.attr.state_enabled,
                    android.R.attr.state_checked
            },
            {
                    -android.R.attr.state_enabled,
                    -android.R.attr.state_checked
            }
    };
    public ColorStateList tintList;
    /**
     * Changed only by setUseMaterialThemeColors and read again in onAttachedToWindow.
     */
    public boolean useMaterialThemeColors;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Covers a tint list that was cleared, or never applied, while the flag stayed on.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }

    /**
     * The colors are resolved once. Later calls return the cached list, even after the theme has
     * changed.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int[] tintColors = new int[4];
            // Resolves three colors from theme attributes against this view.
            int colorControlActivated =
                    DescriptorUtils.resolveViewColor(2130968886, this);
            int colorOnSurface =
                    DescriptorUtils.resolveViewColor(2130968906, this);
            int colorSurface =
                    DescriptorUtils.resolveViewColor(2130968929, this);
            // Each color blends the surface color with another at ratio 1.0, 0.54 or 0.38. The two
            // disabled rows get identical inputs, so they share one color.
            tintColors[0] =
                    DescriptorUtils.blendColor(1.0F, colorSurface, colorControlActivated);
            tintColors[1] =
                    DescriptorUtils.blendColor(0.54F, colorSurface, colorOnSurface);
            tintColors[2] =
                    DescriptorUtils.blendColor(0.38F, colorSurface, colorOnSurface);
            tintColors[3] =
                    DescriptorUtils.blendColor(0.38F, colorSurface, colorOnSurface);
            tintList = new ColorStateList(STATE_TINT_STATES, tintColors);
        }
        return tintList;
    }

    public TintedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
