/*
 * Implements several single-method callback and validator interfaces in one final class, and the
 * integer type code picks the branch that runs inside isValid(Object) and apply. Overrides that do
 * not switch on the code, or that switch but give the same result in every branch, behave alike
 * for all codes. The static helpers do not touch the type code: they build strings, run a string
 * check before creating a Handle, and set a TextView color.
 */
package app.services;

import analytics.AnalyticsCallback;

import android.widget.TextView;

import callbacks.ValueFunction;

import colors.TransferCurves;

import com.google.firebase.datatransport.TransportRegistrar;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import components.InstanceContainer;
import components.InstanceFactory;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MixerActivity;

import handles.Handle;

import media.MediaEntry;
import media.MediaInfo;

import strings.StringChecks;

import util.ListenerSet;

import java.io.File;
import java.util.List;
import java.util.function.DoubleUnaryOperator;

import yads.e73;
import yads.kv1;
import yads.rk0;
import yads.wy0;

public final class MultiTypeHandler implements InstanceFactory, ListValidator, ValueValidator, DoubleUnaryOperator, ListenerSet.Event, ValueFunction, wy0, rk0 {
    /**
     * Set once by a constructor and never changed afterwards. The two constructors that take
     * arguments fix it at 14 or 15.
     */
    public final int type;

	public MultiTypeHandler(int type) {
		this.type = type;
	}
	
	/**
	 * Ignores all of its arguments and fixes the code at 14.
	 */
	public MultiTypeHandler(AnalyticsCallback.EventInfo factory, MediaInfo owner, int index) {
		this.type = 14;
	}
	
	/**
	 * Ignores its arguments and fixes the code at 15. No switch in this class tests 15, so such an
	 * instance always takes the default branches.
	 */
	public MultiTypeHandler(AnalyticsCallback.EventInfo factory, Exception error) {
		this.type = 15;
	}
	
    @Override
    public boolean isValid(List list) {
        // Every branch demands at least one element, so the code never changes the result: an
        // empty list fails and a one-element list passes.
        switch (this.type) {
			case 1: return list.size() >= 1;
			case 6: return list.size() >= 1;
			default: return list.size() >= 1;
		}
    }

    @Override
    public boolean isValid(Object value) {
        // The cast depends on the code: codes 2 and 3 need a Long and every other code needs a
        // Double. A boxed value of the other kind throws ClassCastException, and null throws
        // NullPointerException.
        switch (this.type) {
			case 2: return (Long) value >= 0L;
			case 3: return (Long) value >= 0L;
			// Code 4 excludes zero, so 0.0 fails and 0.5 passes.
			case 4: return (Double) value > 0;
			default:
				// Any other code treats the value as a proportion in the closed range 0 to 1. So 0
				// and 1 pass, 1.5 and -0.1 fail, and NaN fails both comparisons.
				double prop = (Double) value;
				return prop >= 0 && prop <= 1;
		}
    }

    @Override
    public double applyAsDouble(double value) {
        return TransferCurves.compute(TransferCurves.primaryCurve, value);
    }
	
	@Override
    public Object create(InstanceContainer app) {
        return TransportRegistrar.c(app);
    }
	
	@Override
    public void invoke(Object obj) {
        // The listener callbacks for these events do nothing.
        switch (this.type) {
			default:
				return;
			case 14:
				return;
		}
    }
	
	@Override
    public void release() {
		rk0._lambda$static$0();
    }

	@Override
    public Object apply(Object obj) {
        // Code 17 unwraps the value field of a MediaEntry. Every other code casts the argument to
        // e73 before passing it to kv1.a.
        switch (this.type) {
			case 17: return ((MediaEntry) obj).value;
			default: return kv1.a((e73) obj);
		}
	}
	
	public static Handle createHandler (String param){
		StringChecks.check(param);
		return new Handle();
	}
	
	/**
	 * The string comes first and the number follows: (5, "id") gives "id5".
	 */
	public static String concatIntAndString (int c, String param){
		return (new StringBuilder(param).append(c).toString());
	}
	
	public static String concatFileAndString (File c, String param){
		return (new StringBuilder(param).append(c).toString());
	}
	
	public static String concatFourStrings(String param1, String param2, String param3, String param4) {
		return (new StringBuilder(param1).append(param2).append(param3).append(param4).toString());
	}
	
	/**
	 * The color id is resolved through the activity's Resources. An id that does not exist throws
	 * Resources.NotFoundException.
	 */
	public static void setTextColorFromResource(MixerActivity activity, int param1, TextView text) {
		text.setTextColor(activity.getResources().getColor(param1));
	}
}
