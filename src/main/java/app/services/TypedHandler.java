/*
 * Implements a bundle of validator, factory, mapper and filter interfaces in one final class, with
 * an integer code chosen at construction. Only isValid(Object), createExtractors_3 and invoke
 * switch on the code. The other overrides either return a fixed answer or delegate to another
 * class. The static helpers read an XML attribute's enum position and append to a builder the
 * caller passes in.
 */
package app.services;

import analytics.AnalyticsCallback;

import colors.TransferCurves;

import com.applovin.impl.h5_2;
import com.applovin.impl.k3_2;
import com.google.firebase.datatransport.TransportRegistrar;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import components.InstanceContainer;
import components.InstanceFactory;

import easing.Easing;

import app.mapping.ResultMapper;

import parsing.DocumentParser;

import rendering.Renderer;

import util.ListenerSet;

import java.util.List;
import java.util.function.DoubleUnaryOperator;

import org.xml.sax.Attributes;

import yads.kv1;
import yads.mq0;
import yads.pc_2;
import yads.rq0;

public final class TypedHandler implements InstanceFactory, ValueValidator, ListValidator, Renderer.FormatFilter, ResultMapper, DoubleUnaryOperator, ListenerSet.Event, rq0, Easing {
	
	public final int type;
	
    public TypedHandler(int type) {
		this.type = type;
	}
	
	/**
	 * Ignores its arguments and fixes the code at 13.
	 */
	public TypedHandler(AnalyticsCallback.EventInfo factory, float value) {
		this.type = 13;
	}
	
	/**
	 * Ignores its arguments and fixes the code at 14, which no switch here tests.
	 */
	public TypedHandler(AnalyticsCallback.EventInfo factory, String name, long timeUsedUs, long timeSinceLastFrameUs) {
		this.type = 14;
	}

	@Override
    public boolean matches(int format, int sampleRate, int channelCount, int minBufferSize, int outputEncoding) {
        // Rejects every audio format combination, whatever the code.
        return false;
    }
	
	@Override
    public mq0[] createExtractors_3() {
        // Code 16 takes its array from kv1.d and every other code takes it from pc_2.a.
        switch (this.type) {
			case 16: return kv1.d();
			default: return pc_2.a();
		}
    }

    @Override
    public float transform(float availableWidthPx) {return availableWidthPx;}
	
    @Override
    public boolean isValid(List list) {
        return list.size() >= 1;
    }

    @Override
    public boolean isValid(Object value) {
        // Every code expects a Long, so any other boxed type throws ClassCastException. Only code
        // 6 demands a strictly positive value: 0L passes for codes 2, 4, 5 and the default, but
        // fails for 6.
        switch (this.type) {
			case 5: return (Long) value >= 0L;
			case 6: return (Long) value > 0L;
			case 4: return (Long) value >= 0L;
			case 2: return (Long) value >= 0L;
			default: return (Long) value >= 0L;
		}
    }

    @Override
    public double applyAsDouble(double value) {
        // The same secondary curve as VariantHandler, but through computeExtended rather than
        // computeReverse.
        return TransferCurves.computeExtended(TransferCurves.secondaryCurve, value);
    }
	
	@Override
    public void invoke(Object obj) {
        // The listener callbacks for these events do nothing.
        switch (this.type) {
			default:
				return;
			case 13:
				return;
		}
    }
	
	@Override
    public Object create(InstanceContainer app) {
        return TransportRegistrar.b(app);
    }
	
	@Override
    public Object apply(Object obj) {
        return k3_2.h((h5_2) obj);
    }
	
	public static int parseLocalNameOrdinal(Attributes attrs, int index) {
		// Returns the position within the AttributeKey enum, so reordering its constants changes
		// every result.
		return DocumentParser.AttributeKey.fromString(attrs.getLocalName(index)).ordinal();
	}
	
	/**
	 * Writes into the caller's builder, so the text stays there after the call. A builder holding
	 * "a" with (3, "b") returns "a3b".
	 */
	public static String appendIntAndString(int index, String colorStr, StringBuilder builder) {
		builder.append(index).append(colorStr);
		return builder.toString();
	}
	
	/**
	 * Same pattern with a char: a builder holding "x" with (2, ';') returns "x2;".
	 */
	public static String appendIntAndChar(StringBuilder b, int index, char colorStr) {
		b.append(index).append(colorStr);
		return b.toString();
	}
}
