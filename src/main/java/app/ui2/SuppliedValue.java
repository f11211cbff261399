/*
 * Zero-argument action whose result depends on kind: it reads, builds or clears something on the
 * stored target. Kinds 0 to 9 each have a branch, and any other value clears
 * SelectionState.active. The target is cast to the type its branch expects.
 */
package app.ui2;

import mixer.MixerSourceCheck;
import mixer.MixerSource;

import core.UnitValue;

import collections.CollectionCopyKt;
import collections.UiStateFactory;

import serializers.SingletonSerializer;

import descriptors.Descriptor;
import descriptors.DescriptorBuilders;
import descriptors.kinds.ObjectKind;

import popup.PopupState;

import savedstate.StateRecreator;
import savedstate.StateRegistryOwner;

import text.TextInputState;

import reminder.ReminderHost;

import util.ListIndexes;

import selection.SelectionState;

import android.widget.TextView;

import androidx.lifecycle.SavedStateHandle;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity;

import java.util.ArrayList;

public final class SuppliedValue implements functions.Action {
    public final int kind;
    public final Object target;

    public SuppliedValue(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // functions.Action
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                return ((LazyValueHolder) obj).source.get();
            case 1:
                ((PopupState) obj).onDismissRequest.invoke();
                // After asking the popup to dismiss, it reports TRUE.
                return Boolean.TRUE;
            case 2:
                StateRegistryOwner registryOwner = (StateRegistryOwner) obj;
                // Attaches a StateRecreator observer to the owner's own lifecycle.
                registryOwner.getLifecycle().addObserver(new StateRecreator(registryOwner));
                return UnitValue.INSTANCE;
            case 3:
                // A missing rate_source entry is reported as "unknown".
                String rateSource = (String) ((SavedStateHandle) obj).get("rate_source");
                if (rateSource == null) {
                    return "unknown";
                }
                return rateSource;
            case 4:
                return ((TextInputState) obj).currentValue();
            case 5:
                MixerSource mixerSource = (MixerSource) obj;
                // A null source gives false instead of running the check.
                if (mixerSource != null) {
                    return ((Boolean) new MixerSourceCheck(mixerSource, 0).invoke()).booleanValue();
                }
                return false;
            case 6:
                return ((NewMixerActivity) obj).rightPlayer;
            case 7:
                // Describes kotlin.Unit as an object kind with no element descriptors.
                return DescriptorBuilders.build("kotlin.Unit", ObjectKind.INSTANCE, new Descriptor[0], new DescriptorElements((SingletonSerializer) obj, 4));
            case 8:
                ReminderHost reminderHost = (ReminderHost) obj;
                return (TextView) reminderHost.findViewById(2131363397);
            case 9:
                ArrayList list = (ArrayList) obj;
                // An empty list returns UiStateFactory.EMPTY, since first and last items cannot be
                // read.
                if (list.isEmpty()) {
                    return UiStateFactory.EMPTY;
                }
                // Trims one empty leading string (only if the list has more than one item) and one
                // empty trailing string. Example: ["", "a", ""] gives subList(1, 2) = ["a"]. A
                // single [""] gives subList(0, 0), and ["a"] stays whole.
                return list.subList((((CharSequence) CollectionCopyKt.firstItem(list)).length() == 0 && list.size() > 1) ? 1 : 0, (((CharSequence) CollectionCopyKt.lastItem(list)).length() == 0 ? ListIndexes.lastIndex(list) : ListIndexes.lastIndex(list) + 1));
            default:
                ((SelectionState) obj).active = false;
                return UnitValue.INSTANCE;
        }
    }
}
