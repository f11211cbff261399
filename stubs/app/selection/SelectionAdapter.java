// Stand-in for an obfuscated selection adapter type (recyclerview-selection style) that WeakDataObserver names: a data listener.
package app.selection;

public interface SelectionAdapter extends WeakDataObserver.DataListener {
}
