/*
 * Acts as an override-resolution strategy that records fake overrides into a caller-supplied
 * ordered set and reports descriptors to owner. addFakeOverride hands each fake override to
 * OverrideResolver.inspect with a callback that reports whatever descriptor it receives, then adds
 * the override to collected. setOverriddenDescriptors writes the overridden members onto a member,
 * and is limited to fake overrides when skipFakeOverrides is true. A null required argument raises
 * IllegalArgumentException naming the parameter and the method.
 */
package kotlin.reflect.descriptors;

import base.StrategyBase;

import basics.UnitValue;

import functions.ValueCallback;

import java.util.Collection;
import java.util.LinkedHashSet;

import members.CallableMember;

import overrides.OverrideResolver;

import reporting.Reporter;

public final class OverrideCollector extends StrategyBase {

    public final Reporter owner;
    public final LinkedHashSet collected;
    public final boolean skipFakeOverrides;

    public OverrideCollector(Reporter owner, LinkedHashSet collected, boolean skipFakeOverrides) {
        super(18);
        this.owner = owner;
        this.collected = collected;
        this.skipFakeOverrides = skipFakeOverrides;
    }

    /**
     * Derives both the parameter name and the method name from n, so each caller's code gives a
     * matching pair: 0 gives fakeOverride in addFakeOverride, 2 gives fromCurrent in conflict, and
     * 3 gives member in setOverriddenDescriptors. It always throws.
     */
    public static void throwBadArgument(int n) {
        String message;

        Object[] args = new Object[3];
        switch (n) {
            case 1:
                args[0] = "fromSuper";
                break;
            case 2:
                args[0] = "fromCurrent";
                break;
            case 3:
                args[0] = "member";
                break;
            case 4:
                args[0] = "overridden";
                break;
            default:
                args[0] = "fakeOverride";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1";

        switch (n) {
            case 4:
            case 3:
                args[2] = "setOverriddenDescriptors";
                break;
            default:
                args[2] = "addFakeOverride";
                break;
            case 1:
            case 2:
                args[2] = "conflict";
                break;
        }

        message = String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                args);
        throw new IllegalArgumentException(message);
    }

    @Override
    public final void setOverriddenDescriptors(CallableMember member, Collection<? extends CallableMember> overridden) {
        if (member == null) {
            throwBadArgument(3);
            // Never runs, since throwBadArgument always throws; it keeps the null branch from
            // falling through in the code's control flow.
            throw null;
        }
        // With skipFakeOverrides false every member is updated; with it true, only members of kind
        // FAKE_OVERRIDE are.
        if (!skipFakeOverrides || member.kind() == CallableMember.Kind.FAKE_OVERRIDE) {
            member.setOverriddenMembers(overridden);
        }
    }

    @Override
    public final void addFakeOverride(CallableMember fakeOverride) {
        if (fakeOverride == null) {
            throwBadArgument(0);
            throw null;
        }

        OverrideResolver.inspect(fakeOverride, new ValueCallback() {
            @Override
            public final Object invoke(Object obj) {
                CallableMember descriptor = (CallableMember) obj;
                // A null descriptor is rejected before it can reach owner.report.
                if (descriptor == null) {
                    throw new IllegalArgumentException("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null");
                }

                OverrideCollector.this.owner.report(descriptor);

                return UnitValue.INSTANCE;
            }
        });

        // LinkedHashSet keeps first-insertion order and ignores a fake override that is already
        // present.
        collected.add(fakeOverride);
    }

    @Override
    public final void conflict(CallableMember fromSuper, CallableMember fromCurrent) {
        // Only fromCurrent is checked; fromSuper may be null, and a non-null pair is accepted with
        // no further action.
        if (fromCurrent == null) {
            throwBadArgument(2);
            throw null;
        }
    }
}
