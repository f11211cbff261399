// Stand-in for an internal of Firebase A/B Testing (renamed), which can't be had here: does nothing.
package abt;

public class ExperimentsUpdater {
    public void updateExperiments(java.util.List experiments) throws AbtUpdateException { }
}
