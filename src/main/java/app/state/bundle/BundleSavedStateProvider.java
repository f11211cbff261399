/*
 * Builds a Bundle snapshot of a holder's state. It first writes the current value of each live
 * observable into the holder, then stores the result of each child provider's saveState, and
 * finally turns every entry of holder.values into a key-value pair for BundleUtils.fromPairs.
 */
package app.state.bundle;

import registry.StateRegistry;

import observe.ObservableValue;

import common.Pair2;

import collect.MapHelpers;

import bundles.BundleUtils;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BundleSavedStateProvider
        implements StateRegistry.StateProvider {

    public final BundleHolder holder;

    public BundleSavedStateProvider(BundleHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Bundle saveState() {
        /* Copy the current live values into the saved values */
        for (Iterator<?> it =
                MapHelpers.toMutableMap(holder.liveStates).entrySet().iterator(); it.hasNext(); ) {

            Map.Entry<?, ?> e = (Map.Entry<?, ?>) it.next();

            // Each key is cast to String and each value to ObservableValue, so the map must hold
            // only those types.
            holder.put(
                    (String) e.getKey(),
                    ((ObservableValue) e.getValue()).getValue()
            );
        }

        /* Save nested providers */
        for (Iterator<?> it =
                MapHelpers.toMutableMap(holder.savedProviders).entrySet().iterator(); it.hasNext(); ) {

            Map.Entry<?, ?> e = (Map.Entry<?, ?>) it.next();

            // Child providers save recursively, and their Bundles are stored under their own keys,
            // so the result is nested.
            holder.put(
                    (String) e.getKey(),
                    ((StateRegistry.StateProvider) e.getValue()).saveState()
            );
        }

        // Read after the two loops, so the snapshot includes whatever those put calls wrote.
        Map<?, ?> snapshot = holder.values;

        Pair2[] pairs;

        // An empty map gives an empty pair array and so a Bundle with no entries.
        if (snapshot.isEmpty()) {
            pairs = new Pair2[0];
        } else {
            List<Pair2> list =
                    new ArrayList<>(snapshot.size());

            for (Map.Entry<?, ?> e :
                    snapshot.entrySet()) {

                list.add(new Pair2(
                        (String) e.getKey(),
                        e.getValue()
                ));
            }

            pairs =
                    list.toArray(new Pair2[0]);
        }

        // Passes a same-length copy of the pairs as the arguments to fromPairs.
        return BundleUtils.fromPairs(
                Arrays.copyOf(pairs, pairs.length)
        );
    }
}
