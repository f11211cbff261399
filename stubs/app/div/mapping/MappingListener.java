// Stand-in for a renamed internal of an outside library (a mapping result listener), which can't be had here.
package app.div.mapping;

public interface MappingListener {
    void onMapped(Object value);
}
