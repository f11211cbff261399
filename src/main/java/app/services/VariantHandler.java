/*
 * Implements validator, instance-factory, extractor-source, bundle-mapping, curve and listener
 * callbacks in one final class, with an integer type code. Only isValid, create and invoke switch
 * on the code, and invoke returns doing nothing in both of its branches. The other overrides give
 * one fixed answer. The static helpers concatenate strings or pass five ints to ArgumentChecks.
 * The ad inspector callback always sends a non-null message to the root logger channel.
 */
package app.services;

import analytics.AnalyticsCallback;

import app.extractor.MediaExtractor;
import app.extractor.ExtractorSource;

import android.os.Bundle;

import colors.TransferCurves;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.yandex.div.internal.parser.ValueValidator;
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity;

import components.InstanceContainer;
import components.InstanceFactory;

import formats.FormatExtractor;

import logging.Logger;

import util.ArgumentChecks;
import util.ListenerSet;

import java.util.concurrent.ScheduledExecutorService;
import java.util.function.DoubleUnaryOperator;

import yads.d6_2;
import yads.wq;
import yads.xq;

public final class VariantHandler implements InstanceFactory, ValueValidator, OnAdInspectorClosedListener, DoubleUnaryOperator, ExtractorSource,
        ListenerSet.Event, wq {
			
	public final int type;

    public VariantHandler(int type) {
		this.type = type;
	}
	
	/**
	 * Unlike the event constructors in the other handlers, this one takes the code from the caller
	 * instead of fixing it.
	 */
	public VariantHandler(AnalyticsCallback.EventInfo factory, Exception error, int type) {
		this.type = type;
	}
	
    @Override
    public boolean isValid(Object value) {
        // Codes 2 and 3 need a Double in the range 0 to 1, code 6 a non-negative Double, and codes
        // 1, 4 and 5 a non-negative Long. Any other code needs a strictly positive Long, so 0L
        // passes for code 4 but fails for code 7.
        switch (this.type) {
			case 2: double t = (Double) value; return t >= 0 && t <= 1;
			case 3: double u = (Double) value; return u >= 0 && u <= 1;
			case 6: return (Double) value >= 0;
			case 5: return (Long) value >= 0L;
			case 4: return (Long) value >= 0L;
			case 1: return (Long) value >= 0L;
			default: return (Long) value > 0L;
		}
    }

    @Override
    public MediaExtractor[] createExtractors() {
        // Builds a new one-element array holding a fresh FormatExtractor on each call.
        return new MediaExtractor[]{new FormatExtractor()};
    }
	
    @Override
    public Object create(InstanceContainer app) {
		// Code 0 builds its instance from the container through TransportRegistrar. Any other code
		// ignores the container and returns ExecutorsRegistrar.a.get(), cast to
		// ScheduledExecutorService.
		switch (this.type) {
			case 0:
			return TransportRegistrar.a(app);
			default:
			return ((ScheduledExecutorService) ExecutorsRegistrar.a.get());
		}
    }

    @Override
    public double applyAsDouble(double value) {
        return TransferCurves.computeReverse(TransferCurves.secondaryCurve, value);
    }
	
	@Override
    public void invoke(Object obj) {
        // The listener callbacks for these events do nothing.
        switch (this.type) {
			case 16:
				return;
			default:
				return;
		}
    }

    @Override
    public xq fromBundle(Bundle rawData) {
        return d6_2.a(rawData);
    }
	
    public static String joinWithChar(char prop, String str1, String str2) {
        // The char goes between the strings: ('-', "a", "b") gives "a-b".
        return (str1 + prop + str2);
    }

    public static String concatIntsAndStrings(int index, int keyRes, String returnStr, String colorStr) {
        // The output order differs from the parameter order: (1, 2, "r", ":") gives "r1:2".
        return (new StringBuilder(returnStr).append(index).append(colorStr).append(keyRes).toString());
    }

    public static String concatStringAndBuilder(String str1, StringBuilder builder) {
        // Only the builder's current contents are copied. The builder itself is left unchanged.
        return (new StringBuilder(str1).append(builder).toString());
    }

    /**
     * Appends into the caller's builder: a builder holding "t=" with (40, "ms") returns "t=40ms"
     * and keeps that text.
     */
    public static String appendLongAndString(StringBuilder b, long d, String prop) {
        b.append(d).append(prop);
        return b.toString();
    }

    public static void checkAllNonNegative(int sourceId, int outputSurfaceId, int x, int y, int vertexCount) {
        // Each of the five values goes to ArgumentChecks.check in turn.
        ArgumentChecks.check(sourceId);
        ArgumentChecks.check(outputSurfaceId);
        ArgumentChecks.check(x);
        ArgumentChecks.check(y);
        ArgumentChecks.check(vertexCount);
    }

    @Override
    public void onAdInspectorClosed(AdInspectorError error) {
        int secretSettingsFlag = PhSecretSettingsActivity.f;
        Logger.Channel channel = Logger.root;
        // A null error and an error with a null message both fall back to the fixed text.
        String message = error != null ? error.getMessage() : null;
        if (message == null) {
            message = "Error opening AdMob ad inspector";
        }
        channel.report(message);
    }
}
